/*
 * Message subclass adding an int userid and two String fields, realname and tel.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

import com.dorvevan.dayi.bean.entity.universal.Message;

public class BaoMingZiLiao extends Message{
	public int userid;
	public String realname;
	public String tel;
}

/*
 * Message subclass wrapping one list of YiYouQuanXinXi records named result.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class QuanZiGuanLi extends Message{
	public List<YiYouQuanXinXi> result;
}

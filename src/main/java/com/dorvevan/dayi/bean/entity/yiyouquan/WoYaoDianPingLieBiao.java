/*
 * Message subclass adding an int total and a list of DianPingList records.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class WoYaoDianPingLieBiao extends Message{
	public int total;
	public List<DianPingList> list;
}

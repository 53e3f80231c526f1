/*
 * Message subclass adding a list of BaoMingList entries; it is a different class from the
 * xianaixin type with the same simple name.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class BaoMingLieBiao extends Message{
	public List<BaoMingList> list;
}

/*
 * Message subclass carrying two separate lists of BaoMingLieBiaoInfo entries, theauditlist and
 * toauditlist.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class BaoMingLieBiao extends Message{
	public List<BaoMingLieBiaoInfo> theauditlist;
	public List<BaoMingLieBiaoInfo> toauditlist;
}

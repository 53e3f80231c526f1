/*
 * Holds a list of RiZhiXiangQingInfo records alongside the fields inherited from Message.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class RiZhiXiangQing extends Message{
	public List<RiZhiXiangQingInfo> list;
}

/*
 * Message subclass using a TreeMap, so keys iterate in natural String order, for example "B"
 * before "S".
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;
import java.util.TreeMap;

public class DiQuLieBiao extends Message{
	public TreeMap<String, List<DaQuShuXing>> list;
}

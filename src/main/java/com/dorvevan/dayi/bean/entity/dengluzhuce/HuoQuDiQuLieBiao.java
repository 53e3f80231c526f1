/*
 * Extends Message with a TreeMap of DiQu lists, whose string keys iterate in sorted order.
 */
package com.dorvevan.dayi.bean.entity.dengluzhuce;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;
import java.util.TreeMap;

/*
 * 获取地区数据
 */
public class HuoQuDiQuLieBiao extends Message {
	
	public TreeMap<String,List<DiQu>> list;
}

/*
 * Extends Message with totalnum and a list of ChaZhuangInfo entries.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

/**
 * 
 *         茶庄列表数据
 */
public class ChaZhuangData extends Message{
	public int totalnum;
	public List<ChaZhuangInfo> list;
}

/*
 * Message subclass whose only addition is a list of JuanZhuList records.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class CiShanJuanKuan extends Message{
	public List<JuanZhuList> list;
}

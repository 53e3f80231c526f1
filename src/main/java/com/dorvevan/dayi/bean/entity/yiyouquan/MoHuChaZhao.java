/*
 * Message subclass with an int count and a list of DiQuList results, each convertible through
 * convert2Diqu.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class MoHuChaZhao extends Message{
	public int count;
	public List<DiQuList> result;
}

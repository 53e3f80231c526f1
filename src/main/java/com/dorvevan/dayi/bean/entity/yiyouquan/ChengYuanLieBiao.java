/*
 * Message subclass mapping string keys to lists of ZiMuZiDuan; the Map type fixes no key order.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;
import java.util.Map;

public class ChengYuanLieBiao extends Message{
	public Map<String, List<ZiMuZiDuan>> list;
}

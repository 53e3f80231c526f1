/*
 * Response holding HuaTi lists grouped under string keys, on top of the fields Message carries.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;
import java.util.Map;

/**
 * 话题列表
 */
public class HuaTiLieBiao extends Message{
	public Map<String, List<HuaTi>> list;
}

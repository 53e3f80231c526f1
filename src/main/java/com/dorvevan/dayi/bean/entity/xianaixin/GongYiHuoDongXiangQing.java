/*
 * Message subclass holding a list of XiangQingXinXi records as its only addition.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class GongYiHuoDongXiangQing extends Message{
	public List<XiangQingXinXi> list;
}

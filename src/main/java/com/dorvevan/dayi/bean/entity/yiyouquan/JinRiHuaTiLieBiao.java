/*
 * Message subclass that declares its own pagenum and count ints plus a JinRiHuaTiList result list.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class JinRiHuaTiLieBiao extends Message{
	public int pagenum;
	public int count;
	public List<JinRiHuaTiList> result;
}

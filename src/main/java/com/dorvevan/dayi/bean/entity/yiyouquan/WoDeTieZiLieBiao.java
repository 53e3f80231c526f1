/*
 * Message subclass with string pagenum and totalnum and a list of HuaTiList entries.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class WoDeTieZiLieBiao extends Message{
	public String pagenum;
	public String totalnum;
	public List<HuaTiList> list;
}

/*
 * Message subclass with string paging fields and the same WoDeQuanZiList element type as
 * WoDeQuanZiLieBiao.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class WoDeQuanZiLieBiao2 extends Message{
	public String pagenum;
	public String totalnum;
	public List<WoDeQuanZiList> list;
}

/*
 * Standalone record with a WoDeQuanZiList list and a separate HuaTiList list1.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import java.util.List;

public class WoDeQuanZiLieBiao {
	public String message;
	public String errorcode;
	public List<WoDeQuanZiList> list;
	public List<HuaTiList> list1;
}

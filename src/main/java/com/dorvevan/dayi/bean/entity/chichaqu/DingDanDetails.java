/*
 * Extends Message with one order's fields; dateline is a long while startdate and enddate are
 * strings, so dates arrive in two forms.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

import com.dorvevan.dayi.bean.entity.universal.Message;

/**
 * 
 *         代金券订单详情
 */
public class DingDanDetails extends Message {
	public long dateline;
	public int id;
	public String code;
	/** 使用时间 */
	public String enddate;
	/** 有效时间 */
	public String startdate;
	public int oid;
	public String orderno;
	public int shopid;
	public String name;
	public String shopname;
	public String status;
	public String tel;

}

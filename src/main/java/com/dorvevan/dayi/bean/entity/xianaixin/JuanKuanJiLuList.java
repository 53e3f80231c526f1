/*
 * Record with offertime held as a long, dataid and offercredits as ints, and two strings.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

public class JuanKuanJiLuList {
	public long offertime;
	public String offeruid;
	public int dataid;
	public int offercredits;
	public String offername;
}

/*
 * One list entry for an offer; most fields are strings, with favorableid, buynum and teahouseid as
 * ints.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

public class YouHuiInfo {
	public String cityid;
	public String current;
	public String discountnum;
	public String favorablegoods;
	public int favorableid;
	public String favorableimg;
	public String type;
	public String original;
	public int buynum;
	public int teahouseid;
	public String teahousename;
}

/*
 * Record with the fields of YiYouQuanList plus a boolean gviewperm and an int count; element type
 * of QuanZiGuanLi.result.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class YiYouQuanXinXi {
	public String name;
	public String description;
	public int fid;
	public int founderuid;
	public String foundername;
	public int threads;
	public boolean gviewperm;
	public int jointype;
	public int membernum;
	public String icon;
	public int inCircle;//是否在圈子中 0 不在  1 在
	public int count;//附近同城会计数
}

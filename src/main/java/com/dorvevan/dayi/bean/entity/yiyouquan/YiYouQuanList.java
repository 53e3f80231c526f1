/*
 * Record of six int and four String fields, mostly the same ones YiYouQuanXinXi declares, which
 * adds gviewperm and count.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class YiYouQuanList {
	public int founderuid;
	public int fid;
	public int jointype;
	public String name;
	public int threads;
	public String foundername;
	public int membernum;
	public String icon;
	public String description;
	public int inCircle;
}

/*
 * Fields of a single comment entry; dateline is a long, and imglist holds a list of strings.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

import java.util.List;

/**
 * 
 *         TODO点评评列表
 */
public class ChiChaQuPingLunList {
	public int commentuid;
	public long dateline;
	public List<String> imglist;
	public String username;
	public int Commenticon;
	public String level;
	public String consume;
	public int point;
	public String commentdetail;
	public int sex;
	public String commentid;
}

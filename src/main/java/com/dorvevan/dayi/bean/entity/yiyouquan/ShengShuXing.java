/*
 * Two strings plus a nested list of DiQuShuXing, each a cityid and cityname pair.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import java.util.List;

public class ShengShuXing {
	public List<DiQuShuXing> list;
	public String provincename;
	public String provinceid;
}

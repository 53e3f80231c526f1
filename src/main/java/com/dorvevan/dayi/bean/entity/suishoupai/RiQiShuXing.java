/*
 * Groups IdLuJing picture entries under one month and day, both kept as strings.
 */
package com.dorvevan.dayi.bean.entity.suishoupai;

import java.util.List;

// 倒序，日期属性
public class RiQiShuXing {
	public String month;//月份：05；
	public String day;//日期：09；
	public List<IdLuJing> list;
}

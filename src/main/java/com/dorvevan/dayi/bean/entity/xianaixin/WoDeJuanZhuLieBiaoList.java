/*
 * Three-field record of two ints and a long, with no methods.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

public class WoDeJuanZhuLieBiaoList {
	public int dataid;//记录ID
	public int jifen;//捐了多少分
	public long datetime;//用时间戳
}

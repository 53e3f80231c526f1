/*
 * One page of ZanUserInfo entries, with totals from PageNum.
 */
package com.dorvevan.dayi.bean.entity.suishoupai;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

// 谁点过赞列表
public class ZanLieBiao extends PageNum {
	public List<ZanUserInfo> list;
	
}

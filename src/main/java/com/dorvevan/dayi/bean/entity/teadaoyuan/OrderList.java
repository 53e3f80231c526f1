/*
 * One page of OrderInfo records, with paging fields from PageNum.
 */
package com.dorvevan.dayi.bean.entity.teadaoyuan;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

// 我的订单列表
public class OrderList extends PageNum{
	public List<OrderInfo> list;
}

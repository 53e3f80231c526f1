/*
 * One page of PM messages with one contact, plus PageNum's paging fields.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

/**
 * 与一位联系人的私信历史
 */
public class WoDeSiXinLiShiJiLu extends PageNum {
	public java.util.List<PM> list;
}

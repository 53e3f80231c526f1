/*
 * One page of PingLun comments, with total and page number from PageNum.
 */
package com.dorvevan.dayi.bean.entity.suishoupai;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class PingLunLieBiao extends PageNum {
	public List<PingLun> list;
}

/*
 * One page of ZhuanTi topic entries, with paging fields from PageNum.
 */
package com.dorvevan.dayi.bean.entity.suishoupai;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

// 专题列表
public class ZhuanTiLieBiao extends PageNum {
	public List<ZhuanTi> list;
}

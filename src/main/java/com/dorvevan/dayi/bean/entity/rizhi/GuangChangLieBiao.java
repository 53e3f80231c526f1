/*
 * Holds one page of RiZhiGuangChangInfo records in list, plus the paging fields inherited from
 * PageNum.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class GuangChangLieBiao extends PageNum{
	public List<RiZhiGuangChangInfo> list;
}

/*
 * Holds one page of PingLunInfo records in list, plus the paging fields inherited from PageNum.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class PingLunLieBiao extends PageNum{
	public List<PingLunInfo> list;
}

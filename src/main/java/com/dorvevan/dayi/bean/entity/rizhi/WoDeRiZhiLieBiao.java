/*
 * Holds one page of WoDeRiZhiInfo records in list, plus the paging fields inherited from PageNum.
 */
package com.dorvevan.dayi.bean.entity.rizhi;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class WoDeRiZhiLieBiao extends PageNum{
	public List<WoDeRiZhiInfo> list;
}

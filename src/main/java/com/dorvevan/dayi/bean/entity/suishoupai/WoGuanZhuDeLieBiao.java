/*
 * One page of TuPianLieBiao picture items, with PageNum paging fields.
 */
package com.dorvevan.dayi.bean.entity.suishoupai;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class WoGuanZhuDeLieBiao extends PageNum {
	public List<TuPianLieBiao> list;
	
}

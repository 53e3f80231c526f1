/*
 * PageNum subclass carrying a list of WoDeJuanZhuLieBiaoList records.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class WoDeJuanZhuLieBiao extends PageNum{
	public List<WoDeJuanZhuLieBiaoList> list;
}

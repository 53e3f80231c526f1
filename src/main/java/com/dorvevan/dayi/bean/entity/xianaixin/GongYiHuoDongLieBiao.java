/*
 * PageNum subclass that adds one list of GongYiHuoDongList entries to the inherited state.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class GongYiHuoDongLieBiao extends PageNum{
	public List<GongYiHuoDongList> list;
}

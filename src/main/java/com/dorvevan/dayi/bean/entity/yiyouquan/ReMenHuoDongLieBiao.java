/*
 * PageNum subclass carrying a list of HuoDongList records.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class ReMenHuoDongLieBiao extends PageNum{
	public List<HuoDongList> list;
}

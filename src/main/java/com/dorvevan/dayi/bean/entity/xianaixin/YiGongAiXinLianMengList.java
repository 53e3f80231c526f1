/*
 * Record holding a single int field, the element type of SouSuoAiXinYiGongLianMeng.list.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

public class YiGongAiXinLianMengList {
	public int activityid;//活动id
}

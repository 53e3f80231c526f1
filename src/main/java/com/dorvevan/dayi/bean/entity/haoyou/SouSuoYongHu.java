/*
 * Extends PageNum with a list of SouSuoYongHu_HaoYou entries.
 */
package com.dorvevan.dayi.bean.entity.haoyou;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class SouSuoYongHu extends PageNum {

	public List<SouSuoYongHu_HaoYou> list;
}

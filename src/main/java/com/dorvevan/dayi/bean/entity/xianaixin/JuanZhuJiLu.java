/*
 * PageNum subclass holding a list of JuanKuanJiLuList records.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class JuanZhuJiLu extends PageNum{
	public List<JuanKuanJiLuList> list;
}

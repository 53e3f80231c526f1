/*
 * PageNum subclass carrying a list of WoDeBaoMingLieBiaoInfo records.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class WoDeBaoMingLieBiao extends PageNum{
	public List<WoDeBaoMingLieBiaoInfo> list;
}

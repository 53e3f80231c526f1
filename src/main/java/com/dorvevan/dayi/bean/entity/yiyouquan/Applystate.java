/*
 * Pairs a content string with a list of TuPianDiZhi entries, each holding two strings.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import java.util.List;

public class Applystate {
	public List<TuPianDiZhi> list;
	public String content;
}

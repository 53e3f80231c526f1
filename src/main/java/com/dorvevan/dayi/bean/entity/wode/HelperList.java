/*
 * Holds a list of Helper entries plus one free-text extra string.
 */
package com.dorvevan.dayi.bean.entity.wode;

import java.util.List;

public class HelperList {

	/**
	 * 帮助和反馈列表
	 */
	public List<Helper> QA;

	/**
	 * 使用说明
	 */
	public String extra;
}

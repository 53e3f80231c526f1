/*
 * Plain holder of two public string fields, Q and A, with no behaviour.
 */
package com.dorvevan.dayi.bean.entity.wode;

public class Helper {

	/**
	 * 问题
	 */
	public String Q;

	/**
	 * 答案
	 */
	public String A;
}

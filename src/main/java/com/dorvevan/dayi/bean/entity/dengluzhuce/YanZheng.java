/*
 * Bare holder of two public strings, errorcode and message, with no superclass.
 */
package com.dorvevan.dayi.bean.entity.dengluzhuce;

/**
 * 验证
 * 
 * 
 */
public class YanZheng {

	public String errorcode;

	public String message;

}

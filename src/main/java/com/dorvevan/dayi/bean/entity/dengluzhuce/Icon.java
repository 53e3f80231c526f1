/*
 * Bare holder of two public strings, message and errorcode, with no superclass.
 */
package com.dorvevan.dayi.bean.entity.dengluzhuce;

/**
 * 头像上传返回
 * 
 * 
 */
public class Icon {

	public String message;

	public String errorcode;
}

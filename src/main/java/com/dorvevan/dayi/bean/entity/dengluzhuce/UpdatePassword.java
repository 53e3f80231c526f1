/*
 * Bare holder of two public strings, errorcode and message, with no superclass.
 */
package com.dorvevan.dayi.bean.entity.dengluzhuce;

/**
 * 密码更新
 * 
 * 
 */
public class UpdatePassword {

	public String errorcode;

	public String message;

}

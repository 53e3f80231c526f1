/*
 * Bare holder of two public strings, errorcode and message, with no superclass.
 */
package com.dorvevan.dayi.bean.entity.dengluzhuce;

/**
 * 用户登出
 * 
 * 
 */
public class Logout {

	public String errorcode;

	public String message;

}

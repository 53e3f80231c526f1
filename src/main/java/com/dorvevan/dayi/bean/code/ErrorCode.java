/*
 * Holds the two success codes as strings, built from 0 and 2.
 */
package com.dorvevan.dayi.bean.code;

/**
 * 
 * 保存错误码
 */
public interface ErrorCode {
	String STATUS_SUCCESS = String.valueOf(0); // 成功error_code=0;
	String STATUS_SUCCESS_TWO = String.valueOf(2); // 成功error_code=2;
}

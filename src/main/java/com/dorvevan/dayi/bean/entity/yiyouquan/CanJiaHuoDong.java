/*
 * Standalone record with only errorcode and message strings, extending nothing.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

public class CanJiaHuoDong {
	public String errorcode;
	public String message;
}

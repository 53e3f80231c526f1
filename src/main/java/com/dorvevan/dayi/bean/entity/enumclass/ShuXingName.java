/*
 * Enum declaring no constants, so values() returns an empty array.
 */
package com.dorvevan.dayi.bean.entity.enumclass;

/*
 * 资料属性
 */
public enum ShuXingName {
	;
}

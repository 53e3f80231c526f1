/*
 * Three list categories, each with the int sent as the list type.
 */
package com.dorvevan.dayi.modules.suishoupai.guangchang;

public enum Type {
	GuangChang(0), GuanZhu(1), ZhuanTi(2);
	public int type;

	Type(int type) {
		this.type = type;
	}
}

/*
 * Two constants paired with integer codes 0 and 1, held in type.
 */
package com.dorvevan.dayi.modules.rizhi;

public enum Type {

	HaoYou(0), WoDe(1);

	public int type;

	Type(int t) {
		type = t;
	}

}

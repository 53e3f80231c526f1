/*
 * Three constants, New, All and BlackList, each carrying a public int code: 0, 1 and 2.
 */
package com.dorvevan.dayi.modules.haoyou.adapter;

public enum HaoYouType {
	New(0), All(1), BlackList(2);
	public int type;

	private HaoYouType(int type) {
		this.type = type;
	}
}

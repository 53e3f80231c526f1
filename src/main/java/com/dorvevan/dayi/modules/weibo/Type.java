/*
 * Names the three Weibo page states, each with an int code.
 */
package com.dorvevan.dayi.modules.weibo;

//微博页面的切换状态
public enum Type {
	
	GuangChang(0),HaoYou(1),WoDe(2);
	
	public int type;
	
	private Type(int type) {
		this.type = type;
	}

}

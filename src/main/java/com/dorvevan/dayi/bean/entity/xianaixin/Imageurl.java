/*
 * Wrapper around a single public String, used as the element type of JuanZhuList.list.
 */
package com.dorvevan.dayi.bean.entity.xianaixin;

public class Imageurl {
	public String imageurl;
}

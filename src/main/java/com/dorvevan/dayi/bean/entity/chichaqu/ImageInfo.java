/*
 * Pairs a shopid with one imgurl for a home page image.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

/**
 * 
 *         茶庄首页图片
 */
public class ImageInfo {
	public int shopid;
	public String imgurl;
}

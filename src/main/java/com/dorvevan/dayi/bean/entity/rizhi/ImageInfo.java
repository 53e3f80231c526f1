/*
 * Single-field holder for one picture of a log entry, its imgbigurl.
 */
package com.dorvevan.dayi.bean.entity.rizhi;


/**
 * 日志中的图片
 */
public class ImageInfo {
	public String imgbigurl;
}

/*
 * Extends Message with listimg, the ImageInfo entries for the header images.
 */
package com.dorvevan.dayi.bean.entity.chichaqu;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

/**
 * 
 *         茶去首页 表头图片
 */
public class ShouYeImageList extends Message{
	public List<ImageInfo> listimg;
}

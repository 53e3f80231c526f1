/*
 * One picture in a mentioning comment, given by saveName and savePath.
 */
package com.dorvevan.dayi.bean.entity.wode;


/**
 * @我的评论里的图片
 */
public class AtWeiBoImg {
	public String saveName;
	public String savePath;
}

/*
 * Wraps a list of AtWeiBoImg entries under the field name myArrayList.
 */
package com.dorvevan.dayi.bean.entity.wode;

import java.util.List;

/**
 * 评论中的图片列表，点击查看大图用
 */
public class AtImgaList {
	public List<AtWeiBoImg> myArrayList;
}

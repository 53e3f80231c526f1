/*
 * Two string ids, an image id and a user id, with no behaviour.
 */
package com.dorvevan.dayi.bean.entity.wode;

public class TuPianXiangQing {

	/**
	 * 图片id
	 */
	public String imgid;

	/**
	 * 用户id
	 */
	public String userid;
}

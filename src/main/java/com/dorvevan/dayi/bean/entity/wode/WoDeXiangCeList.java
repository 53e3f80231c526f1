/*
 * One album summary: its name, integer id, image URL and picture count.
 */
package com.dorvevan.dayi.bean.entity.wode;

public class WoDeXiangCeList {

	/**
	 * 相册名称
	 */
	public String photoAlbumName;

	/**
	 * 相册的id
	 */
	public int photoAlbumid;

	/**
	 * 相册图片地址
	 */
	public String imgurl;

	/**
	 * 相片数目
	 */
	public int picnum;
}

/*
 * Extends Message with an album's id, name and description, plus its photos grouped under string
 * keys in a TreeMap, which keeps the keys sorted.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;
import java.util.TreeMap;

public class WoDeXiangCeXiangQing extends Message {

	/**
	 * 相册的id
	 */
	public int photoAlbumid;

	/**
	 * 相册名称
	 */
	public String photoAlbumName;

	/**
	 * 相册简介
	 */
	public String description;

	/**
	 * 相片list
	 */
	public TreeMap<String, List<WoDeXiangCeXiangQingList>> list;
}

/*
 * One page of videos for a subcategory, with that subcategory's id and name.
 */
package com.dorvevan.dayi.bean.entity.teadaoyuan;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

public class VideoDataList extends PageNum{
	public int typeid; //子分类id
	public String typename;  //子分类名
	public List<VideoData> list;
}

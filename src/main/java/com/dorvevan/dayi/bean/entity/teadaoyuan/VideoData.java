package com.dorvevan.dayi.bean.entity.teadaoyuan;

/**
 * One course in VideoDataList; icon here is a thumbnail, not a playback type.
 */
public class VideoData {
	public String icon; 	// 视频缩略图
	public int courseid;// 课程编号
	public String coursename; // 课程名字
	public int state;// 是否为免费课程（签章类） 课程分类为1、3、4、5 并且记录存在为免费课程
}

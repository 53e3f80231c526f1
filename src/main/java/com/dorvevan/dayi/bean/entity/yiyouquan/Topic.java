/*
 * Record with no methods; attachment is a List of String and imageNum is stored separately, so
 * nothing here keeps imageNum equal to attachment's size.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import java.util.List;

public class Topic {
	public String subject;
	public String author;
	public String time;
	public int gender;	
	public String message;
	public String authorid;
	public int icon;
	public String distance;
	public String level;
	public int inCircle;//是否在圈子中 0 不在   1 在
	public int imageNum;//帖子中图片的数目
	public List<String> attachment;
}

/*
 * Holds one comment record with its post, author and attachments, and can turn itself into a
 * PingLun.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.weibo.PingLun;

/**
 * 我的评论@我的评论列表
 */
public class AtWoDePingLunLieBiao {
	public String content;
	public AtImgaList attache;
	public int commentid;
	public String feedcontent;
	public int feedid;
	public int uid;
	public String username;

	public int gender;
	public String level;
	public String tocommentid;
	public String dateline;
	public boolean isguanzhu;

	/** 将此类的对象转换成PingLun的对象 */
	public PingLun convert2Comment() {
		// Only content, dateline, feedid, level, gender (as sex), uid and username are copied;
		// ctime and time keep their default values in the result.
		PingLun pingLun = new PingLun();
		pingLun.content = content;
		pingLun.dateline = dateline;
		pingLun.feedId = feedid;
		pingLun.level = level;
		pingLun.sex = gender;
		pingLun.uid = uid;
		pingLun.username = username;

		return pingLun;
	}
}

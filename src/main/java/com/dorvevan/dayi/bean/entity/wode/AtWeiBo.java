/*
 * One post that mentions the user. convert2WeiBo copies its id, author and title into a new WeiBo,
 * leaving counts, flags and contentDetail at their defaults.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.weibo.ContentTitle;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;

/**
 * 一条 @我的微博
 */
public class AtWeiBo {
	public int microblogid;
	public int userid;
	public String username;
	public ContentTitle contentTitle;

	public WeiBo convert2WeiBo() {
		WeiBo weiBo = new WeiBo();
		weiBo.microblogid = microblogid;
		weiBo.userid = userid;
		weiBo.username = username;
		weiBo.contentTitle = contentTitle;
		return weiBo;
	}
}

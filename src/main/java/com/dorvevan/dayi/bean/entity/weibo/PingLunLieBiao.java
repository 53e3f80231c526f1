/*
 * Comment list response: PingLun entries added to the fields PageNum carries.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 评论列表
 */
public class PingLunLieBiao  extends PageNum{
		public List<PingLun> list;
}

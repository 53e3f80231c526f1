package com.dorvevan.dayi.bean.entity.suishoupai;

import com.dorvevan.dayi.bean.entity.universal.Message;

/**
 * Reply of a like: the picture's like count and its likers' ids, plus Message error fields.
 */
public class Zan extends Message {
	public int zancount;// 该图片点赞数量
	public int goodnum;// 该用户点过赞图片数量
	public int[] uidlist;// 该图片点赞用户id
}

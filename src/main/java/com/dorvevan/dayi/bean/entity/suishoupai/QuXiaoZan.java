/*
 * Response carrying a picture's like count and liker ids, plus a total, on top of Message's error
 * fields.
 */
package com.dorvevan.dayi.bean.entity.suishoupai;

import com.dorvevan.dayi.bean.entity.universal.Message;

public class QuXiaoZan extends Message {
	public int zancount;// 该图片点赞数量:18,
	public int goodnum;// 该用户点过赞图片数量:2,
	public int[] uidlist;// 该图片点赞用户id:[22345，22346]
	public int totalnum;
}

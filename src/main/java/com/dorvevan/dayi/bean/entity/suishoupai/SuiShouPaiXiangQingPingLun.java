/*
 * Carries the picture's updated comment count as a string, plus Message fields.
 */
package com.dorvevan.dayi.bean.entity.suishoupai;

import com.dorvevan.dayi.bean.entity.universal.Message;

// 点评论后返回的数据
public class SuiShouPaiXiangQingPingLun extends Message{
	public String commentnum;// 返回点完评论后本图片评论的数量
	
}

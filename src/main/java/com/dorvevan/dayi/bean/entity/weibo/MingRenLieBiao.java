/*
 * Response adding a list of MingRen entries to the fields Message carries.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

/**
 * 名人列表
 */
public class MingRenLieBiao extends Message {
	public List<MingRen> list;
}

/*
 * Post detail response: a WeiBo list added to the fields Message carries.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

/**
 * 微博详情
 */
public class WeiBoXiangQing extends Message{
		public List<WeiBo> list;
}

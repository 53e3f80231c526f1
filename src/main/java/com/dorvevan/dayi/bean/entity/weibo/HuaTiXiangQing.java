/*
 * Topic detail response: a WeiBo list added to the fields PageNum carries.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 话题详情
 */
public class HuaTiXiangQing extends PageNum{
		public List<WeiBo> list;
}

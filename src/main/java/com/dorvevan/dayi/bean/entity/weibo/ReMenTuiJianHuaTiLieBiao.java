/*
 * Response adding a single HuaTi list to the fields PageNum carries.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 热门推荐话题列表
 */
public class ReMenTuiJianHuaTiLieBiao extends PageNum {
		public List<HuaTi> list;
}

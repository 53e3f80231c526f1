/*
 * Two HuaTi lists side by side, named hot and recommend.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import java.util.List;

/**
 * 热门、推荐话题
 */
public class ReMenTuiJianHuaTi {
	public List<HuaTi> hot;
	public List<HuaTi> recommend;
}

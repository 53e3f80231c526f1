/*
 * Plain response holder: an error code, a message and a HuaTi list.
 */
package com.dorvevan.dayi.bean.entity.weibo;

import java.util.List;

/**
 * 话题列表信息
 */
public class HuaTiList {
	public String errorcode;
	public String message;
	public List<HuaTi> list;
}

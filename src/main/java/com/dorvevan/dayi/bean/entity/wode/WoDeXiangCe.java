package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 我的相册
 * 
 */
public class WoDeXiangCe extends PageNum {

	/**
	 * 我的相册实体
	 */
	public List<WoDeXiangCeList> list;
}

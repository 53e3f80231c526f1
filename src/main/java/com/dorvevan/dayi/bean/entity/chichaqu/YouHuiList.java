package com.dorvevan.dayi.bean.entity.chichaqu;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/**
 * 
 *         TODO优惠列表
 */
public class YouHuiList extends PageNum {
	
	/** favorableimg:放页面的图片，favorablegoods：优惠内容
	 discountnum：售卖已经被购买的数量*/
   public List<YouHuiInfo> list;
}

/*
 * Paged reply whose list items each wrap a GeRenXinXiList under the key map.
 */
package com.dorvevan.dayi.bean.entity.wode;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

/**
 * 个人信息
 */
public class GeRenXinXi extends PageNum {
	public java.util.List<Item> list;

	public static class Item {
		public GeRenXinXiList map;
	}
}

/*
 * Extends PageNum with a flat list of FriendInfo entries.
 */
package com.dorvevan.dayi.bean.entity.haoyou;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;

/*
 * 联系人列表
 */
public class LianXiRenHaoYouLieBiao extends PageNum {
	
	public List<FriendInfo> list;
}

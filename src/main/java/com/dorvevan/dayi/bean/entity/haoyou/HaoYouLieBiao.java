/*
 * Extends PageNum with a map from string keys to lists of FriendInfo.
 */
package com.dorvevan.dayi.bean.entity.haoyou;

import com.dorvevan.dayi.bean.entity.universal.PageNum;

import java.util.List;
import java.util.Map;

/*
 * 好友列表
 */
public class HaoYouLieBiao extends PageNum {
	
	public Map<String,List<FriendInfo>> list;
}

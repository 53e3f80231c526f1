/*
 * Message subclass carrying two independent lists, one of WoDe_TopicList entries and one of
 * WoDe_YiYouQuanList entries.
 */
package com.dorvevan.dayi.bean.entity.yiyouquan;

import com.dorvevan.dayi.bean.entity.universal.Message;

import java.util.List;

public class WoDeLieBiao extends Message{
	public List<WoDe_TopicList> topiclist;
	public List<WoDe_YiYouQuanList> yiyouquanlist;
}

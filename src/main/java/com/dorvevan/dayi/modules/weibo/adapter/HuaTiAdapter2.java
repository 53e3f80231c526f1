/*
 * Lays out HuaTi items in groups keyed by a String title through GroupedListAdapter. Each topic
 * shows as its name between hash marks, and topicId is its child id.
 */
package com.dorvevan.dayi.modules.weibo.adapter;

import android.content.Context;

import com.dorvevan.dayi.bean.entity.weibo.HuaTi;
import com.dorvevan.dayi.modules.GroupedListAdapter;

import java.util.List;
import java.util.Map;

/**
 * Topics grouped under their category title.
 */
public class HuaTiAdapter2 extends GroupedListAdapter<String, HuaTi> {

	public HuaTiAdapter2(Context context, Map<String, List<HuaTi>> huaTis) {
		super(context, huaTis);
	}

	@Override
	protected CharSequence childText(HuaTi child) {
		// For example, a topicName of "tea" shows as "#tea#".
		return "#" + child.topicName + "#";
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return getChild(groupPosition, childPosition).topicId;
	}
}

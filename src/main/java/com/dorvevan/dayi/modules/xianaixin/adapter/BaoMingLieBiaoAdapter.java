/*
 * Groups BaoMingLieBiaoInfo entries under String keys through GroupedListAdapter. Each child row
 * shows the username and realname, and the entry's id serves as the child id.
 */
package com.dorvevan.dayi.modules.xianaixin.adapter;

import android.content.Context;

import com.dorvevan.dayi.bean.entity.xianaixin.BaoMingLieBiaoInfo;
import com.dorvevan.dayi.modules.GroupedListAdapter;

import java.util.List;
import java.util.Map;

/**
 * Sign-ups of an activity grouped by their review state.
 */
public class BaoMingLieBiaoAdapter extends GroupedListAdapter<String, BaoMingLieBiaoInfo> {

	public BaoMingLieBiaoAdapter(Context context, Map<String, List<BaoMingLieBiaoInfo>> baoMings) {
		super(context, baoMings);
	}

	@Override
	protected CharSequence childText(BaoMingLieBiaoInfo info) {
		// A username of "u1" with realname "R" gives "u1  R". With realname null, the row is "u1
		// ".
		return info.username + "  " + (info.realname == null ? "" : info.realname);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return getChild(groupPosition, childPosition).id;
	}
}

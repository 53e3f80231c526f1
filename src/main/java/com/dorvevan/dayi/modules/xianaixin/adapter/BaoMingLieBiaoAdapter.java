package com.dorvevan.dayi.modules.xianaixin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.xianaixin.BaoMingLieBiaoInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sign-ups of an activity grouped by their review state; the map is read again on each change.
 */
public class BaoMingLieBiaoAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final Map<String, List<BaoMingLieBiaoInfo>> baoMings;
	private final List<String> titles = new ArrayList<String>();

	public BaoMingLieBiaoAdapter(Context context, Map<String, List<BaoMingLieBiaoInfo>> baoMings) {
		this.context = context;
		this.baoMings = baoMings;
		titles.addAll(baoMings.keySet());
	}

	@Override
	public void notifyDataSetChanged() {
		titles.clear();
		titles.addAll(baoMings.keySet());
		super.notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return titles.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return baoMings.get(titles.get(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition) {
		return titles.get(groupPosition);
	}

	@Override
	public BaoMingLieBiaoInfo getChild(int groupPosition, int childPosition) {
		return baoMings.get(titles.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return getChild(groupPosition, childPosition).id;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView tv = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
		tv.setText(getGroup(groupPosition));
		return tv;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		TextView tv = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		BaoMingLieBiaoInfo info = getChild(groupPosition, childPosition);
		tv.setText(info.username + "  " + (info.realname == null ? "" : info.realname));
		return tv;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

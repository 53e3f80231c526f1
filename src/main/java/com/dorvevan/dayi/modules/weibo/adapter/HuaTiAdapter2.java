package com.dorvevan.dayi.modules.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.weibo.HuaTi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Topics grouped under their category title; the map is read again on each change.
 */
public class HuaTiAdapter2 extends BaseExpandableListAdapter {
	private final Context context;
	private final Map<String, List<HuaTi>> huaTis;
	private final List<String> titles = new ArrayList<String>();

	public HuaTiAdapter2(Context context, Map<String, List<HuaTi>> huaTis) {
		this.context = context;
		this.huaTis = huaTis;
		titles.addAll(huaTis.keySet());
	}

	@Override
	public void notifyDataSetChanged() {
		titles.clear();
		titles.addAll(huaTis.keySet());
		super.notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return titles.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return huaTis.get(titles.get(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition) {
		return titles.get(groupPosition);
	}

	@Override
	public HuaTi getChild(int groupPosition, int childPosition) {
		return huaTis.get(titles.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return getChild(groupPosition, childPosition).topicId;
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
		tv.setText("#" + getChild(groupPosition, childPosition).topicName + "#");
		return tv;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

package com.dorvevan.dayi.modules.rizhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.rizhi.ZanInfo;

import java.util.List;

/**
 * Rows of a diary's likes: who liked it and their level.
 */
public class RiZhiXiangQing_ZanAdapter extends BaseExpandableListAdapter {
	private final Context mContext;
	private final List<ZanInfo> mData;

	public RiZhiXiangQing_ZanAdapter(Context context, List<ZanInfo> list) {
		this.mContext = context;
		this.mData = list;
	}

	@Override
	public int getGroupCount() {
		return mData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 0;
	}

	@Override
	public ZanInfo getGroup(int groupPosition) {
		return mData.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		return null;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	@Override
	public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		ZanInfo item = getGroup(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.username);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.level);
		return convertView;
	}
}

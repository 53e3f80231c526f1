package com.dorvevan.dayi.modules.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Areas grouped under a key (an initial letter or a level): the keys are the groups, in the map's
 * order, and each group's areas its children.
 */
public class AreaAdapter extends BaseExpandableListAdapter {
	private final Context context;
	private final List<Object> keys = new ArrayList<Object>();
	private final List<List<DiQu>> groups = new ArrayList<List<DiQu>>();

	public AreaAdapter(Context context, Map<?, ? extends List<DiQu>> areas) {
		this.context = context;
		for (Map.Entry<?, ? extends List<DiQu>> e : areas.entrySet()) {
			keys.add(e.getKey());
			groups.add(e.getValue());
		}
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).size();
	}

	@Override
	public List<DiQu> getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public DiQu getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).get(childPosition);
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
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		tv.setText(String.valueOf(keys.get(groupPosition)));
		return tv;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		TextView tv = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		tv.setText(getChild(groupPosition, childPosition).name);
		return tv;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

/*
 * Shows the help questions in an expandable list. Each Helper is one group titled with its Q, and
 * every group has exactly one child, its answer A. Both kinds of row are plain TextViews from
 * platform layouts, recycled by casting the given view. Ids are just positions and are declared
 * unstable, and answers cannot be selected.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.wode.Helper;

import java.util.List;

/**
 * Help questions as groups, each opening to its answer.
 */
public class HelperAdapter extends BaseExpandableListAdapter {
	/**
	 * Held by reference rather than copied; the group count follows its size.
	 */
	private final List<Helper> helpers;
	private final Context context;

	public HelperAdapter(List<Helper> helpers, Context context) {
		this.helpers = helpers;
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		return helpers.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each question has a single answer, so childPosition is always 0 here.
		return 1;
	}

	@Override
	public Helper getGroup(int groupPosition) {
		return helpers.get(groupPosition);
	}

	@Override
	public String getChild(int groupPosition, int childPosition) {
		return helpers.get(groupPosition).A;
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// The cast holds because simple_expandable_list_item_1 has a TextView as its root.
		TextView tv = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
		tv.setText(getGroup(groupPosition).Q);
		return tv;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		// The same cast works for simple_list_item_1, whose root is also a TextView.
		TextView tv = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		tv.setText(getChild(groupPosition, childPosition));
		return tv;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}
}

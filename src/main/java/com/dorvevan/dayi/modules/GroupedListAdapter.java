/*
 * Expandable list adapter over a map from group keys to child lists that the caller keeps. It
 * copies the map's keys into a list so groups have positions, and counts, groups and children are
 * all looked up through that copy. The copy is refreshed only in the constructor and
 * notifyDataSetChanged, so any change to the map's keys must be followed by that call before the
 * list redraws.
 */
package com.dorvevan.dayi.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Children grouped under keys: the keys are the groups, in the map's order, and each key's list its
 * children. The map is read again on each change; subclasses give the text a child shows.
 */
public abstract class GroupedListAdapter<K, T> extends BaseExpandableListAdapter {
	protected final Context context;
	private final Map<? extends K, ? extends List<T>> groups;
	private final List<K> keys = new ArrayList<K>();

	protected GroupedListAdapter(Context context, Map<? extends K, ? extends List<T>> groups) {
		this.context = context;
		this.groups = groups;
		keys.addAll(groups.keySet());
	}

	/** The text a child's row shows. */
	protected abstract CharSequence childText(T child);

	@Override
	public void notifyDataSetChanged() {
		keys.clear();
		keys.addAll(groups.keySet());
		super.notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return keys.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Expects each key in the copy to still map to a non-null list; a key removed from the map
		// without notifyDataSetChanged makes this lookup fail.
		return groups.get(keys.get(groupPosition)).size();
	}

	@Override
	public K getGroup(int groupPosition) {
		return keys.get(groupPosition);
	}

	@Override
	public T getChild(int groupPosition, int childPosition) {
		return groups.get(keys.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions and hasStableIds is false, so a group's id moves when keys are
		// added or removed.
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
		// The root of this android layout is a TextView, so both the inflated view and a recycled
		// one are cast directly.
		TextView tv = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
		// String.valueOf lets any key type show, with a null key shown as "null".
		tv.setText(String.valueOf(getGroup(groupPosition)));
		return tv;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		TextView tv = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		tv.setText(childText(getChild(groupPosition, childPosition)));
		return tv;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

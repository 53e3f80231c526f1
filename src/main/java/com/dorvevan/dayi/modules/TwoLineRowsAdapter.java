/*
 * Shows a flat list through an expandable list adapter. Each data item is one group and no group
 * has children, so only getGroupView builds rows. Each row uses the android two-line layout,
 * filled by the subclass's firstLine and secondLine. The adapter reads mData directly, so callers
 * that change that list must call notifyDataSetChanged.
 */
package com.dorvevan.dayi.modules;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of a like or forward list: one group a row, with no children, each showing two lines that
 * subclasses give.
 */
public abstract class TwoLineRowsAdapter<T> extends BaseExpandableListAdapter {
	protected final Context mContext;
	protected final List<T> mData;

	protected TwoLineRowsAdapter(Context context, List<T> list) {
		this.mContext = context;
		this.mData = list;
	}

	/** Who the row is about. */
	protected abstract CharSequence firstLine(T item);

	/** What the row tells of them. */
	protected abstract CharSequence secondLine(T item);

	@Override
	public int getGroupCount() {
		return mData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group has zero children, so the child methods below only return placeholders.
		return 0;
	}

	@Override
	public T getGroup(int groupPosition) {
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
		// Recycled rows are reused as they are; both text views are set again below, so no old
		// text remains.
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		// Items are fetched by position from mData through getGroup, so the position must be
		// within the list's current size.
		T item = getGroup(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(firstLine(item));
		((TextView) convertView.findViewById(android.R.id.text2)).setText(secondLine(item));
		return convertView;
	}
}

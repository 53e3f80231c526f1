package com.dorvevan.dayi.modules.rizhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.rizhi.RiZhiZhuanFa;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/**
 * Rows of a diary's forwards: who forwarded it, what they wrote and when.
 */
public class RiZhiXiangQing_ZhuanFaLieBiaoAdapter extends BaseExpandableListAdapter {
	private final Context mContext;
	private final List<RiZhiZhuanFa> mData;

	/** Told the index of a forward row the user taps. */
	public interface onClickZhuanFaMore {
		void ClickZhuanFaIndex(int index);
	}

	private onClickZhuanFaMore onClickZhuanFaMore;

	public RiZhiXiangQing_ZhuanFaLieBiaoAdapter(Context context, List<RiZhiZhuanFa> list) {
		this.mContext = context;
		this.mData = list;
	}

	public void setOnClickZhuanFaMore(onClickZhuanFaMore listener) {
		onClickZhuanFaMore = listener;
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
	public RiZhiZhuanFa getGroup(int groupPosition) {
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
		RiZhiZhuanFa item = getGroup(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.username);
		final int index = position;
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickZhuanFaMore != null)
					onClickZhuanFaMore.ClickZhuanFaIndex(index);
			}
		});
		((TextView) convertView.findViewById(android.R.id.text2)).setText(TimeFormatter.getDateLine(item.publishTime) + "  " + (item.blogContent == null ? "" : item.blogContent));
		return convertView;
	}
}

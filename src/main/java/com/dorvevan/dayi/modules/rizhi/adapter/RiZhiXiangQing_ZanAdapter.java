package com.dorvevan.dayi.modules.rizhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.rizhi.ZanInfo;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;

import java.util.List;

/**
 * Rows of a diary's likes: who liked it and their level.
 */
public class RiZhiXiangQing_ZanAdapter extends DaYiBaseAdapter<ZanInfo> {

	public RiZhiXiangQing_ZanAdapter(Context context, List<ZanInfo> list) {
		super(context, list);
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		ZanInfo item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.username);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.level);
		return convertView;
	}
}

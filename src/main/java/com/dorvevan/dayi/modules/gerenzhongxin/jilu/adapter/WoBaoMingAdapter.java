/*
 * Lists the activities the user signed up for in simple_list_item_2 rows. The title is on the top
 * line, and below it the status, address and end date are joined by two spaces. A recycled view is
 * reused unless it is a Space.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.jilu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.xianaixin.WoDeBaoMingLieBiaoInfo;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;

import java.util.List;

/**
 * Rows of the activities the user signed up for: title, state, place and end.
 */
public class WoBaoMingAdapter extends DaYiBaseAdapter<WoDeBaoMingLieBiaoInfo> {

	public WoBaoMingAdapter(Context context, List<WoDeBaoMingLieBiaoInfo> list) {
		super(context, list);
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		// The empty list's Space row is not reused.
		if (convertView == null || convertView instanceof Space)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		WoDeBaoMingLieBiaoInfo item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.title);
		((TextView) convertView.findViewById(android.R.id.text2)).setText((item.status == null ? "" : item.status) + "  " + (item.address == null ? "" : item.address) + "  " + (item.dateEnd == null ? "" : item.dateEnd));
		return convertView;
	}
}

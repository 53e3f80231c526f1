/*
 * Lists the user's donations in simple_list_item_2 rows. The points given, with the 积分 suffix, are
 * on top, and the time from TimeFormatter.getDateLine is below. A recycled view is reused unless
 * it is a Space, so every reused view already has text1 and text2.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.jilu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.xianaixin.WoDeJuanZhuLieBiaoList;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/**
 * Rows of the user's donations: points given and when.
 */
public class WoJuanZhuAdapter extends DaYiBaseAdapter<WoDeJuanZhuLieBiaoList> {

	public WoJuanZhuAdapter(Context context, List<WoDeJuanZhuLieBiaoList> list) {
		super(context, list);
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		// The empty list's Space row is not reused.
		if (convertView == null || convertView instanceof Space)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		WoDeJuanZhuLieBiaoList item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.jifen + "积分");
		((TextView) convertView.findViewById(android.R.id.text2)).setText(TimeFormatter.getDateLine(item.datetime));
		return convertView;
	}
}

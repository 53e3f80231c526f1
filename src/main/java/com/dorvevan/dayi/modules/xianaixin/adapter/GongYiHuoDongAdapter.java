/*
 * Fills two-line rows for GongYiHuoDongList entries: the activity name above, and its start time,
 * end time and address below. getFixView builds or refills each row.
 */
package com.dorvevan.dayi.modules.xianaixin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.xianaixin.GongYiHuoDongList;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;

import java.util.List;

/**
 * Rows of charity activities: name, dates and place.
 */
public class GongYiHuoDongAdapter extends DaYiBaseAdapter<GongYiHuoDongList> {

	public GongYiHuoDongAdapter(Context context, List<GongYiHuoDongList> list) {
		super(context, list);
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		// The empty list's Space row is not reused.
		if (convertView == null || convertView instanceof Space)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		// The times go in as given, joined by " - ", then two spaces and the address, which
		// becomes empty when null. Start S, end E and address P give "S - E  P". Both lines are
		// set on every call, so reused rows hold no stale text.
		GongYiHuoDongList item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.activityname);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.starttime + " - " + item.endtime + "  " + (item.address == null ? "" : item.address));
		return convertView;
	}
}

/*
 * Shows a list of ZhuanTi items, one row each, with catname as the row's only text. The context
 * and list go to DaYiBaseAdapter, and getFixView builds or refills each row.
 */
package com.dorvevan.dayi.modules.suishoupai.zhuanti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.suishoupai.ZhuanTi;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;

import java.util.List;

/**
 * Rows of photo topics: the topic's name.
 */
public class ZhuanTiListAdapter extends DaYiBaseAdapter<ZhuanTi> {

	public ZhuanTiListAdapter(Context context, List<ZhuanTi> list) {
		super(context, list);
	}

	/**
	 * The inflated simple_list_item_1 row is itself a TextView, so the cast sets its text directly
	 * with no findViewById. Each call sets the text again, so a reused row never keeps its
	 * previous item's name.
	 */
	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		// The empty list's Space row is not reused.
		if (convertView == null || convertView instanceof Space)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
		((TextView) convertView).setText(getItem(position).catname);
		return convertView;
	}
}

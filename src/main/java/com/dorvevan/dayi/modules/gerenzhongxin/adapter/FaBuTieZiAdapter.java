/*
 * Lists the user's published posts in two-line rows built from the platform's simple_list_item_2
 * layout. The top line is the post's subject, and the bottom line is its dateline, formatted by
 * TimeFormatter.getDateLine. getFixView recycles the view it is given unless that view is a Space.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.wode.FaBuDeTieZi;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/**
 * Rows of the posts the user has published: subject and time.
 */
public class FaBuTieZiAdapter extends DaYiBaseAdapter<FaBuDeTieZi> {

	public FaBuTieZiAdapter(Context context, List<FaBuDeTieZi> list) {
		super(context, list);
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		// The empty list's Space row is not reused.
		if (convertView == null || convertView instanceof Space)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		// Any view that reaches this point is a simple_list_item_2 row, so text1 and text2 are
		// both present.
		FaBuDeTieZi item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.subject);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(TimeFormatter.getDateLine(item.dateline));
		return convertView;
	}
}

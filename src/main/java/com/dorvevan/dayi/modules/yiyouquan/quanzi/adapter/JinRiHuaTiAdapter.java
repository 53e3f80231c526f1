/*
 * Fills two-line rows for JinRiHuaTiList entries: the subject above, and the author, time and
 * reply count below. getFixView builds or refills each row.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.yiyouquan.JinRiHuaTiList;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;

import java.util.List;

/**
 * Rows of a circle's topics of today: subject, author, time and replies.
 */
public class JinRiHuaTiAdapter extends DaYiBaseAdapter<JinRiHuaTiList> {

	public JinRiHuaTiAdapter(Context context, List<JinRiHuaTiList> list) {
		super(context, list);
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		// The empty list's Space row is not reused.
		if (convertView == null || convertView instanceof Space)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		// The second line joins the fields with two spaces and ends the count with 回复. For
		// example, author A, time T and 3 replies give "A  T  3回复".
		JinRiHuaTiList item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.subject);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.author + "  " + item.time + "  " + item.replies + "回复");
		return convertView;
	}
}

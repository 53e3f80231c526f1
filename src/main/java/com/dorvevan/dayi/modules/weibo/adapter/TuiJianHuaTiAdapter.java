/*
 * Fills two-line rows for a list of HuaTi: the first line is the topic name between hash marks,
 * and the second is its feedContent. getFixView builds or refills each row.
 */
package com.dorvevan.dayi.modules.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.weibo.HuaTi;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;

import java.util.List;

/**
 * Rows of recommended topics: the topic and its opening post.
 */
public class TuiJianHuaTiAdapter extends DaYiBaseAdapter<HuaTi> {

	public TuiJianHuaTiAdapter(Context context, List<HuaTi> list) {
		super(context, list);
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		// The empty list's Space row is not reused.
		if (convertView == null || convertView instanceof Space)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		// simple_list_item_2 holds two TextViews under android.R.id.text1 and text2, so each is
		// found by id. For a topicName of "tea", the first line reads "#tea#".
		HuaTi item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText("#" + item.topicName + "#");
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.feedContent);
		return convertView;
	}
}

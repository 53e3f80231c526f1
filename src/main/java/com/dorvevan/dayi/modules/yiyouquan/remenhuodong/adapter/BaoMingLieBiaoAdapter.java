/*
 * Fills two-line rows for BaoMingList entries: the username above and the uid below, prefixed with
 * "ID ". getFixView builds or refills each row.
 */
package com.dorvevan.dayi.modules.yiyouquan.remenhuodong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.yiyouquan.BaoMingList;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;

import java.util.List;

/**
 * Rows of an activity's sign-ups: the user who signed up.
 */
public class BaoMingLieBiaoAdapter extends DaYiBaseAdapter<BaoMingList> {

	public BaoMingLieBiaoAdapter(Context context, List<BaoMingList> list) {
		super(context, list);
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		// The empty list's Space row is not reused.
		if (convertView == null || convertView instanceof Space)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		// The row uses simple_list_item_2, as in the other two-line adapters. A uid of 1024 shows
		// as "ID 1024", and both lines are set on each call so a reused row holds no stale text.
		BaoMingList item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.username);
		((TextView) convertView.findViewById(android.R.id.text2)).setText("ID " + item.uid);
		return convertView;
	}
}

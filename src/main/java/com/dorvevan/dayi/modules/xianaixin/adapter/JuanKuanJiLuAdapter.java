/*
 * Fills two-line rows for JuanKuanJiLuList entries: the offername above, and the credits given and
 * the offer time below, with the time formatted by TimeFormatter. getFixView builds or refills
 * each row.
 */
package com.dorvevan.dayi.modules.xianaixin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.xianaixin.JuanKuanJiLuList;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/**
 * Rows of a charity's donations: donor, points given and when.
 */
public class JuanKuanJiLuAdapter extends DaYiBaseAdapter<JuanKuanJiLuList> {

	public JuanKuanJiLuAdapter(Context context, List<JuanKuanJiLuList> list) {
		super(context, list);
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		// The empty list's Space row is not reused.
		if (convertView == null || convertView instanceof Space)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		// The second line puts the credits before the 积分 unit, then two spaces and TimeFormatter's
		// date line for offertime. For example, offercredits 50 gives "50积分  " followed by the
		// date.
		JuanKuanJiLuList item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.offername);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.offercredits + "积分  " + TimeFormatter.getDateLine(item.offertime));
		return convertView;
	}
}

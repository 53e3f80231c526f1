/*
 * List adapter for recommended tea houses. Each row uses the android two-line layout, with the
 * name on top and a detail line built from price, distance and address; any of the three is left
 * out when absent.
 */
package com.dorvevan.dayi.modules.chichaqu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.chichaqu.ChaZhuangListInfo;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;

import java.util.List;

/**
 * Rows of tea houses: name, then price, distance and address.
 */
public class TuiJianChaZhuangAdapter extends DaYiBaseAdapter<ChaZhuangListInfo> {

	public TuiJianChaZhuangAdapter(Context context, List<ChaZhuangListInfo> list) {
		super(context, list);
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		// The empty list's Space row is not reused.
		if (convertView == null || convertView instanceof Space)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		ChaZhuangListInfo item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.teahousename);
		StringBuilder detail = new StringBuilder();
		// Parts are joined with two spaces, so with a price and a distance but no address the line
		// ends in trailing spaces.
		if (item.teahousemoney != null)
			detail.append(item.teahousemoney).append("  ");
		// Distance is in metres: 1530 shows as "1.5km", 999 as "999m", and zero or less shows
		// nothing.
		if (item.teahousedistance > 0)
			detail.append(item.teahousedistance >= 1000 ? String.format("%.1fkm", item.teahousedistance / 1000)
					: String.format("%.0fm", item.teahousedistance)).append("  ");
		if (item.teahouseaddress != null)
			detail.append(item.teahouseaddress);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(detail);
		return convertView;
	}
}

package com.dorvevan.dayi.modules.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.weibo.ZhuanFa;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/**
 * Rows of a micro-post's forwards: who forwarded it, what they wrote and when.
 */
public class WeiBoXiangQing_ZhuanFaLieBiaoAdapter extends DaYiBaseAdapter<ZhuanFa> {

	public WeiBoXiangQing_ZhuanFaLieBiaoAdapter(Context context, List<ZhuanFa> list) {
		super(context, list);
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		ZhuanFa item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.username);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(TimeFormatter.getDateLine(item.publishTime) + "  " + (item.feedContent == null ? "" : item.feedContent));
		return convertView;
	}
}

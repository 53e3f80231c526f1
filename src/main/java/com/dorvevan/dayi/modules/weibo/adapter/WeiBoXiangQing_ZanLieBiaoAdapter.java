package com.dorvevan.dayi.modules.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.weibo.ZanLieBiao_Zan;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/**
 * Rows of a micro-post's likes: who liked it, their level and when.
 */
public class WeiBoXiangQing_ZanLieBiaoAdapter extends DaYiBaseAdapter<ZanLieBiao_Zan> {

	public WeiBoXiangQing_ZanLieBiaoAdapter(Context context, List<ZanLieBiao_Zan> list) {
		super(context, list);
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		ZanLieBiao_Zan item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.username);
		((TextView) convertView.findViewById(android.R.id.text2)).setText((item.level == null ? "" : item.level) + "  " + TimeFormatter.getDateLine(item.publishtime));
		return convertView;
	}
}

package com.dorvevan.dayi.modules.rizhi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvevan.dayi.bean.entity.rizhi.RiZhiZhuanFa;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/**
 * Rows of a diary's forwards: who forwarded it, what they wrote and when.
 */
public class RiZhiXiangQing_ZhuanFaLieBiaoAdapter extends DaYiBaseAdapter<RiZhiZhuanFa> {

	/** Told the index of a forward row the user taps. */
	public interface onClickZhuanFaMore {
		void ClickZhuanFaIndex(int index);
	}

	private onClickZhuanFaMore onClickZhuanFaMore;

	public RiZhiXiangQing_ZhuanFaLieBiaoAdapter(Context context, List<RiZhiZhuanFa> list) {
		super(context, list);
	}

	public void setOnClickZhuanFaMore(onClickZhuanFaMore listener) {
		onClickZhuanFaMore = listener;
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
		RiZhiZhuanFa item = getItem(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.username);
		final int index = position;
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickZhuanFaMore != null)
					onClickZhuanFaMore.ClickZhuanFaIndex(index);
			}
		});
		((TextView) convertView.findViewById(android.R.id.text2)).setText(TimeFormatter.getDateLine(item.publishTime) + "  " + (item.blogContent == null ? "" : item.blogContent));
		return convertView;
	}
}

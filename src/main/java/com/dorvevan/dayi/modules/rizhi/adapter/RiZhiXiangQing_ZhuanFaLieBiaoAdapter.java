/*
 * Lists a diary's forwards in TwoLineRowsAdapter rows. The forwarder's username is on top, and the
 * publish time followed by the forward's text is below. Each row built by getGroupView reports
 * taps through an optional onClickZhuanFaMore listener.
 */
package com.dorvevan.dayi.modules.rizhi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvevan.dayi.bean.entity.rizhi.RiZhiZhuanFa;
import com.dorvevan.dayi.modules.TwoLineRowsAdapter;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/**
 * Rows of a diary's forwards: who forwarded it, what they wrote and when.
 */
public class RiZhiXiangQing_ZhuanFaLieBiaoAdapter extends TwoLineRowsAdapter<RiZhiZhuanFa> {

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
	protected CharSequence firstLine(RiZhiZhuanFa item) {
		return item.username;
	}

	@Override
	protected CharSequence secondLine(RiZhiZhuanFa item) {
		// A null blogContent leaves just the date and two trailing spaces.
		return TimeFormatter.getDateLine(item.publishTime) + "  " + (item.blogContent == null ? "" : item.blogContent);
	}

	@Override
	public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent) {
		View row = super.getGroupView(position, isExpanded, convertView, parent);
		final int index = position;
		// The listener is set on every bind, so a recycled row reports its new position. The
		// adapter's listener is looked up at click time, so it may be set after rows exist.
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickZhuanFaMore != null)
					onClickZhuanFaMore.ClickZhuanFaIndex(index);
			}
		});
		return row;
	}
}

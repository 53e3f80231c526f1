/*
 * Gives TwoLineRowsAdapter the two texts for each ZhuanFa: the username first, then the date line
 * and the forward's text.
 */
package com.dorvevan.dayi.modules.weibo.adapter;

import android.content.Context;

import com.dorvevan.dayi.bean.entity.weibo.ZhuanFa;
import com.dorvevan.dayi.modules.TwoLineRowsAdapter;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/**
 * Rows of a micro-post's forwards: who forwarded it, what they wrote and when.
 */
public class WeiBoXiangQing_ZhuanFaLieBiaoAdapter extends TwoLineRowsAdapter<ZhuanFa> {

	public WeiBoXiangQing_ZhuanFaLieBiaoAdapter(Context context, List<ZhuanFa> list) {
		super(context, list);
	}

	@Override
	protected CharSequence firstLine(ZhuanFa item) {
		return item.username;
	}

	@Override
	protected CharSequence secondLine(ZhuanFa item) {
		// Here the date comes first. A null feedContent leaves only the date line followed by two
		// trailing spaces.
		return TimeFormatter.getDateLine(item.publishTime) + "  " + (item.feedContent == null ? "" : item.feedContent);
	}
}

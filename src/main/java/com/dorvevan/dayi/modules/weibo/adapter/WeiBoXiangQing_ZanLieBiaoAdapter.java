/*
 * Gives TwoLineRowsAdapter the two texts for each ZanLieBiao_Zan: the username on the first line,
 * and the level and publish date on the second.
 */
package com.dorvevan.dayi.modules.weibo.adapter;

import android.content.Context;

import com.dorvevan.dayi.bean.entity.weibo.ZanLieBiao_Zan;
import com.dorvevan.dayi.modules.TwoLineRowsAdapter;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/**
 * Rows of a micro-post's likes: who liked it, their level and when.
 */
public class WeiBoXiangQing_ZanLieBiaoAdapter extends TwoLineRowsAdapter<ZanLieBiao_Zan> {

	public WeiBoXiangQing_ZanLieBiaoAdapter(Context context, List<ZanLieBiao_Zan> list) {
		super(context, list);
	}

	@Override
	protected CharSequence firstLine(ZanLieBiao_Zan item) {
		return item.username;
	}

	@Override
	protected CharSequence secondLine(ZanLieBiao_Zan item) {
		// A null level leaves the start empty, so the line opens with two spaces. A level of "Lv3"
		// gives "Lv3  " followed by TimeFormatter's date line.
		return (item.level == null ? "" : item.level) + "  " + TimeFormatter.getDateLine(item.publishtime);
	}
}

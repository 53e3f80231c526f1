/*
 * Lists who liked a diary in TwoLineRowsAdapter rows, with the liker's username on the first line
 * and their level on the second.
 */
package com.dorvevan.dayi.modules.rizhi.adapter;

import android.content.Context;

import com.dorvevan.dayi.bean.entity.rizhi.ZanInfo;
import com.dorvevan.dayi.modules.TwoLineRowsAdapter;

import java.util.List;

/**
 * Rows of a diary's likes: who liked it and their level.
 */
public class RiZhiXiangQing_ZanAdapter extends TwoLineRowsAdapter<ZanInfo> {

	public RiZhiXiangQing_ZanAdapter(Context context, List<ZanInfo> list) {
		super(context, list);
	}

	@Override
	protected CharSequence firstLine(ZanInfo item) {
		return item.username;
	}

	@Override
	protected CharSequence secondLine(ZanInfo item) {
		return item.level;
	}
}

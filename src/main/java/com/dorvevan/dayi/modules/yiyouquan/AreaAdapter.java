package com.dorvevan.dayi.modules.yiyouquan;

import android.content.Context;

import com.dorvevan.dayi.bean.entity.yiyouquan.DaQuShuXing;
import com.dorvevan.dayi.modules.GroupedListAdapter;

import java.util.List;
import java.util.Map;

/**
 * Cities of the circles grouped under a key (an initial letter).
 */
public class AreaAdapter extends GroupedListAdapter<Object, DaQuShuXing> {

	public AreaAdapter(Context context, Map<?, ? extends List<DaQuShuXing>> areas) {
		super(context, areas);
	}

	@Override
	protected CharSequence childText(DaQuShuXing child) {
		return child.cityname;
	}
}

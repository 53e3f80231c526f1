/*
 * Feeds GroupedListAdapter a map of DiQu lists keyed by any object. Each child row shows the
 * area's name and reports the area's own id as its child id.
 */
package com.dorvevan.dayi.modules.user;

import android.content.Context;

import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.modules.GroupedListAdapter;

import java.util.List;
import java.util.Map;

/**
 * Areas grouped under a key (an initial letter or a level).
 */
public class AreaAdapter extends GroupedListAdapter<Object, DiQu> {

	public AreaAdapter(Context context, Map<?, ? extends List<DiQu>> areas) {
		super(context, areas);
	}

	@Override
	protected CharSequence childText(DiQu child) {
		return child.name;
	}

	/**
	 * The id comes from the DiQu at that group and child position, not from the row's place in the
	 * list.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return getChild(groupPosition, childPosition).id;
	}
}

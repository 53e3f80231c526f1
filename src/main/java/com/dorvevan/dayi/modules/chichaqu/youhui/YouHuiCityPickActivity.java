/*
 * Last level of the area picker: it reuses the parent's layout and extra handling, but any tapped
 * city returns straight to YouHuiActivity without asking the server for sub-areas.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.dorvevan.dayi.bean.entity.dengluzhuce.DiQu;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;

/**
 * 城市选择，点击后直接返回优惠列表
 */
public class YouHuiCityPickActivity extends YouHuiAreaPickActivity{

	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		boolean handled = false;
		if (parent == elv) {
			DiQu city = adapter.getChild(groupPosition, childPosition);
			Intent toYouhui = new Intent(this, YouHuiActivity.class);
			toYouhui.putExtra("city", city);
			// Same CLEAR_TOP return as the parent's direct branch, removing the picker screens
			// above the discount list.
			toYouhui.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(toYouhui);
			TextHelper.showAnim(this);
			handled = true;
		}
		return handled;
	}
	
	
}

/*
 * Activity whose view lookup and setup hooks do nothing.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui;

import com.dorvevan.dayi.modules.guide.BaseActivity;

public class YouHuiXuZhiActivity extends BaseActivity{

	@Override
	public void findView() {
	}

	@Override
	public void init() {
	}

}

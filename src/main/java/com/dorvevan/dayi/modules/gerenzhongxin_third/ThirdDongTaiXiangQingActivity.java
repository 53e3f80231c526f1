/*
 * Declares an empty activity on the shared base class whose click handler does nothing.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third;

import android.view.View;

import com.dorvevan.dayi.modules.framework.DaYiActivity;

public class ThirdDongTaiXiangQingActivity extends DaYiActivity implements View.OnClickListener{

	@Override
	public void onClick(View v) {
		
	}
}

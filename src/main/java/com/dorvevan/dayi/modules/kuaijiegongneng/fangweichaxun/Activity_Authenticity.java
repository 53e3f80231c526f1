/*
 * Shows the text passed in the "result" extra and closes on the return button or on back, both
 * with a fade transition.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

/**
 * 查询结果
 */
public class Activity_Authenticity extends DaYiActivity implements
		OnClickListener {
	private TextView tv_return;
	private TextView tv_result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authenticity_result);
		tv_return = (TextView) findViewById(R.id.tv_return);
		tv_result = (TextView) findViewById(R.id.tv_result);
		tv_return.setOnClickListener(this);
		// A missing extra leaves the result view empty.
		tv_result.setText(getIntent().getStringExtra("result"));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The fade is set after the closing call so that it replaces the default close animation.
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {
		if (v == tv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
}

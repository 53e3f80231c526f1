package com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.two_dimensional_code_test;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.Activity_Input;

import java.io.Serializable;

/**
 * QR code scanner. The camera preview is the device's, which this build has none of, so the
 * screen offers the manual entry of the code instead; "turn_page" says which query follows.
 */
public class CaptureActivity extends DaYiActivity implements View.OnClickListener {
	private Button bt_input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		TextView tv = new TextView(this);
		tv.setText("无法使用相机扫描二维码");
		root.addView(tv);
		Serializable page = getIntent().getSerializableExtra("turn_page");
		if (page == Page.DAYICHAYE || page == Page.ZISHAHUCHAXUN) {
			bt_input = new Button(this);
			bt_input.setText("手动输入");
			bt_input.setOnClickListener(this);
			root.addView(bt_input);
		}
		setContentView(root);
	}

	@Override
	public void onClick(View v) {
		if (v == bt_input) {
			startActivity(new Intent(this, Activity_Input.class).putExtra("turn_page",
					getIntent().getSerializableExtra("turn_page")));
			finish();
		}
	}
}

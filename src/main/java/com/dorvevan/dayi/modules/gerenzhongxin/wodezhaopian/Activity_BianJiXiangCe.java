/*
 * Edit-album screen: onCreate inflates the new-album layout, sets the title, and adds a back icon
 * to the left bar and a confirm button to the right bar, both built in code. onClick handles both.
 * The back icon finishes the screen with a fade. Confirm checks the album name field, shows a
 * prompt when it is empty, and otherwise reuses the back icon's click to close.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvevan.dayi.R;

/**
 * 我的相册修改
 */
public class Activity_BianJiXiangCe extends Activity implements
		View.OnClickListener {

	/**
	 * Holders for the title bar's left and right slots; the back icon and confirm button are added
	 * into them at runtime, not declared in the layout.
	 */
	private LinearLayout ll_left;
	private LinearLayout ll_right;
	private TextView tv_title;
	private EditText et_album_name;
	private Button bt_confirm;
	private ImageView iv_return;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xinjianxiangce);
		ll_left = (LinearLayout) findViewById(R.id.ll_left);
		ll_right = (LinearLayout) findViewById(R.id.ll_right);
		tv_title = (TextView) findViewById(R.id.tv_title);
		et_album_name = (EditText) findViewById(R.id.et_album_name);

		tv_title.setText("编辑相册");
		iv_return = new ImageView(this);
		iv_return.setImageResource(R.drawable.nav_icon_fanhui);
		ll_left.addView(iv_return);

		bt_confirm = new Button(this);
		bt_confirm.setText("确定");
		bt_confirm.setGravity(Gravity.CENTER);
		ll_right.addView(bt_confirm);

		iv_return.setOnClickListener(this);
		bt_confirm.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The fade runs after the default back handling, so the system back key matches the back
		// icon's transition.
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == bt_confirm) {
			if (TextUtils.isEmpty(et_album_name.getText())) {
				Toast.makeText(this, "请输入相册名称", Toast.LENGTH_SHORT).show();
			} else {
				// performClick goes through onClick's first branch, so a non-empty name closes the
				// screen exactly as the back icon does.
				iv_return.performClick();
			}
		}
	}
}

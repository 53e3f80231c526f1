/*
 * Shows a Sina Weibo login form with account and password fields, a confirm button and a back
 * image, all sharing one click listener. Only the back image has a case in that listener: it
 * closes the screen with a fade. The typed account and password are not read anywhere in this
 * class.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

/**
 * 新浪微博(登陆)
 */
public class XinLangWeiBoLoginActivity extends DaYiActivity implements View.OnClickListener{
	private ImageView iv_fanhui_xinlangweibo_login;//返回
	
	private EditText et_weibozhanghao_xinlangweibo_login;//微博账号
	private EditText et_weibomima_xinlangweibo_login;//微博密码
	private Button bt_queding_xinlangweibo_login;//确定
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin_shezhi_xinlangweibo_login);
		
		iv_fanhui_xinlangweibo_login = (ImageView)findViewById(R.id.iv_fanhui_xinlangweibo_login);
		et_weibozhanghao_xinlangweibo_login = (EditText)findViewById(R.id.et_weibozhanghao_xinlangweibo_login);
		et_weibomima_xinlangweibo_login = (EditText)findViewById(R.id.et_weibomima_xinlangweibo_login);
		bt_queding_xinlangweibo_login = (Button)findViewById(R.id.bt_queding_xinlangweibo_login);
		
		iv_fanhui_xinlangweibo_login.setOnClickListener(this);
		// The two text fields are registered too, but onClick has no case for their ids, so
		// tapping them only focuses them as usual.
		et_weibozhanghao_xinlangweibo_login.setOnClickListener(this);
		et_weibomima_xinlangweibo_login.setOnClickListener(this);
		bt_queding_xinlangweibo_login.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_fanhui_xinlangweibo_login:
			finish();
			// Placed after finish() so the fade pair replaces the default exit animation.
			this.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			break;
		}
	}
}

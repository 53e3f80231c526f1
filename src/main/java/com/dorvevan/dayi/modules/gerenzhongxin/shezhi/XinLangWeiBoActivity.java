/*
 * Shows the Sina Weibo authorization screen, with two option checkboxes and two buttons that all
 * report to one click listener. Only the back image has a case in that listener: it closes the
 * screen with a fade. Taps on the checkboxes and buttons match no case and change nothing beyond
 * the checkbox's own toggle.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

/**
 * 新浪微博
 */
public class XinLangWeiBoActivity extends DaYiActivity implements View.OnClickListener{
	private ImageView iv_fanhui_xinlangweibo;	//返回
	
	private CheckBox ck_yaoqinghaoyou_xinlangweibo;//邀请好友
	private CheckBox ck_guanzhuguanfangweibo_xinlangweibo;//关注官方微博
	
	private Button bt_hunue_xinlangweibo;
	private Button bt_yunxun_xinlangweibo;//允许
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin_shezhi_xinlangweiobo);
		
		// Lookups must come after setContentView, because findViewById searches the layout that
		// was just inflated.
		iv_fanhui_xinlangweibo = (ImageView)findViewById(R.id.iv_fanhui_xinlangweibo);
		ck_yaoqinghaoyou_xinlangweibo = (CheckBox)findViewById(R.id.ck_yaoqinghaoyou_xinlangweibo);
		ck_guanzhuguanfangweibo_xinlangweibo = (CheckBox)findViewById(R.id.ck_guanzhuguanfangweibo_xinlangweibo);
		bt_hunue_xinlangweibo = (Button)findViewById(R.id.bt_hunue_xinlangweibo);
		bt_yunxun_xinlangweibo = (Button)findViewById(R.id.bt_yunxun_xinlangweibo);
		
		iv_fanhui_xinlangweibo.setOnClickListener(this);
		ck_yaoqinghaoyou_xinlangweibo.setOnClickListener(this);
		ck_guanzhuguanfangweibo_xinlangweibo.setOnClickListener(this);
		bt_hunue_xinlangweibo.setOnClickListener(this);
		bt_yunxun_xinlangweibo.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Only the back image's id has a case, so clicks from the other four registered views fall
		// through the switch with no effect.
		switch (v.getId()) {
		case R.id.iv_fanhui_xinlangweibo:
			finish();
			// Called right after finish() so that the fade animations replace the default exit
			// transition of the closing activity.
			this.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
			break;
		}
	}
}

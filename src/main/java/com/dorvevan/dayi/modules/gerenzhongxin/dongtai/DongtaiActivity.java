/*
 * Entry screen of the user's own dynamics. Three text buttons each open DongtaiListActivity with a
 * category index in the "fragmenttype" extra (0 weibo, 1 suishoupai, 2 rizhi), and the back image
 * closes the screen with RESULT_OK.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.dongtai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.haoyou.HaoYouDongTaiFragment;

public class DongtaiActivity extends DaYiActivity implements View.OnClickListener {
	private ImageView iv_fanhui_dongtai;
	private FrameLayout fl_container;
	private Fragment fragment;

	/**
	 * Category buttons; their clicks go through onClick to goDongTaiList.
	 */
	private TextView weiboTV, rizhiTV, sspTV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin_dongtai);
		iv_fanhui_dongtai = (ImageView) findViewById(R.id.iv_fanhui_dongtai);
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		iv_fanhui_dongtai.setOnClickListener(this);

		fragment = HaoYouDongTaiFragment.getInstance(HaoYouDongTaiFragment.Type.WoDe);
		
		weiboTV = (TextView) findViewById(R.id.weibo_dongtai);
		rizhiTV = (TextView) findViewById(R.id.rizhi_dongtai);
		sspTV = (TextView) findViewById(R.id.suishoupai_dongtai);
		weiboTV.setOnClickListener(this);
		rizhiTV.setOnClickListener(this);
		sspTV.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The index each case passes must match the fragment array order in DongtaiListActivity,
		// which uses it directly as an array index.
		switch (v.getId()) {
		case R.id.iv_fanhui_dongtai :
			setResult(RESULT_OK);
			finish();
			// Applied right after finish so the screen fades out instead of using the default
			// window animation.
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
			
		case R.id.weibo_dongtai: //微博动态
			goDongTaiList(0);
			
			break;
		case R.id.suishoupai_dongtai: // 随手拍动态
			goDongTaiList(1);
			break;
			
		case R.id.rizhi_dongtai: // 日志动态
			goDongTaiList(2);
			
			break;

		default :
			break;
		}
	}

	/**
	 * Opens the list screen for one category; the receiver reads index as the "fragmenttype" extra
	 * and indexes a three-element array with it, so only 0, 1 and 2 are valid.
	 */
	public void goDongTaiList(int index) {
			Intent intent = new Intent(DongtaiActivity.this, DongtaiListActivity.class);
			intent.putExtra("fragmenttype", index);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);  
	}
	
}

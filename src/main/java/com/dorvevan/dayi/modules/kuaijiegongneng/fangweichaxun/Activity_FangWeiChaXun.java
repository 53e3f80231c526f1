/*
 * Entry screen for the authenticity lookup. It shows a background image and offers two choices,
 * each opening CaptureActivity with a different Page value under "turn_page", plus a return
 * button. The background drawable is loaded through ImageLoader with a fade-in that lasts the
 * platform's long animation time, power-of-two downsampling, and disk but not memory caching.
 * Every screen change here uses a fade in and out.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.two_dimensional_code_test.CaptureActivity;

/**
 * 防伪查询
 */
public class Activity_FangWeiChaXun extends DaYiActivity implements
		OnClickListener {

	private ImageView iv_bg;
	private ImageView iv_zishahu;
	private ImageView iv_dayichaye;
	private ImageView iv_return;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fangweichaxun);
		iv_bg = (ImageView) findViewById(R.id.iv_fangweichaxunbg);
		iv_dayichaye = (ImageView) findViewById(R.id.iv_dayichaye);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_zishahu = (ImageView) findViewById(R.id.iv_zishahu);
		iv_dayichaye.setOnClickListener(this);
		iv_return.setOnClickListener(this);
		iv_zishahu.setOnClickListener(this);

		BitmapDisplayer fadeInBitmapDisplayer = new FadeInBitmapDisplayer(
				getResources().getInteger(android.R.integer.config_longAnimTime));

		// resetViewBeforeLoading clears the view while the image loads, so no earlier bitmap shows
		// before the fade-in.
		DisplayImageOptions commonOptions = new DisplayImageOptions.Builder()
				.cacheOnDisk(true)
				.displayer(fadeInBitmapDisplayer).resetViewBeforeLoading(true)
				.cacheInMemory(false)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
		ImageLoader.getInstance().displayImage("drawable://" + R.drawable.older_query_background,
				iv_bg, commonOptions);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			// finish comes before overridePendingTransition so the fade applies to this close.
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == iv_dayichaye) {
			// The two lookups differ only in the Page value sent under "turn_page".
			startActivity(new Intent(this, CaptureActivity.class).putExtra(
					"turn_page", Page.DAYICHAYE));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == iv_zishahu) {
			startActivity(new Intent(this, CaptureActivity.class).putExtra(
					"turn_page", Page.ZISHAHUCHAXUN));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
}

/*
 * Hosts the album list. onCreate places Fragment_WoDeXiangCe2, built with the current user's id,
 * into container_xiangce, and two header icons either close the screen or open
 * Activity_XinJianXiangCe.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.User;

public class WoDeZhaoPianActivity extends DaYiActivity implements View.OnClickListener {
	private ImageView iv_fanhui_wodexiangce;
	private ImageView iv_xinjian_wodezhaopian;
	private FrameLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin_wodezhaopian);
		iv_fanhui_wodexiangce = (ImageView) findViewById(R.id.iv_fanhui_wodexiangce);
		iv_xinjian_wodezhaopian = (ImageView) findViewById(R.id.iv_xinjian_wodezhaopian);
		container = (FrameLayout) findViewById(R.id.container_xiangce);
		iv_fanhui_wodexiangce.setOnClickListener(this);
		iv_xinjian_wodezhaopian.setOnClickListener(this);
		switchFragment(container.getId(), Fragment_WoDeXiangCe2.getInstance(User.getInstance().getUserId(this)));

	}

	@Override
	public void onClick(View v) {
		if (v == iv_fanhui_wodexiangce) {
			// The back icon always returns RESULT_OK before finishing.
			setResult(Activity.RESULT_OK);
			finish();
		} else if (v == iv_xinjian_wodezhaopian) {
			// Started without a request code, so this screen gets no result back from it; fade
			// animations replace the default transition.
			startActivity(new Intent(WoDeZhaoPianActivity.this, Activity_XinJianXiangCe.class));
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

		}
	}

}

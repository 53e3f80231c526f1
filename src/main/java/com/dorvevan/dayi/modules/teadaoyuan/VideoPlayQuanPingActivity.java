/*
 * Shows a full-screen VideoRelativeLayout with the R.drawable.icon_suofang toggle icon, and closes
 * itself as soon as the view reports a screen-mode change, which returns to the activity that
 * started it.
 */
package com.dorvevan.dayi.modules.teadaoyuan;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.teadaoyuan.videoview.VideoRelativeLayout;

/**
 * 视频全屏界面
 */
public class VideoPlayQuanPingActivity extends BaseActivity implements VideoRelativeLayout.OnChangedQuanPingListener {
	private VideoRelativeLayout videoview;

	@Override
	public void findView() {
		setContentView(R.layout.teadaoyuan_video_quanping_view);
		videoview = (VideoRelativeLayout) findViewById(R.id.videoview);
	}

	@Override
	public void registeredEvents() {
		videoview.setOnChangedQuanPingListener(this);
	}

	@Override
	public void init() {
		videoview.setImageViewQuanPing(R.drawable.icon_suofang);
	}

	/**
	 * The time argument is ignored; any switch request simply ends this activity.
	 */
	@Override public void onChangedPing(int time) {
		finish();
	}

}

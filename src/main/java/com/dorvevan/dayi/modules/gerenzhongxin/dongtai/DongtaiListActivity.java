/*
 * Shows one category of the user's dynamics in a fragment container, reusing the layout of
 * DongtaiActivity with its button row hidden. The category index comes from the "fragmenttype"
 * extra and picks both the fragment and the title.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.dongtai;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.dongtai.fragment.RiZhiDongTaiFragment;
import com.dorvevan.dayi.modules.gerenzhongxin.dongtai.fragment.SuiShouPaiDongTaiFragment;
import com.dorvevan.dayi.modules.gerenzhongxin.dongtai.fragment.WeiBoDongTaiFragment;

public class DongtaiListActivity extends DaYiActivity implements View.OnClickListener {
	private TextView title;

	private ImageView iv_face,iv_return;

	private FrameLayout fl_container;

	private LinearLayout linear_layout;

	/**
	 * Indexed by category: 0 weibo, 1 suishoupai, 2 rizhi, the same order DongtaiActivity sends.
	 */
	private Fragment[] fragment = new Fragment[3];

	private int code = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin_dongtai);

		title = (TextView) findViewById(R.id.title);

		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		linear_layout = (LinearLayout) findViewById(R.id.linear_layout);
		iv_return  = (ImageView) findViewById(R.id.iv_fanhui_dongtai);

		// The shared layout's category button row is hidden so only the fragment container shows.
		linear_layout.setVisibility(View.GONE);
		fl_container.setVisibility(View.VISIBLE);

		registerEvent();
		initView();
	}

	public void registerEvent() {
		iv_return.setOnClickListener(this);
	}

	public void initView() {
		fragment[0] = new WeiBoDongTaiFragment();
		fragment[1] = new SuiShouPaiDongTaiFragment();
		fragment[2] = new RiZhiDongTaiFragment();

		// Defaults to 0 (weibo) when the extra is absent; a value outside 0 to 2 makes the array
		// lookup below throw.
		code = getIntent().getIntExtra("fragmenttype", 0);

		switchFragment(fl_container.getId(), fragment[code]);

		// The title follows the same index as the fragment, so the two cases must stay in the same
		// order as the array.
		switch (code) {
			case 0 :
				this.title.setText("微博动态");
				break;
			case 1 :
				this.title.setText("随手拍动态");
				break;
			case 2 :
				this.title.setText("日志动态");
				break;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.iv_fanhui_dongtai :
				// Unlike DongtaiActivity, no result is set before closing.
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				break;
		}
	}
}

/*
 * Shows the sign-up list for one activity as two tabs, each a BaoMingLieBiaoYiFragment for the
 * same activity id: index 0 is built with the pass flag false and index 1 with it true. onCreate
 * wires both radio buttons and the return icon to onClick, sizes the divider, and clicks the first
 * button so the first list shows at start. onClick looks up the button's index in radioButtons and
 * switches to the fragment at that index.
 */
package com.dorvevan.dayi.modules.yiyouquan.remenhuodong;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

import java.util.ArrayList;

/**
 * 报名列表
 * 
 */
public class BaoMingLieBiaoActivity extends DaYiActivity implements View.OnClickListener {

	private Bundle bundle;
	private int tid;
	private ImageView iv_return;
	private FrameLayout fl_container;
	private RadioGroup rg_signup;// 导航
	private Fragment fragments[];// fragment集合
	private ArrayList<RadioButton> radioButtons;// 导航按钮
	private ImageView iv_divider;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baomingliebiao);
		bundle = getIntent().getExtras();
		tid = bundle.getInt("activityid");
		iv_return = (ImageView) findViewById(R.id.iv_return);
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		rg_signup = (RadioGroup) findViewById(R.id.rg_signup);
		radioButtons = new ArrayList<RadioButton>(2);
		radioButtons.add((RadioButton) findViewById(R.id.rb_examine));
		radioButtons.add((RadioButton) findViewById(R.id.rb_signup));
		iv_divider = (ImageView) findViewById(R.id.divider);

		// Bundle.getInt returns 0 when the "activityid" extra is absent. finish() does not return
		// early, so the rest of onCreate still runs.
		if (tid == 0) {
			finish();
		}

		fragments = new Fragment[2];
		fragments[0] = BaoMingLieBiaoYiFragment.getInstance(false, tid);
		fragments[1] = BaoMingLieBiaoYiFragment.getInstance(true, tid);
		for (RadioButton radioButton : radioButtons) {
			radioButton.setOnClickListener(this);
		}
		iv_return.setOnClickListener(this);

		// Each tab gets an equal share of the screen width, e.g. 1080 px / 2 buttons = 540 px.
		iv_divider.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / radioButtons.size();

		// Routes through onClick, so the divider and fragments[0] (pass flag false) are set up the
		// same way as a user tap.
		radioButtons.get(0).performClick();
	}

	@Override
	public void onClick(View v) {
		// Only the tab buttons are direct children of rg_signup. Their order in radioButtons must
		// match the order of fragments.
		if (v.getParent() == rg_signup) {
			animateNavigationBar(iv_divider, v.getX());
			switchFragment(fl_container.getId(), fragments[radioButtons.indexOf(v)]);
		} else if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
}

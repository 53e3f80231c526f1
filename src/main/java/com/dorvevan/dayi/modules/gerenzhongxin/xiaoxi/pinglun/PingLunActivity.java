/*
 * Hosts two comment fragments, received and sent, under a two-button radio bar with a sliding
 * divider. Each fragment is created once in onCreate and held in fmts, in the same order as the
 * buttons in rbs, so a button's index picks its fragment. The first button is clicked at the end
 * of onCreate, so the received tab shows at start.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.pinglun;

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

public class PingLunActivity extends DaYiActivity implements View.OnClickListener {
	private ImageView iv_return;
	private RadioGroup rg_comment;
	private ImageView divider;
	private FrameLayout fl_container;
	private ArrayList<RadioButton> rbs;
	private Fragment[] fmts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenzhongxin_xiaoxi_pinglun);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		divider = (ImageView) findViewById(R.id.divider);
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		rg_comment = (RadioGroup) findViewById(R.id.rg_comment);
		rbs = new ArrayList<>(2);
		fmts = new Fragment[2];

		rbs.add((RadioButton) findViewById(R.id.rb_received));
		rbs.add((RadioButton) findViewById(R.id.rb_send));

		fmts[0] = new ShouDaoDePingLunFragment();
		fmts[1] = new FaChuDePingLunFragment();

		for (RadioButton radioButton : rbs) {
			radioButton.setOnClickListener(this);
		}

		iv_return.setOnClickListener(this);
		// The divider spans one tab. With two buttons on a 1080-pixel-wide screen, it is 540
		// pixels wide.
		divider.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / rbs.size();
		// Runs onClick for the first button, after all listeners and the divider width are set.
		rbs.get(0).performClick();
	}

	@Override
	public void onClick(View v) {
		// Only direct children of rg_comment are tabs. The divider moves to the tapped button's x
		// position, and the fragment at the same index goes into fl_container.
		if (v.getParent() == rg_comment) {
			animateNavigationBar(divider, v.getX());
			switchFragment(fl_container.getId(), fmts[rbs.indexOf(v)]);
		} else if (v == iv_return) {
			finish();
		}

	}
}

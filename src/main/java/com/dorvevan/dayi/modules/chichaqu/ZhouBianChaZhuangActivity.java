/*
 * Shows four tabs, each paired with a ZhouBianLeiXingFragment of a different Type, and swaps the
 * matching fragment into a frame container when a tab is tapped, moving a red underline beneath
 * it. onCreate builds the buttons and fragments in the same index order, then clicks the first tab
 * so a fragment appears at once. The locate icon opens the map screen with the list held by the
 * last tapped tab's fragment, when that list is non-empty.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.ChaZhuangListInfo;
import com.dorvevan.dayi.modules.chichaqu.fragment.ZhouBianLeiXingFragment;
import com.dorvevan.dayi.modules.framework.DaYiActivity;

import java.util.ArrayList;

public class ZhouBianChaZhuangActivity extends DaYiActivity implements View.OnClickListener {
	private FrameLayout fl_container;

	private RadioGroup rg_chazhuang;
	private ArrayList<RadioButton> radioButtons;

	private Fragment[] fragments;
	private ArrayList<ChaZhuangListInfo> list = new ArrayList<ChaZhuangListInfo>();


	private ImageView iv_redline;
	private ImageView iv_return, iv_dingwei;


	/**
	 * Last tapped tab index. It is 0 after onCreate's initial click.
	 */
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chichaqu_zhoubianchazhuang);
		//标题栏
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		rg_chazhuang = (RadioGroup) findViewById(R.id.rg_chazhuang);
		radioButtons = new ArrayList<RadioButton>(4);
		// Buttons and fragments share indexes 0 to 3, and onClick pairs them through
		// radioButtons.indexOf.
		fragments = new Fragment[4];

		radioButtons.add((RadioButton) findViewById(R.id.rb_anjuli));
		radioButtons.add((RadioButton) findViewById(R.id.rb_anpingjia));
		radioButtons.add((RadioButton) findViewById(R.id.rb_anfuwu));
		radioButtons.add((RadioButton) findViewById(R.id.rb_anhuanjing));

		for (RadioButton rb : radioButtons) {
			rb.setOnClickListener(this);
		}

		fragments[0] = ZhouBianLeiXingFragment.getInstance(ZhouBianLeiXingFragment.Type.AnJuLi);
		fragments[1] = ZhouBianLeiXingFragment.getInstance(ZhouBianLeiXingFragment.Type.AnPingJia);
		fragments[2] = ZhouBianLeiXingFragment.getInstance(ZhouBianLeiXingFragment.Type.AnFuWu);
		fragments[3] = ZhouBianLeiXingFragment.getInstance(ZhouBianLeiXingFragment.Type.AnHuanJing);

		iv_redline = (ImageView) findViewById(R.id.iv_redline);
		// Screen width split evenly over the four tabs, for example 720 px / 4 = 180 px. The
		// initial click runs before iv_dingwei is assigned, but it reaches the tab branch by the
		// parent check.
		iv_redline.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / radioButtons.size();
		//默认是第一个。
		radioButtons.get(0).performClick();

		iv_dingwei = (ImageView) findViewById(R.id.iv_dingwei);
		iv_dingwei.setOnClickListener(this);
	}

	@Override
	public void onClick (View v) {
		/*切换条目*/
		if (v == iv_return) {
			finish();
		} else if (v.getParent() == rg_chazhuang) {
			//select navigation bar
			position = radioButtons.indexOf(v);
			animateNavigationBar(iv_redline, v.getX()).start();
			// The underline moves to the button's x position, and the fragment at the same index
			// replaces the container's content.
			switchFragment(fl_container.getId(), fragments[radioButtons.indexOf(v)]);
		} else if (v == iv_dingwei) {
			Intent it = new Intent(this, ChiChaQuChaZhuangLieBiaoMapActivity.class);
			// The cast holds because every entry in fragments is a ZhouBianLeiXingFragment.
			ZhouBianLeiXingFragment tt = (ZhouBianLeiXingFragment) fragments[position];
			list = (ArrayList<ChaZhuangListInfo>) tt.getChazhuangchuandi();
			// An empty list opens nothing.
			if (list.size() != 0) {
				it.putParcelableArrayListExtra("result", list);
				startActivity(it);
				//切换界面动画
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}

	}
}

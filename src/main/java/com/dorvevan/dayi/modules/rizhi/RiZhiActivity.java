/*
 * Hosts three log tabs (plaza, friends' and mine) and swaps one shared FrameLayout between three
 * fragments as their radio buttons are tapped. onCreate looks up the views and builds the button
 * list and the fragment array in matching order. It then sizes the red indicator to one tab's
 * width and clicks the first button, so the plaza tab shows at start. onClick sends tab taps to
 * the indicator animation and the fragment switch, and also handles the back and add buttons. The
 * options menu offers the same add action.
 */
package com.dorvevan.dayi.modules.rizhi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.rizhi.fragment.HaoYouRiZhiFragment;
import com.dorvevan.dayi.modules.rizhi.fragment.RiZhiGuangChangFragment;

import java.util.ArrayList;

public class RiZhiActivity extends DaYiActivity implements View.OnClickListener{

	private RadioGroup rg_rizhi;
	private ImageView iv_redline;//标示控件的图片
	
	private ImageView iv_return;//回退
	private ImageView iv_menu;//增加按钮
	
	private FrameLayout rl_container;//容纳三个fragment的容器

	/**
	 * The index in this list must match the index in fragments, because onClick maps a tapped
	 * button to its fragment through indexOf.
	 */
	private ArrayList<RadioButton> radioButtons;
	
	private Fragment[] fragments;//三个fragment
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guangchang_rizhi);
		
		//广场,好友,我的
		radioButtons = new ArrayList<RadioButton>(3);{
			radioButtons.add((RadioButton) findViewById(R.id.rb_rizhiguangchang));
			radioButtons.add((RadioButton) findViewById(R.id.rb_haoyourizhi));
			radioButtons.add((RadioButton) findViewById(R.id.rb_woderizhi));
		}
		
		iv_menu = (ImageView) findViewById(R.id.iv_menu);
		iv_menu.setOnClickListener(this);
		
		rg_rizhi = (RadioGroup) findViewById(R.id.rg_rizhi);
		
		//返回按钮
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		
		iv_redline = (ImageView) findViewById(R.id.iv_redline);
		
		rl_container = (FrameLayout) findViewById(R.id.rl_container);//用于容纳3个fragment（广场，好友，我的）
		
		fragments = new Fragment[3];{
			fragments[0] = new RiZhiGuangChangFragment();
			// The friends' and own tabs use the same fragment class, told apart only by the Type
			// passed to getInstance.
			fragments[1] = HaoYouRiZhiFragment.getInstance(Type.HaoYou);
			fragments[2] = HaoYouRiZhiFragment.getInstance(Type.WoDe);
		}
		
		for (RadioButton radioButton : radioButtons) {
			radioButton.setOnClickListener(this);
		}
		
		// The indicator spans one tab's width: on a 1080-pixel-wide screen with three buttons it
		// gets 360 pixels.
		iv_redline.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / radioButtons.size();
		// Runs onClick for the first button, so the first fragment is placed in the container and
		// the indicator moves to it before the user taps anything.
		radioButtons.get(0).performClick();/*模拟点击第一个按钮*/
	}

	@Override
	public void onClick(View view) {
		/*Rg_rizhi组建的动画*/
		if(view.getParent() == rg_rizhi){
			/* 点击滑动动画,平移 */
			animateNavigationBar(iv_redline, view.getX()).start();
			
			switchFragment(rl_container.getId(), fragments[radioButtons.indexOf(view)]);/*参数：第一个包裹fragment的容器，整个FrameLayout rl_container,第二个替换的fragment*/
		}/*点击回退按钮*/
		else if(view == iv_return){
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}/*点击添加日志*/
		else if(view == iv_menu){
			startActivity(new Intent(this, XinJianRiZhiActivity.class));
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.rizhi, menu);
		
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		// Same action as tapping iv_menu in onClick.
		case R.id.menu_xinjianrizhi:
			startActivity(new Intent(this, XinJianRiZhiActivity.class));
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		default:
			break;
		}

		return super.onMenuItemSelected(featureId, item);
	}

}

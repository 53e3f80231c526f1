/*
 * Main Weibo screen with four tabs. Each tab is matched by list index to a fragment shown in
 * fl_container, so radioButtons and fragments must stay in the same order. A tab click slides a
 * red underline under the tab and swaps in its fragment. The edit and search icons set isType and
 * open the options menu, whose items onPrepareOptionsMenu rebuilds each time and
 * onMenuItemSelected turns into screen launches.
 */
package com.dorvevan.dayi.modules.weibo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.haoyou.SouSuoHaoYouActivity;
import com.dorvevan.dayi.modules.pm.ContactsActivity;
import com.dorvevan.dayi.modules.weibo.fragment.GuangChangFragment2;
import com.dorvevan.dayi.modules.weibo.fragment.HuaTiFragment;
import com.dorvevan.dayi.modules.weibo.fragment.WeiBoHaoYaoFragment2;
import com.dorvevan.dayi.modules.weibo.fragment.WeiBoWoDeFragment2;

import java.util.ArrayList;

public class WeiBoActivity extends DaYiActivity implements View.OnClickListener {
	// 微博主页面
	private RadioGroup rg_yiyouquan;
	private ImageView iv_redline, iv_fanhui, iv_search, iv_bianji;
	private ArrayList<RadioButton> radioButtons;
	private boolean isType;
	private FrameLayout fl_container;
	private Fragment[] fragments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo);

		radioButtons = new ArrayList<RadioButton>(4);
		radioButtons.add((RadioButton) findViewById(R.id.rb_guangchang));
		radioButtons.add((RadioButton) findViewById(R.id.rb_huati));
		radioButtons.add((RadioButton) findViewById(R.id.rb_haoyouweibo));
		radioButtons.add((RadioButton) findViewById(R.id.rb_wode));
		fragments = new Fragment[4];
		fragments[0] = new GuangChangFragment2();
		fragments[1] = new HuaTiFragment();
		
		fragments[2] = new WeiBoHaoYaoFragment2();
		fragments[3] = WeiBoWoDeFragment2.getInstance();
		
		rg_yiyouquan = (RadioGroup) findViewById(R.id.rg_yiyouquan);

		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		iv_redline = (ImageView) findViewById(R.id.iv_redline);
		iv_fanhui = (ImageView) findViewById(R.id.iv_fanhui);
		iv_search = (ImageView) findViewById(R.id.iv_search);
		iv_bianji = (ImageView) findViewById(R.id.iv_bianji);

		// The underline is one tab wide, for example 1080 / 4 = 270 px on a 1080 px screen.
		iv_redline.getLayoutParams().width = getResources()
				.getDisplayMetrics().widthPixels / radioButtons.size();// 设置红线的宽度

		iv_bianji.setOnClickListener(this);
		iv_fanhui.setOnClickListener(this);
		iv_search.setOnClickListener(this);
		
		for (RadioButton radioButton : radioButtons) {
			radioButton.setOnClickListener(this);
		}
		
		// Clicking the first tab at startup shows its fragment and places the underline through
		// the normal click path.
		radioButtons.get(0).performClick();
	}

	@Override
	public void onClick(View v) {
		
		// Tabs are recognised by having the RadioGroup as their parent; other views fall to the
		// checks below.
		if(v.getParent()==rg_yiyouquan){
		
			iv_redline
			.animate()
			.translationX(v.getX())
			.setDuration(
					getResources().getInteger(
							android.R.integer.config_longAnimTime))
			.setInterpolator(new AccelerateDecelerateInterpolator())
			.start();
			switchFragment(fl_container.getId(),
					fragments[radioButtons.indexOf(v)]);
		}else if (v == iv_fanhui) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == iv_bianji) {
			// isType must be set before openOptionsMenu, because onPrepareOptionsMenu reads it to
			// pick which items to show.
			isType = false;
			openOptionsMenu();
		}else if(v== iv_search){
			isType = true;
			openOptionsMenu();
		}
		
		
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is cleared first so that items from the previous opening do not pile up.
		menu.clear();

		if (isType) {

			menu.add(0, 0, 0, "找微博");
			menu.add(0, 1, 1, "找人");
			menu.add(0, 2, 2, "取消");
		} else {

			// Item ids 0 to 5 are unique across both groups, so one switch in onMenuItemSelected
			// handles every item.
			menu.add(1, 3, 0, "新建微博");
			menu.add(1, 4, 1, "新建私信");
			menu.add(1, 5, 2, "取消");
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		Intent i = null;
		switch (item.getItemId()) {
		case 0:
			i = new Intent(this, XuanZeHaoYouActivity.class).putExtra(
					"turn_page", Page.SOUSUO_WEIBO);
			startActivity(i);
			break;
		case 1:
			i = new Intent(this, SouSuoHaoYouActivity.class)
					.putExtra("turn_page", Page.SOUSUO_REN);

			startActivity(i);

			break;
		case 2:

			break;
		case 3:

			// Starting through fragments[3] sends the new-post result back to that fragment, under
			// request code 145.
			startActivityFromFragment(fragments[3], new Intent(this,
					XinJianWeiBoActivity.class), 145);

			break;
		case 4:
			startActivity(new Intent(this, ContactsActivity.class));
			break;
		// Both cancel items, 2 and 5, only let the menu close.
		case 5:

			break;
		default:
			Log.d("test1", "dddd");
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}
}

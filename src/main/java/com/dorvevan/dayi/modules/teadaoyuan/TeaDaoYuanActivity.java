/*
 * Hosts a VideoFragment and a DataFragment under a bottom bar of two tabs, with a right-side
 * sliding menu of five categories. findView builds the sliding menu and looks up the views, init
 * creates the fragments and sizes the red indicator and the menu, and registeredEvents routes the
 * tab, menu, back and category clicks to onClick. init reads views that findView looks up, so
 * findView must run first. onClick switches the shown fragment when a tab is tapped, and when a
 * category is chosen it passes the 1-based type id to both fragments.
 */
package com.dorvevan.dayi.modules.teadaoyuan;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.teadaoyuan.fragment.DataFragment;
import com.dorvevan.dayi.modules.teadaoyuan.fragment.VideoFragment;
import com.dorvevan.dayi.utils.MathConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TeaDaoYuanActivity extends BaseActivity implements View.OnClickListener{
	/**侧滑菜单*/
	private SlidingMenu slidingMenu;
	/**底部RadioGroup*/
	private RadioGroup rg_teadaoyuan;//底部导航按钮容器
	private List<RadioButton> radioButtons;//用于循环设置监听
	private Fragment[] fragments;
	private ImageView iv_redline;//底部标签的红线
	private FrameLayout fl_container;
	/**侧滑菜单的Button*/
	private List<RadioButton> menus;//用于循环设置监听
	private TextView btFenlei;//分类按钮
	private List<ImageView> dividers;
	private RadioGroup rg_menu;//侧滑菜单的按键容器
	/**标题栏*/
	private ImageView iv_fanhui;//返回按钮
	/**
	 * 记录侧滑栏选中的分类
	 */
	private int typeid = 1;
	@Override
	public void findView() {
		/**创建侧滑菜单*/
		slidingMenu = new SlidingMenu(this);
		/**然后像activity一样设置contentView*/
		setContentView(slidingMenu);
		/**设置内容布局*/
		slidingMenu.setContent(R.layout.teadaoyuan_main_content);
		/**设置滑动模式为从右到左*/
		slidingMenu.setMode(SlidingMenu.RIGHT);
		/**设置触摸边缘让SlidingMenu可以拉出*/
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		/**设置滑动时界面的渐淡程度*/
		slidingMenu.setFadeDegree(new BigDecimal(1.0-MathConstants.GOLDEN_SECTION).floatValue());
		/**设置侧滑菜单布局*/
		slidingMenu.setMenu(R.layout.teadaoyuan_slidingmenu);
		
		radioButtons = new ArrayList<RadioButton>(2);
		radioButtons.add((RadioButton) findViewById(R.id.rb_video));
		radioButtons.add((RadioButton) findViewById(R.id.rb_data));
		menus = new ArrayList<RadioButton>(5);
		dividers = new ArrayList<ImageView>(5);
		menus.add((RadioButton) findViewById(R.id.radio0));
		menus.add((RadioButton) findViewById(R.id.radio1));
		menus.add((RadioButton) findViewById(R.id.radio2));
		menus.add((RadioButton) findViewById(R.id.radio3));
		menus.add((RadioButton) findViewById(R.id.radio4));
		dividers.add((ImageView)findViewById(R.id.iv0));
		dividers.add((ImageView)findViewById(R.id.iv1));
		dividers.add((ImageView)findViewById(R.id.iv2));
		dividers.add((ImageView)findViewById(R.id.iv3));
		dividers.add((ImageView)findViewById(R.id.iv4));
		rg_teadaoyuan = (RadioGroup) findViewById(R.id.rg_teadaoyuan);
		rg_menu = (RadioGroup) findViewById(R.id.rg_menu);
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		iv_redline = (ImageView) findViewById(R.id.iv_redline);
		iv_fanhui = (ImageView) findViewById(R.id.iv_fanhui);
		btFenlei = (TextView) findViewById(R.id.btFenlei);
	} 

	@Override
	public void init() {
		fragments = new Fragment[2];
		fragments[0] = new VideoFragment();
		fragments[1] = new DataFragment();
		// The red line is as wide as one tab, the screen width divided by the tab count; for
		// example, 1080 px over 2 tabs gives 540 px.
		iv_redline.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels/radioButtons.size();
		// The menu width is the screen width times one minus MathConstants.GOLDEN_SECTION,
		// truncated to an int by intValue.
		slidingMenu.setBehindWidth(new BigDecimal(getResources().getDisplayMetrics().widthPixels*(1.0-MathConstants.GOLDEN_SECTION)).intValue());
		/**默认点击第一个选项卡*/
		radioButtons.get(0).performClick();
		menus.get(0).setChecked(true);
		hideDividers(0);
	} 

	@Override
	public void registeredEvents() {
		iv_fanhui.setOnClickListener(this);
		btFenlei.setOnClickListener(this);
		for (RadioButton radioButton : radioButtons) {
			radioButton.setOnClickListener(this);
		}
		for (RadioButton radioButton : menus) {
			radioButton.setOnClickListener(this);
		}
	} 

	@Override
	public void onClick(View v) {
		// Bottom tabs and menu entries share this listener, so the parent group decides which
		// branch runs; the tab's index in radioButtons picks the matching fragment, 0 for video
		// and 1 for data.
		if (v.getParent() == rg_teadaoyuan) {
			animateNavigationBar(iv_redline, v.getX());
			switchFragment(fl_container.getId(), fragments[radioButtons.indexOf(v)]);
		}else if(v.getParent() == rg_menu){
			// A tap on a menu entry counts only while the menu is open.
			if (slidingMenu.isMenuShowing()) {
				if (v instanceof TextView) {
					btFenlei.setText(((TextView)v).getText());
				}
				int indexOf = menus.indexOf(v);
				hideDividers(indexOf);
				// Category ids are 1-based: the first entry gives typeid 1 and the fifth gives 5,
				// and the id is sent to both fragments as a string.
				typeid = indexOf+1;
				slidingMenu.toggle();
				((VideoFragment)fragments[0]).init(String.valueOf(typeid));
				((DataFragment)fragments[1]).init(String.valueOf(typeid));
				
			}
		}else if (v == iv_fanhui) {
			finish();
		}else if (v == btFenlei) {
			slidingMenu.toggle();
		}
	} 
	
	/**
	 * Hides the divider at the chosen index and the one before it, and keeps the rest visible; for
	 * index 2, dividers 1 and 2 go invisible, and for index 0 only divider 0 does.
	 */
	private void hideDividers(int except) {
		for (int i = 0; i < dividers.size(); i++) {
			dividers.get(i).setVisibility(i != except && i != except-1 ? View.VISIBLE : View.INVISIBLE);
		}
	}
}

/*
 * Shows a VideoFragment and a DataFragment as swipeable pages under a tab strip titled from
 * TITLES, with a right-side sliding menu of five categories. findView builds the sliding menu and
 * looks up the views, init links the ViewPager adapter to the tab strip and sizes the menu, and
 * registeredEvents sends the back, category and menu-entry clicks to onClick. init reads views
 * that findView looks up, so findView must run first. Choosing a category while the menu is open
 * updates the category button, the dividers and typeid, closes the menu and passes the 1-based id
 * to both fragments.
 */
package com.dorvevan.dayi.modules.teadaoyuan;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.teadaoyuan.fragment.DataFragment;
import com.dorvevan.dayi.modules.teadaoyuan.fragment.VideoFragment;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;
import com.dorvevan.dayi.utils.MathConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TeaDaoYuanActivity2 extends BaseActivity implements View.OnClickListener{
	/**侧滑菜单*/
	private SlidingMenu slidingMenu;
	private PagerSlidingTabStrip psts;//满屏幕显示tab
	private ViewPager vp;
	private Fragment[] fragments;
	/**
	 * Holds one tab title per page, in the same order as the fragments array, so the video page
	 * comes first.
	 */
	public static final String[] TITLES = {"视频专区","资料专区"};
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
	/**
	 * Holds the height given to each menu entry, taken in init from the intrinsic height of the
	 * nav drawable.
	 */
	private int titleHight;
	@Override
	public void findView() {
		/**创建侧滑菜单*/
		slidingMenu = new SlidingMenu(this);
		/**然后像activity一样设置contentView*/
		setContentView(slidingMenu);
		/**设置内容布局*/
		slidingMenu.setContent(R.layout.teadaoyuan_main_content2);
		
		psts = (PagerSlidingTabStrip)findViewById(R.id.viewpager_title);
		vp = (ViewPager) findViewById(R.id.viewpager);
		/**设置滑动模式为从右到左*/
		slidingMenu.setMode(SlidingMenu.RIGHT);
		/**设置触摸边缘让SlidingMenu可以拉出*/
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		/**设置滑动时界面的渐淡程度*/
		slidingMenu.setFadeDegree(new BigDecimal(1.0-MathConstants.GOLDEN_SECTION).floatValue());
		/**设置侧滑菜单布局*/
		slidingMenu.setMenu(R.layout.teadaoyuan_slidingmenu);
		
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
		rg_menu = (RadioGroup) findViewById(R.id.rg_menu);
		iv_fanhui = (ImageView) findViewById(R.id.iv_fanhui);
		btFenlei = (TextView) findViewById(R.id.btFenlei);
	} 

	@Override
	public void init() {
		fragments = new Fragment[2];
		fragments[0] = new VideoFragment();
		fragments[1] = new DataFragment();
		// The pager gets its adapter before the tab strip is bound to it, so the strip can read
		// the page count and titles from it.
		vp.setAdapter(new DaYiFragmentPageAdapter(getSupportFragmentManager(), fragments, TITLES));
		psts.setTextSize(getResources().getDimensionPixelSize(R.dimen.indicator_textsize));
		psts.setViewPager(vp);
		slidingMenu.setBehindWidth(new BigDecimal(getResources().getDisplayMetrics().widthPixels*(1.0-MathConstants.GOLDEN_SECTION)).intValue());
		menus.get(0).setChecked(true);
		hideDividers(0);
		Drawable navDrawable = getResources().getDrawable(R.drawable.nav);
		titleHight = navDrawable.getIntrinsicHeight();
		// A single LayoutParams object, full width and titleHight tall, is applied to all five
		// menu entries.
		RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, titleHight);
		for (RadioButton radioButton : menus) {
			radioButton.setLayoutParams(params);
		}
		psts.setBackgroundColor(Color.WHITE);
	} 

	@Override
	public void registeredEvents() {
		iv_fanhui.setOnClickListener(this);
		btFenlei.setOnClickListener(this);
		for (RadioButton radioButton : menus) {
			radioButton.setOnClickListener(this);
		}
	} 

	@Override
	public void onClick(View v) {
		// Menu entries are recognised by their parent group and count only while the menu is open;
		// a tap on the entry at index 3 sets typeid 4.
		if(v.getParent() == rg_menu){
			if (slidingMenu.isMenuShowing()) {
				if (v instanceof TextView) {
					btFenlei.setText(((TextView)v).getText());
				}
				int indexOf = menus.indexOf(v);
				hideDividers(indexOf);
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
	 * Hides divider except and divider except-1 and shows the rest; with except 3, dividers 2 and
	 * 3 go invisible while 0, 1 and 4 stay visible.
	 */
	private void hideDividers(int except) {
		for (int i = 0; i < dividers.size(); i++) {
			dividers.get(i).setVisibility(i != except && i != except-1 ? View.VISIBLE : View.INVISIBLE);
		}
	}
}

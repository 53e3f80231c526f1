/*
 * Hosts a four-page microblog screen: a tab strip over a ViewPager that shows the square, topics,
 * followed and own-posts fragments, plus two popup menus opened from the edit and search icons.
 * onCreate builds the fragments, binds them with TITLES to the pager adapter, links the tab strip
 * to the pager and creates both popups with this activity as their item listener. onClick sends
 * the back icon to finish and the other icons to a popup. onItemClick works out which popup fired
 * and starts the matching screen.
 */
package com.dorvevan.dayi.modules.weibo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import com.astuetz.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.haoyou.SouSuoHaoYouActivity;
import com.dorvevan.dayi.modules.pm.ContactsActivity;
import com.dorvevan.dayi.modules.weibo.fragment.GuangChangFragment2;
import com.dorvevan.dayi.modules.weibo.fragment.HuaTiFragment;
import com.dorvevan.dayi.modules.weibo.fragment.WeiBoHaoYaoFragment2;
import com.dorvevan.dayi.modules.weibo.fragment.WeiBoWoDeFragment2;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;
import com.dorvevan.dayi.utils.DaYiMenuCompat;

/**
 * @see WeiBoWoDeFragment2
 * @see GuangChangFragment2
 * @see HuaTiFragment
 * @see WeiBoHaoYaoFragment2
 * 
 */
public class WeiBoActivity2 extends DaYiActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Menu labels double as the case keys in onItemClick, so renaming a label changes both what
	 * the popup shows and which branch matches.
	 */
	public static final String MENU_NEW_WEIBO = "新建微博";
	public static final String MENU_NEW_PM = "新建私信";

	/**
	 * Tab labels in the same order as the fragments array built in onCreate; both go to the pager
	 * adapter together, so they must keep the same length and order.
	 */
	public static final String[] TITLES = { "广场", "话题", "关注微博", "我的" };
	public static final String MENU_FIND_PERSON = "找人";
	public static final String MENU_FIND_WEIBO = "找微博";
	public static final String[] FIND_MENU = { MENU_FIND_WEIBO,
			MENU_FIND_PERSON };
	public static final String[] EDIT_MENU = { MENU_NEW_WEIBO, MENU_NEW_PM };
	private PagerSlidingTabStrip psts;
	private ViewPager vp;

	private ImageView iv_fanhui;
	private ImageView iv_search;
	private ImageView iv_bianji;

	private Fragment[] fragments;

	private ListPopupWindow lpwEdit;
	private DaYiMenuCompat.BaseMenuAdapter lpwEditAdapter;
	private ListPopupWindow lpwFind;
	private DaYiMenuCompat.BaseMenuAdapter lpwFindAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weibo2);

		psts = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
		vp = (ViewPager) findViewById(R.id.viewpager);

		fragments = new Fragment[4];
		fragments[0] = new GuangChangFragment2();
		fragments[1] = new HuaTiFragment();
		fragments[2] = new WeiBoHaoYaoFragment2();
		fragments[3] = WeiBoWoDeFragment2.getInstance();

		// 找到页面的控件
		iv_fanhui = (ImageView) findViewById(R.id.iv_fanhui);
		iv_search = (ImageView) findViewById(R.id.iv_search);
		iv_bianji = (ImageView) findViewById(R.id.iv_bianji);

		// 设置监听
		iv_bianji.setOnClickListener(this);
		iv_fanhui.setOnClickListener(this);
		iv_search.setOnClickListener(this);

		// 设置适配器
		vp.setAdapter(new DaYiFragmentPageAdapter(this
				.getSupportFragmentManager(), fragments, TITLES));

		// 设置标题的字体大小
		psts.setTextSize(this.getResources().getDimensionPixelSize(
				R.dimen.indicator_textsize));
		// 设置标题
		psts.setViewPager(vp);

		// 编辑的menu
		lpwEditAdapter = new DaYiMenuCompat.BaseMenuAdapter(EDIT_MENU, this.getLayoutInflater());
		// Both popups are anchored to the same R.id.sp view and share this activity as item
		// listener; onItemClick tells them apart by their list views.
		lpwEdit = DaYiMenuCompat.createMenu(
				this.findViewById(R.id.sp), lpwEditAdapter);
		lpwEdit.setOnItemClickListener(this);

		// 查询的menu
		lpwFindAdapter = new DaYiMenuCompat.BaseMenuAdapter(FIND_MENU, this.getLayoutInflater());
		lpwFind = DaYiMenuCompat.createMenu(
				this.findViewById(R.id.sp), lpwFindAdapter);
		lpwFind.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Views are compared by reference, so only the three icons wired in onCreate reach a
		// branch and any other view is ignored.
		if (v == iv_fanhui) {
			this.finish();
			this
					.overridePendingTransition(android.R.anim.fade_in,
							android.R.anim.fade_out);
		} else if (v == iv_bianji) {
			lpwEdit.show();
		} else if (v == iv_search) {
			lpwFind.show();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The parent is matched against each popup's own list view to decide which menu fired;
		// position then indexes that menu's adapter.
		if (parent == lpwEdit.getListView()) {
			// 编辑的item
			switch (lpwEditAdapter.getItem(position)) {
			case MENU_NEW_WEIBO:
				// Started through the fourth fragment with request code 145, so the support
				// fragment framework returns the result to that fragment's onActivityResult rather
				// than to this activity's.
				this.startActivityFromFragment(fragments[3], new Intent(this,
						XinJianWeiBoActivity.class), 145);
				MobclickAgent.onEvent(this, "frequency_create_native_weibo");
				break;

			case MENU_NEW_PM:
				startActivity(new Intent(this, ContactsActivity.class));
				break;

			default:
				break;
			}
			// Dismissed after every click in this menu, even when no label matches.
			lpwEdit.dismiss();
		} else if (parent == lpwFind.getListView()) {
			// 查询的meun
			switch (lpwFindAdapter.getItem(position)) {
			case MENU_FIND_PERSON:
				// The turn_page extra tells the target screen which search page to open; finding
				// people and finding weibo start different activities.
				startActivity(new Intent(this, SouSuoHaoYouActivity.class)
						.putExtra("turn_page", Page.SOUSUO_REN));
				break;

			case MENU_FIND_WEIBO:
				startActivity(new Intent(this, XuanZeHaoYouActivity.class)
						.putExtra("turn_page", Page.SOUSUO_WEIBO));
				break;

			default:
				break;
			}
			lpwFind.dismiss();
		}
	}

}

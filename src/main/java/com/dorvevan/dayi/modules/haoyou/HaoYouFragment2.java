/*
 * Tabbed friends screen: a ViewPager backed by DaYiFragmentPageAdapter pages through two child
 * fragments, titled by TITLES and shown as tabs by PagerSlidingTabStrip. The search icon starts
 * ContactsActivity and logs an analytics event. The add icon builds a popup list with two entries
 * anchored at R.id.sp. Picking an entry starts the matching activity and closes the popup.
 * onResume and onPause mark the page start and end for MobclickAgent.
 */
package com.dorvevan.dayi.modules.haoyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import com.astuetz.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.kuaijiegongneng.fangweichaxun.two_dimensional_code_test.CaptureActivity;
import com.dorvevan.dayi.modules.pm.ContactsActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;
import com.dorvevan.dayi.utils.DaYiMenuCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaoYouFragment2 extends DaYiFragment implements View.OnClickListener,AdapterView.OnItemClickListener{

	private ImageView iv_search;
	private PagerSlidingTabStrip psts;
	private ViewPager vp;
	/**
	 * 该Fragment所包含的两个Fragment,0:HaoYouDongTaiFragment;1:HaoYouLieBiaoFragment;
	 */
	private Fragment[] fragments;
	/**
	 * Returns null until onViewCreated has built the array.
	 */
	public Fragment[] getFragments() {
		return fragments;
	}

	private ListPopupWindow lpw1;
	private ImageView add_friendsearch;
	private List<String> menus1;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter1;
	
	/**
	 * Order must match the fragments array, since the adapter gets both and index i of each
	 * describes the same page.
	 */
	public static final String[] TITLES = { "好友动态", "好友列表" };

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_haoyou2, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		psts = (PagerSlidingTabStrip) view.findViewById(R.id.viewpager_title);
		vp = (ViewPager) view.findViewById(R.id.viewpager);
		fragments = new Fragment[2];
		fragments[0] = HaoYouDongTaiFragment.getInstance(HaoYouDongTaiFragment.Type.HaoYou);
		fragments[1] = new HaoYouLieBiaoFragment();
		// Uses the child fragment manager, so the two pages are owned by this fragment and not by
		// the activity.
		vp.setAdapter(new DaYiFragmentPageAdapter(getChildFragmentManager(), fragments, TITLES));
		psts.setTextSize(getResources().getDimensionPixelSize(R.dimen.indicator_textsize));
		psts.setViewPager(vp);
		
		
		iv_search = (ImageView) view.findViewById(R.id.iv_search);
		add_friendsearch = (ImageView) view.findViewById(R.id.add_friendsearch);

		iv_search.setOnClickListener(this);
		add_friendsearch.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same class-name key, so each visible period
		// is reported as one page view.
		MobclickAgent.onPageStart(HaoYouFragment2.class.getName());
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(HaoYouFragment2.class.getName());
	}

	@Override
	public void onClick(View v) {
			if (v == iv_search) {
				startActivity(new Intent(getActivity(), ContactsActivity.class)
						.putExtra("data", 1));
				TextHelper.showAnim(getActivity());
				MobclickAgent.onEvent(getActivity(), "frequency_action_search_relationship");
			} else if (v == add_friendsearch) {
				// List, adapter and popup are rebuilt on every click, and lpw1 always refers to
				// the latest popup, which onItemClick checks against.
				menus1 = new ArrayList<String>();
				menus1.add("添加好友");
				menus1.add("扫一扫");
				menuadapter1 = new DaYiMenuCompat.BaseMenuAdapter(menus1, getActivity().getLayoutInflater());
				// The popup is anchored to the view with id sp inside this fragment's layout.
				lpw1 = DaYiMenuCompat.createMenu(getView().findViewById(R.id.sp), menuadapter1);
				lpw1.setOnItemClickListener(this);
				lpw1.show();
				
			}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only clicks from the popup's own list are handled; this callback is set on lpw1 just
		// before show(), so lpw1 is set here.
		if(parent == lpw1.getListView()){
			// The switch on a String compares with equals, so the case labels must match the texts
			// added to menus1 in onClick; any other text only dismisses the popup.
			switch (menuadapter1.getItem(position)) {
			case "添加好友":
				startActivity(new Intent(getActivity(),
						SouSuoHaoYouActivity.class));
				TextHelper.showAnim(getActivity());
				break;
			case "扫一扫":
				startActivity(new Intent(getActivity(), CaptureActivity.class)
						.putExtra("turn_page", Page.THIRD_USERCENTER));// 二维码测试
				TextHelper.showAnim(getActivity());
				// Only the scan path logs an add-relationship event, with the pathway parameter
				// set to the QR-code route.
				Map<String, String> haoyou = new HashMap<String, String>();
				haoyou.put("pathway", "two-dimension_code");
				MobclickAgent.onEvent(getActivity(), "viewer_path_action_add_relationship", haoyou);
				break;
			}
			lpw1.dismiss();
		}}

}

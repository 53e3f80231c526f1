/*
 * Shows the same four 一游圈 pages as a swipeable ViewPager under a PagerSlidingTabStrip header,
 * titled by TITLES in the same order as the fragments array. Page changes reach onPageSelected,
 * which shows the location label only on page 1 (同城会). Tapping the label fetches the area list one
 * request at a time, adds a 附近 entry under key "*", and opens YiYouQuanAreaPickActivity2; request
 * code 103 later refreshes the label from the area stored on the User singleton. MainActivity
 * switches pages through turnFragment, and the 同城会 fragment pushes location fixes through
 * onLocationChanged.
 */
package com.dorvevan.dayi.modules.yiyouquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.baidu.location.BDLocation;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.DaQuShuXing;
import com.dorvevan.dayi.bean.entity.yiyouquan.DiQuLieBiao;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.QuanZiFragment;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.TongChengHuiFragment;
import com.dorvevan.dayi.modules.yiyouquan.remenhuodong.ReMenHuoDongFragment;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;

/**
 * 一游圈 ，包含四个子选页，在首页底部的导航条作为其中一页。
 * 继承自 {@link DaYiFragment}
 * 实现了 {@link android.view.View.OnClickListener} 接口<br>
 * 实现了 {@link MainActivity.TurnFragment} 接口<br>
 */
public class YiYouQuanFragment2 extends DaYiFragment implements View.OnClickListener, MainActivity.TurnFragment,
		TongChengHuiFragment.OnRequestLocation, ViewPager.OnPageChangeListener {
	/**
	 * Tab titles, matched by index to the fragments array passed to the adapter; index 1 is the
	 * page that shows the location label.
	 */
	public static final String[] TITLES = { "圈子", "同城会", "益工联盟", "热门活动"};
	private PagerSlidingTabStrip psts;
	/** 当前选页外框 */
	private ViewPager vp;
	/** 搜索图标 */
	private ImageView iv_sousuo;
	/** 位置button */
	private TextView tv_weizhi;

	/** 		选页fragment集合 */
	private Fragment[] fragments;
	private YiYouQuan yiYouQuan;
	private RequestHandle requestHandle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_yiyouquan2, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		psts = (PagerSlidingTabStrip) view.findViewById(R.id.viewpager_title);
		vp = (ViewPager) view.findViewById(R.id.viewpager);
		fragments = new Fragment[4];
		fragments[0] = QuanZiFragment.getInstance(QuanZiFragment.Type.QuanZi);
		fragments[1] = new TongChengHuiFragment();
		fragments[2] = QuanZiFragment.getInstance(QuanZiFragment.Type.YiGongLianMeng);
		fragments[3] = new ReMenHuoDongFragment();
		// The child fragment manager is used because the pages are nested inside this fragment.
		vp.setAdapter(new DaYiFragmentPageAdapter(getChildFragmentManager(), fragments, TITLES));
		psts.setTextSize(getResources().getDimensionPixelSize(R.dimen.indicator_textsize));
		psts.setViewPager(vp);
		// The listener is set on the strip, not the pager, because setViewPager makes the strip
		// the pager's listener and the strip forwards page events on.
		psts.setOnPageChangeListener(this);
		tv_weizhi = (TextView) view.findViewById(R.id.tv_weizhi);
		iv_sousuo = (ImageView) view.findViewById(R.id.iv_sousuo);
		iv_sousuo.setOnClickListener(this);
		((TongChengHuiFragment) fragments[1]).setLocation(this);

		((MainActivity) getActivity()).setTurnFragment(this);

		if (User.getInstance().getLocation() != null)
			tv_weizhi.setText(chuLiChengShi(User.getInstance().getLocation()));
		tv_weizhi.setOnClickListener(this);
		// Hidden at start; onPageSelected shows it only when page 1 is selected.
		tv_weizhi.setVisibility(View.GONE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(getActivity());
		// Without arguments the pager stays on page 0; with them it scrolls to init_page.
		if (getArguments() != null) {
			int initIndex = getArguments().getInt("init_page", 0);
			vp.setCurrentItem(initIndex, true);
		}
	}

	@Override
	public void onClick(View v) {
		if(v == iv_sousuo) {
			Intent intent = new Intent(getActivity(), SouSuoActivity.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if(v == tv_weizhi) {
			// Only one area-list request runs at a time; taps while it is pending are ignored.
			if(requestHandle == null || requestHandle.isFinished())
				requestHandle = yiYouQuan.diQuLieBiao(String.valueOf(0), handlerare);
		}
	}

	@Override
	public void onRequesting() {

	}

	private DaYiHttpJsonResponseHandler<DiQuLieBiao> handlerare = new DaYiHttpJsonResponseHandler<DiQuLieBiao>() {
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				DiQuLieBiao errorResponse) {

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, DiQuLieBiao response) {
			if (response != null && !response.list.isEmpty()) {
				// areas is the same map as response.list, so the added entry is part of what is
				// sent to the picker.
				TreeMap<String, List<DaQuShuXing>> areas = response.list;
				// An extra entry with city id 0 and the name 附近; its key "*" sorts before any
				// digit, letter or Chinese key in the TreeMap, so it comes ahead of them in key
				// order.
				DaQuShuXing all = new DaQuShuXing();
				all.cityid = String.valueOf(0);
				all.cityname = "附近";
				areas.put("*", Arrays.asList(new DaQuShuXing[]{all}));

				startActivityForResult(new Intent(getActivity(), YiYouQuanAreaPickActivity2.class).putExtra("area",
						response.list), 103);
				YiYouQuanFragment2.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}

	};

	/** 点击底部导航切换页，实现接口{@link MainActivity.TurnFragment} */
	@Override
	public void turnFragment(int position) {
		// Smooth-scrolls to the page; a change of page reaches onPageSelected, which sets the
		// label's visibility.
		vp.setCurrentItem(position, true);
	}

	@Override
	public void onLocationChanged(BDLocation bdLocation) {
		tv_weizhi.setText(chuLiChengShi(bdLocation));
	}

	private String chuLiChengShi(BDLocation bdLocation) {
		return bdLocation == null ? "附近" : _chuLiChengShi(bdLocation.getCity());
	}

	private String chuLiChengShi2(DaQuShuXing daQuShuXing) {
		return daQuShuXing == null ? "附近" : _chuLiChengShi(daQuShuXing.cityname);
	}

	private String _chuLiChengShi(String city) {
		// An empty or null city yields 附近; otherwise each 市 is removed, e.g. 杭州市 becomes 杭州.
		return TextUtils.isEmpty(city) ? "附近" : city.replaceAll("市", "");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
			case 103:
				// resultCode and data are not read; the label is rebuilt from the User singleton's
				// area whenever one is set.
				if(User.getInstance().getDaQuShuXing() != null)
					tv_weizhi.setText(chuLiChengShi2(User.getInstance().getDaQuShuXing()));
				break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		//设置位置button, 仅同城会可见
		tv_weizhi.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}

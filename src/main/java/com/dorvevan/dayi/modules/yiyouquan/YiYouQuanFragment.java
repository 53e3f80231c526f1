/*
 * Hosts the four pages of 一游圈 in one frame, pairing the radio buttons in radioButtons with the
 * fragments in fragments by index, so button i shows fragments[i]. A tab click moves the red
 * indicator, swaps the container's fragment and shows the location label only on tab 1 (同城会).
 * Tapping the label fetches the area list and opens YiYouQuanAreaPickActivity2; request code 103
 * later refreshes the label from the User singleton. MainActivity switches tabs through
 * turnFragment, and the 同城会 fragment pushes location fixes through onLocationChanged.
 */
package com.dorvevan.dayi.modules.yiyouquan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * 一游圈 ，包含四个子选页，在首页底部的导航条作为其中一页。
 * 继承自 {@link DaYiFragment}
 * 实现了 {@link android.view.View.OnClickListener} 接口<br>
 * 实现了 {@link MainActivity.TurnFragment} 接口<br>
 */
public class YiYouQuanFragment extends DaYiFragment implements View.OnClickListener, MainActivity.TurnFragment,
		TongChengHuiFragment.OnRequestLocation {
	/** 选页入口 View */
	private RadioGroup rg_yiyouquan;
	/** 当前选页外框 */
	private FrameLayout fl_container;
	/** 搜索图标 */
	private ImageView iv_sousuo;
	/** 位置button */
	private TextView tv_weizhi;
	/** 选页container变化指示线 */
	private ImageView iv_redline;

	/** 选页入口集合 */
	private ArrayList<RadioButton> radioButtons;
	/** 		选页fragment集合 */
	private Fragment[] fragments;
	private YiYouQuan yiYouQuan;
	/**
	 * Handle of the latest area-list request, used to ignore label taps while one is still
	 * running.
	 */
	private RequestHandle requestHandle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_yiyouquan, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		rg_yiyouquan = (RadioGroup) view.findViewById(R.id.rg_yiyouquan);
		fl_container = (FrameLayout) view.findViewById(R.id.fl_container);
		// The order of adds here must match the fragments array below: onClick maps a button to a
		// page by index, and index 1 is treated as the 同城会 tab.
		radioButtons = new ArrayList<RadioButton>(4);
		fragments = new Fragment[4];
		radioButtons.add((RadioButton) view.findViewById(R.id.rb_quanzi));
		radioButtons.add((RadioButton) view.findViewById(R.id.rb_tongchenghui));
		radioButtons.add((RadioButton) view.findViewById(R.id.rb_yigonglianmeng));
		radioButtons.add((RadioButton) view.findViewById(R.id.rb_remenhuodong));
		fragments[0] = QuanZiFragment.getInstance(QuanZiFragment.Type.QuanZi);
		fragments[1] = new TongChengHuiFragment();
		fragments[2] = QuanZiFragment.getInstance(QuanZiFragment.Type.YiGongLianMeng);
		fragments[3] = new ReMenHuoDongFragment();
		iv_redline = (ImageView) view.findViewById(R.id.iv_redline);
		tv_weizhi = (TextView) view.findViewById(R.id.tv_weizhi);
		iv_sousuo = (ImageView) view.findViewById(R.id.iv_sousuo);
		iv_sousuo.setOnClickListener(this);
		((TongChengHuiFragment) fragments[1]).setLocation(this);

		for (RadioButton radioButton : radioButtons) {
			radioButton.setOnClickListener(this);
		}
		// The indicator is one tab wide: screen width divided by the four buttons, e.g. 1080 px
		// gives 270 px.
		iv_redline.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels / radioButtons.size();
		((MainActivity) getActivity()).setTurnFragment(this);

		if (User.getInstance().getLocation() != null)
			tv_weizhi.setText(chuLiChengShi(User.getInstance().getLocation()));
		tv_weizhi.setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(getActivity());
		// Without arguments the first tab opens through a simulated click, running the same path
		// as a user tap; with arguments the chosen tab is set up step by step here.
		if (getArguments() == null)
			radioButtons.get(0).performClick();
		else {
			int initIndex = getArguments().getInt("init_page", 0);
			switchFragment(fl_container.getId(), fragments[initIndex]);
			// Multiplying before dividing keeps integer precision: page 2 on a 1080 px screen puts
			// the line at 1080*2/4 = 540.
			iv_redline.setX(getResources().getDisplayMetrics().widthPixels * initIndex / radioButtons.size());
			radioButtons.get(initIndex).setChecked(true);
			tv_weizhi.setVisibility(initIndex == 1 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Only views whose direct parent is the radio group are tab buttons; the search icon and
		// the location label fall through to the checks below.
		if(v.getParent() == rg_yiyouquan) {
			//设置位置button, 仅同城会可见
			tv_weizhi.setVisibility(v == radioButtons.get(1) ? View.VISIBLE : View.GONE);

			animateNavigationBar(iv_redline, v.getX()).start();
			// indexOf relies on radioButtons and fragments being filled in the same order.
			switchFragment(fl_container.getId(), fragments[radioButtons.indexOf(v)]);
		}

		if(v == iv_sousuo) {
			Intent intent = new Intent(getActivity(), SouSuoActivity.class);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if(v == tv_weizhi) {
			// A new request starts only when none exists or the last one has finished, so repeated
			// taps do not stack requests.
			if(requestHandle == null || requestHandle.isFinished())
				requestHandle = yiYouQuan.diQuLieBiao(String.valueOf(0), handlerare);
		}
	}

	@Override
	public void onRequesting() {

	}

	/**
	 * On success with at least one area, the whole list goes to the picker under the "area" extra
	 * with request code 103, which onActivityResult matches.
	 */
	private DaYiHttpJsonResponseHandler<DiQuLieBiao> handlerare = new DaYiHttpJsonResponseHandler<DiQuLieBiao>() {
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				DiQuLieBiao errorResponse) {

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, DiQuLieBiao response) {
			if (response != null && !response.list.isEmpty()) {
				startActivityForResult(new Intent(getActivity(), YiYouQuanAreaPickActivity2.class).putExtra("area",
						response.list), 103);
				YiYouQuanFragment.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}

	};

	/** 点击底部导航切换页，实现接口{@link MainActivity.TurnFragment} */
	@Override
	public void turnFragment(int position) {
		// performClick updates the indicator, container and label exactly as a tap would.
		radioButtons.get(position).performClick();
	}

	@Override
	public void onLocationChanged(BDLocation bdLocation) {
		tv_weizhi.setText(chuLiChengShi(bdLocation));
	}

	/**
	 * Both label helpers fall back to 附近 when their source is null, then share _chuLiChengShi for
	 * the city text.
	 */
	private String chuLiChengShi(BDLocation bdLocation) {
		return bdLocation == null ? "附近" : _chuLiChengShi(bdLocation.getCity());
	}

	private String chuLiChengShi2(DaQuShuXing daQuShuXing) {
		return daQuShuXing == null ? "附近" : _chuLiChengShi(daQuShuXing.cityname);
	}

	/**
	 * An empty or null city also yields 附近; otherwise every 市 is removed, e.g. 杭州市 becomes 杭州.
	 */
	private String _chuLiChengShi(String city) {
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
}

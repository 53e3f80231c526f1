/*
 * Home screen for the tea section: on create it binds the back button, the search icon and four
 * category tiles to one click handler, sizes the image pager and asks the server for its images.
 * The image list is a single list object shared with the pager adapter, so the response handler
 * fills it in place and notifies the adapter instead of replacing it. Each tile opens its own
 * screen, and the discount tile goes through the location helper when the user has a known
 * location.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.ImageInfo;
import com.dorvevan.dayi.bean.entity.chichaqu.ShouYeImageList;
import com.dorvevan.dayi.modules.chichaqu.location.LocationHelper;
import com.dorvevan.dayi.modules.chichaqu.youhui.YouHuiActivity;
import com.dorvevan.dayi.modules.chichaqu.youhui.adapter.ViewPagerAdapter;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ChiChaQuShouYeActivity extends DaYiActivity implements View.OnClickListener {

	private ViewPager viewpager;
	// 搜索
	private ImageView iv_sousuo;
	// 返回
	private ImageView iv_return;
	// 推荐
	private RelativeLayout tv_tuijian;
	// 周边
	private RelativeLayout tv_zhoubian;
	// 优惠
	private RelativeLayout tv_youhui;
	// 收藏
	private RelativeLayout tv_shoucang;

	/**
	 * Adapter bound to listData; it is created once in init and the same list object must stay
	 * attached to it.
	 */
	private ViewPagerAdapter mAdapter;

	private List<ImageInfo> listData;

	private int height, width;

	private ChichaQu chichaqu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chichaqu_shouye);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		tv_tuijian = (RelativeLayout) findViewById(R.id.tv_tuijian);
		tv_tuijian.setOnClickListener(this);
		tv_zhoubian = (RelativeLayout) findViewById(R.id.tv_zhoubian);
		tv_zhoubian.setOnClickListener(this);
		tv_youhui = (RelativeLayout) findViewById(R.id.tv_youhui);
		tv_youhui.setOnClickListener(this);
		tv_shoucang = (RelativeLayout) findViewById(R.id.tv_shoucang);
		tv_shoucang.setOnClickListener(this);
		// The pager must be looked up before init(), because init reads and rewrites its layout
		// params.
		viewpager = (ViewPager) findViewById(R.id.viewPager);
		init();
		iv_sousuo = (ImageView) findViewById(R.id.iv_sousuo);
		iv_sousuo.setOnClickListener(this);
	}

	private void init() {

		width = getResources().getDisplayMetrics().widthPixels;
		// The pager is half as tall as the screen is wide; for example, a 1080 px wide screen
		// gives a 540 px tall pager.
		height = (int) (0.5f * width);
		ViewGroup.LayoutParams params = viewpager.getLayoutParams();
		params.height = height;
		viewpager.setLayoutParams(params);
		chichaqu = new ChiChaQuImpl(this);
		listData = new ArrayList<ImageInfo>();
		mAdapter = new ViewPagerAdapter(listData, ChiChaQuShouYeActivity.this);
		viewpager.setAdapter(mAdapter);
		// The image request is sent once per onCreate, and its reply is handled by the handler
		// field below.
		chichaqu.chiChaQu$Phonto(handler);
	}

	/**
	 * Built as a field initializer, so it already exists when init() passes it to the request.
	 */
	private GsonHttpResponseHandler<ShouYeImageList> handler = new GsonHttpResponseHandler<ShouYeImageList>(this,
			ShouYeImageList.class, true) {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ShouYeImageList response,
				boolean fromCache) {
			// The list is emptied on every successful reply; only a reply whose errorcode equals
			// STATUS_SUCCESS refills it and notifies the adapter.
			listData.clear();
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				listData.addAll(response.listimg);
				mAdapter.notifyDataSetChanged();
			}
		}

		// A failed request changes nothing in the pager and shows nothing to the user.
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				ShouYeImageList errorResponse) {
		}
	};

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
		} else if (v == tv_tuijian) {
			Intent i = new Intent(this, TuiJianChaZhuangActivity2.class);
			startActivity(i);
			TextHelper.showAnim(this);
		} else if (v == tv_zhoubian) {
			Intent i = new Intent(this, ZhouBianChaZhuangActivity2.class);
			startActivity(i);
			TextHelper.showAnim(this);
		} else if (v == tv_youhui) {
			// With a stored location, the helper gets the city and the target class and handles
			// the navigation; without one, YouHuiActivity opens directly.
			if (User.getInstance().getLocation() != null) {
				LocationHelper.getInstance().intent2MyLocation(this, User.getInstance().getLocation().getCity(),
						YouHuiActivity.class);
			} else {
				Intent toYouhui = new Intent(this, YouHuiActivity.class);
				startActivity(toYouhui);
				TextHelper.showAnim(this);
			}
		} else if (v == iv_sousuo) {
			Intent i = new Intent(this, ChiChaQuSouSuoActivity.class);
			startActivity(i);
			TextHelper.showAnim(this);
		} else if (v == tv_shoucang) {
			Intent i = new Intent(this, ChiChaQuShouCangActivity.class);
			startActivity(i);
			TextHelper.showAnim(this);
		}
	}

}

/*
 * Hosts the app's main screen: four tab fragments switched by the bottom radio buttons, plus a
 * shortcut button that opens another activity for a result whose returned Page selects a tab
 * through turn2position. It also starts Baidu location updates, and reports each fix to the server
 * through DengLuZhuCe. It sets up Umeng analytics and update checks, starts Baidu push, and shows
 * badge counts that are loaded at startup and reloaded whenever a broadcast with action package
 * name plus "push" arrives. Tab switching shares mPreIndex and umengEvent between onClick and
 * turn2position, and onCreate must fill navigation and fragments before its first performClick.
 */
package com.dorvevan.dayi.modules;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.android.pushservice.PushManager;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.database.dayi.userinfo.UserInfoDAO;
import com.dorvevan.dayi.modules.chichaqu.ZhouBianChaZhuangFragment;
import com.dorvevan.dayi.modules.chichaqu.youhui.badge.BadgeViews;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.framework.TurnPage;
import com.dorvevan.dayi.modules.gerenzhongxin.GeRenZhongXinFragment2;
import com.dorvevan.dayi.modules.gerenzhongxin.usernumhelper.UserNumHelper;
import com.dorvevan.dayi.modules.haoyou.HaoYouFragment2;
import com.dorvevan.dayi.modules.haoyou.HaoYouLieBiaoFragment;
import com.dorvevan.dayi.modules.hudongguangchang.ShouYeFragment;
import com.dorvevan.dayi.modules.kuaijiegongneng.Activity_KuaiJieGongNeng2;
import com.dorvevan.dayi.modules.user.CollectHandler;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;
import com.dorvevan.dayi.service.DaYiService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends DaYiActivity implements View.OnClickListener,
		TurnPage, BDLocationListener, UserNumHelper.OnShowViewListener,
		UserNumHelper.OnShowHaoYouViewListener {
	/**
	 * Indexes match navigation: 0 ShouYeFragment, 1 ZhouBianChaZhuangFragment, 2 HaoYouFragment2,
	 * 3 GeRenZhongXinFragment2.
	 */
	private Fragment fragments[];
	private RadioGroup rg_bottom;
	private ArrayList<RadioButton> navigation;
	private ImageButton ib_lnk;
	private DengLuZhuCe dengLuZhuCe;
	private BadgeViews<ImageView> badgeHaoYou;
	private BadgeViews<ImageView> badgeWode;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK from request 104, the shortcut screen, is handled. ZHOUBIAN and
		// TONGCHENGHUI both lead to tab 1 with child page 1, and any other Page value does
		// nothing.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 104:
				Serializable page = data.getSerializableExtra("turn_page");
				if (page != null && page instanceof Page) {
					switch ((Page) page) {
					case ZHOUBIAN:
						turn2position( 1,1);
						break;
					case TONGCHENGHUI:
						turn2position(1, 1);
						break;
					}
				}
				break;
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Sends the whole task to the background instead of finishing, so this activity and its
		// fragments stay alive.
		moveTaskToBack(true);
	}

	@Override
	public void onClick(View v) {
		// 监听导航按钮的点击，切换显示的Fragment并暂停先前显示的Fragment
		if (v.getParent() == rg_bottom) {
			// ib_lnk sits in rg_bottom but is not in navigation, so it must be caught here;
			// indexOf would give -1 for it.
			if (v == ib_lnk) {
				startActivityForResult(new Intent(this,
						Activity_KuaiJieGongNeng2.class),
						104);
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			} else {
				int index = navigation.indexOf(v);
				// mPreIndex is -1 on the first click, so nothing is paused then; otherwise a
				// previous tab that is still resumed gets onPause called directly.
				if (mPreIndex != -1 && mPreIndex != index) {
					final Fragment pre = fragments[mPreIndex];
					if (pre.isResumed()) {
						pre.onPause();
					}
				}
				final Fragment fragment = fragments[index];
				switchFragment(R.id.rl_content, fragment);
				// Re-selecting a tab that is already resumed calls its onResume again after 200 ms
				// so it can refresh.
				if (fragment.isResumed()) {
					// 延迟重新调用已显示Fragment的onResume
					v.postDelayed(new Runnable() {
						@Override
						public void run() {
							fragment.onResume();
						}
					}, 200);
				}
				mPreIndex = index;
				// turn2position clears umengEvent before its programmatic click, so only user taps
				// are counted; it is set back to true for the next click.
				if(umengEvent){
					if(fragment instanceof ZhouBianChaZhuangFragment){
						Map<String,String> map = new HashMap<String,String>();
							map.put("pathway","tabbar");
							MobclickAgent.onEvent(this, "viewer_path_nearby",map);
					}else if(fragment instanceof GeRenZhongXinFragment2){
						MobclickAgent.onEvent(this, "frequency_of_mine");
					}
				}
				umengEvent = true;
			}
		}
	}

	/**
	 * Index of the tab shown last, or -1 before any tab has been shown.
	 */
	private int mPreIndex = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dengLuZhuCe = new DengLuZhuCeImpl(this);
		setContentView(R.layout.activity_zhujiemian);
		// Add order fixes the tab indexes: rb_guangchang 0, rb_quanzi 1, rb_haoyou 2, rb_wode 3.
		navigation = new ArrayList<RadioButton>(4);
		rg_bottom = (RadioGroup) findViewById(R.id.rg_bottom);
		navigation.add((RadioButton) findViewById(R.id.rb_guangchang));
		navigation.add((RadioButton) findViewById(R.id.rb_quanzi));
		ib_lnk = (ImageButton) findViewById(R.id.ib_kuaijiefangshi);
		navigation.add((RadioButton) findViewById(R.id.rb_haoyou));
		navigation.add((RadioButton) findViewById(R.id.rb_wode));
		for (RadioButton radioButton : navigation) {
			radioButton.setOnClickListener(this);
		}
		ib_lnk.setOnClickListener(this);

		// Must be filled before performClick below, which runs onClick at once and reads
		// fragments[0].
		fragments = new Fragment[4];
		fragments[0] = new ShouYeFragment();
		fragments[1] = new ZhouBianChaZhuangFragment();
		fragments[2] = new HaoYouFragment2();
		fragments[2].setHasOptionsMenu(true);
		fragments[3] = new GeRenZhongXinFragment2();
		navigation.get(0).performClick();
		((ShouYeFragment) fragments[0]).setTurnPage(this);
		Global.getLocationClient(this).registerLocationListener(this);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.update(this);
		MobclickAgent.setDebugMode(true);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);
		Global.getLocationClient(this).start();
		// An immediate request is made only when the client is running and no location is cached
		// yet.
		if(Global.getLocationClient(this).isStarted() && User.getInstance().getLocation() == null)
			Global.getLocationClient(this).requestLocation();
        PushManager.startWork(getApplicationContext(), 
                0, 
                "YOUR_BAIDU_PUSH_API_KEY");
        // The second argument places each badge along rg_bottom; on a 1080 px wide screen the
        // friends badge goes at 1080/5+30 = 246.
        badgeWode = new UserNumHelper(this).ShowNumView(rg_bottom, 30);
        badgeHaoYou = new UserNumHelper(this).ShowNumView(rg_bottom, getResources().getDisplayMetrics().widthPixels/5+30);
        // Passing this as both listeners routes the loaded counts to onShowView and
        // onShouHaoYouView.
        new UserNumHelper(this).loadUserNum(User.getInstance().getUserId(this), null, this, null, this);
        IntentFilter theFilter = new IntentFilter();
        // The receiver registered here is unregistered in onDestroy.
        theFilter.addAction(getPackageName()+"push");//建立过滤器
        registerReceiver(push, theFilter);//注册此广播
        // 启动服务DaYiService
        startService(new Intent(this, DaYiService.class));
        }
	private BroadcastReceiver push = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A push reloads the badge counts and then refreshes the counters in the profile tab
			// (once that tab has been opened) and the friend list.
			new UserNumHelper(context).loadUserNum(User.getInstance().getUserId(context), null, MainActivity.this, null, MainActivity.this);
			// The profile tab refreshes only once it has been added, and the friend list is child
			// index 1 of HaoYouFragment2.
			if(fragments[3]!=null && fragments[3] instanceof GeRenZhongXinFragment2 && fragments[3].isAdded())
				((GeRenZhongXinFragment2)fragments[3]).pull2num();
			if(fragments[2] != null && fragments[2] instanceof HaoYouFragment2){
				Fragment[] ff = ((HaoYouFragment2)fragments[2]).getFragments();
				if(ff != null && ff[1] != null &&
						ff[1] instanceof HaoYouLieBiaoFragment){
					((HaoYouLieBiaoFragment)ff[1]).pull2num();
				}
			}
           }
	};
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes what onCreate set up: the listener is removed, the client is stopped if running,
		// and the receiver is unregistered.
		Global.getLocationClient(this).unRegisterLocationListener(this);
		if (Global.getLocationClient(this).isStarted()) {
			Global.getLocationClient(this).stop();
		}
		unregisterReceiver(push);
	}

	private long exitTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		 // Logs the address string only when the fix carries one.
		 if(bdLocation.hasAddr())
		 Log.v(getPackageName(), String.valueOf(bdLocation.getAddrStr()));
		User.getInstance().setLocation(bdLocation);
		// When the stored visibility for this user is true, the real latitude and longitude are
		// sent. Otherwise 200 is sent for both, a value outside the valid latitude and longitude
		// ranges.
		if (new UserInfoDAO(this).queryIsVisiblility(User.getInstance()
				.getUserId(this))) {
			dengLuZhuCe.newPosition(User.getInstance().getUserId(this),
					String.valueOf(bdLocation.getLatitude()),
					String.valueOf(bdLocation.getLongitude()),
					new CollectHandler(this));
		} else {
			dengLuZhuCe.newPosition(User.getInstance().getUserId(this),
					String.valueOf(200.d),
					String.valueOf(200.d), new CollectHandler(this));
		}
	}
	
	private TurnFragment turnFragment;
	/**
	 * A fragment can register this to be told which child page to show. While it is null,
	 * turn2position stores the page as the "init_page" argument instead.
	 */
	public interface TurnFragment{
		void turnFragment(int position);
	}
	public void setTurnFragment(TurnFragment turnFragment) {
		this.turnFragment = turnFragment;
	}
boolean umengEvent = true;
	@Override
	public void turn2position(int groupPosition, int childPosition) {
		umengEvent = false;
		navigation.get(groupPosition).performClick();
		if (turnFragment == null) {
			Bundle bundle = new Bundle();
			bundle.putInt("init_page", childPosition);
			fragments[groupPosition].setArguments(bundle);
		} else
			turnFragment.turnFragment(childPosition);
	}
	@Override
	public void onShowView(boolean isShow) {
		if(isShow)
		badgeWode.show();
		else
			badgeWode.hide();
	}
	@Override
	public void onShouHaoYouView(boolean isShow) {
		if(isShow)
			badgeHaoYou.show();
			else
				badgeHaoYou.hide();
	}
}

/*
 * Shows another user's profile: a header with avatar, name, level and follow count sits above four
 * tab fragments (activity, album, microblog, log), all loaded for the "uid" intent extra. onCreate
 * builds the fragments, measures the header and requests the user info. userInfohandler then fills
 * the header, tab counts and follow button, and stores userInfo, which onPrepareOptionsMenu reads
 * to build the menu. Fragments report list scrolls to onScroll, which slides the header up; on a
 * page change the new fragment is told how much header is showing. Follow, blacklist and
 * add-friend actions call network clients whose handlers update the button or reload the user
 * info.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.other_version;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.wode.SimpleUserInfoThird;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.framework.ScrollTabHolder;
import com.dorvevan.dayi.modules.framework.ScrollTabHolderFragment;
import com.dorvevan.dayi.modules.gerenzhongxin_third.addfriend.OnClickIntentAddFriendListener;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.XinJianSiXinActivity;
import com.dorvevan.dayi.modules.weibo.interfaces.TextToast;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.haoyou.HaoYou;
import com.dorvevan.dayi.network.haoyou.HaoYouImpl;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.AbsListViewCompat;
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

//第三人个人中心的主界面
//界面组成:
//文字动态:标题,动态列表
//相册:照片list
//微博:标题,动态列表
//日志:标题,动态列表
//头部:头像
public class ThirdDongTaiActivity extends DaYiActivity implements
		View.OnClickListener, TextToast, ScrollTabHolder, ViewPager.OnPageChangeListener {

	/**
	 * Base tab labels; titles below is a clone, so the counts written in after loading never
	 * change this constant.
	 */
	private static final String[] TITLES = { "动态", "相册", "微博", "日志" };

	/**
	 * Last follow or unfollow request; onClick checks it so that only one such request runs at a
	 * time.
	 */
	private RequestHandle requestHandle;

	private ImageView iv_return;
	private ImageView iv_face;
	private ImageView iv_gengduo_thirddongtai;
	private LinearLayout mHeader;

	// ------------------关注-------------------------
	private TextView tv_focus;

	// ------------------级别名称-------------------------
	private TextView tv_level;
	private TextView tv_name;
	// ------------------viewpager--------------------
	private ViewPager viewPager;
	private PagerSlidingTabStrip pagerSlidingTabStrip;
	private AlertDialog ad_add_friend;
	private EditText et_auth_message;
	/**
	 * Full measured header height; mMinHeaderHeight is that minus the indicator height, the
	 * farthest the header may slide up.
	 */
	private int mHeaderHeight;
	private int mMinHeaderHeight;
	private ScrollTabHolderFragment[] fragments;
	/**
	 * Rewritten in place by userInfohandler with counts, followed by notifyDataSetChanged on the
	 * tab strip.
	 */
	private String[] titles = TITLES.clone();

	/**
	 * Null until the first user-info response arrives; until then the menu stays empty and the
	 * menu actions do nothing.
	 */
	private SimpleUserInfoThird userInfo;

	/**
	 * True while the button shows the unfollowed "关注" state, so the next tap sends a follow; false
	 * means the next tap sends an unfollow.
	 */
	private boolean isFocus;

	private String uid;

	private HaoYou haoYou;
	private WoDe woDe;
	private Message message;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.haoYou = new HaoYouImpl(this);
		this.woDe = new WoDeImpl(this);
		weiBo = new WeiBoImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_third_dongtai2);
		mHeader = (LinearLayout) findViewById(R.id.header);
		iv_face = (ImageView) findViewById(R.id.iv_face);
		iv_gengduo_thirddongtai = (ImageView) findViewById(R.id.iv_gengduo_thirddongtai);
		viewPager = (ViewPager) findViewById(R.id.fl_container);
		pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		// 头部的高度
		mHeader.measure(0, 0);
		mHeaderHeight = ViewCompat.getMeasuredHeightAndState(mHeader);

		fragments = new ScrollTabHolderFragment[4];
		// The same uid is passed to every fragment and to every request below.
		this.uid = getIntent().getStringExtra("uid");
		fragments[0] = ThirdDongTaiFragment.newInstance(0, uid);
		fragments[1] = ThirdXiangCeFragment.newInstance(1, uid);
		fragments[2] = ThirdWeiBoFragment.newInstance(2, uid);
		fragments[3] = ThirdRiZhiFragment.newInstance(3, uid);
		// Each fragment reports its list scrolls back to this activity's onScroll.
		for (ScrollTabHolderFragment f : fragments) {
			f.setScrollTabHolder(this);
		}
		// Example: header 300px, indicator 48px gives 252, so at most 252px of header is hidden
		// and the tab strip stays on screen.
		mMinHeaderHeight = mHeaderHeight
				- getResources().getDimensionPixelSize(
						R.dimen.indicator_height);

		((ThirdDongTaiFragment) fragments[0]).setHeaderHeight(mHeaderHeight);
		((ThirdXiangCeFragment) fragments[1]).setHeaderHeight(mHeaderHeight);
		((ThirdWeiBoFragment) fragments[2]).setHeaderHeight(mHeaderHeight);
		((ThirdRiZhiFragment) fragments[3]).setHeaderHeight(mHeaderHeight);

		tv_focus = (TextView) findViewById(R.id.tv_focus);
		tv_guanzhu = (TextView) findViewById(R.id.tv_guanzhu_atwodeweibofragment);
		tv_guanzhu.setOnClickListener(this);
		tv_level = (TextView) findViewById(R.id.tv_level);
		tv_name = (TextView) findViewById(R.id.tv_name);
		iv_return.setOnClickListener(this);
		iv_gengduo_thirddongtai.setOnClickListener(this);

		ImageHelper.setShowImage(
				Global.Avatar_Url(this, uid, Global.IconType.Big), iv_face);

		// On the viewer's own profile the follow button is hidden; userInfohandler then skips the
		// follow state because the button is not VISIBLE.
		if (TextUtils.equals(User.getInstance().getUserId(this), uid)) {
			tv_guanzhu.setVisibility(View.GONE);
			findViewById(R.id.rl_guanzhu).setVisibility(View.INVISIBLE);
		}
		// The response arrives in userInfohandler; the same call is repeated after blacklist and
		// friend changes.
		this.woDe.simpleUserInfo$Third(User.getInstance().getUserId(this), uid,
				userInfohandler);

		viewPager.setAdapter(new DaYiFragmentPageAdapter(
				getSupportFragmentManager(), fragments, titles));
		pagerSlidingTabStrip.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.indicator_textsize));
		pagerSlidingTabStrip.setViewPager(viewPager);
		// The listener goes on the strip rather than the pager, because the strip takes the
		// pager's listener and forwards page events.
		pagerSlidingTabStrip.setOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		// Back key and return button both end here, closing with a fade.
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == iv_gengduo_thirddongtai) {
			openOptionsMenu();
		} else if (v == tv_guanzhu) {
			// Taps are dropped while an earlier follow or unfollow request has not finished.
			if (requestHandle == null || requestHandle.isFinished()) {
				if (isFocus) {
					requestHandle = weiBo.guanZhu(User.getInstance().getUserId(this), uid,
							guanZhuHandler);
				} else {
					requestHandle = weiBo.quXiaoGuanZhu(User.getInstance().getUserId(this),
							uid, quXiaoGuanZhuHandler);
				}
			}
		}
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_pm:
			// Acts only once user info has loaded; on the viewer's own uid a toast shows instead
			// of the message screen.
			if (userInfo != null && uid != null) {
				if (TextUtils.equals(String.valueOf(uid), User.getInstance()
						.getUserId(this))) {
					Toast.makeText(this, "私信功能不可用", Toast.LENGTH_SHORT).show();
				} else {
					startActivity(new Intent(this, XinJianSiXinActivity.class)
							.putExtra("uid", String.valueOf(uid))
							.putExtra("name", userInfo.usrename));
					TextHelper.showAnim(this);
				}
			}
			break;
		case R.id.menu_blacklist:
			if (userInfo != null && uid != null) {
				// 菜单项只对好友显示,按黑名单状态决定加入或移除
				if (userInfo.booleanBlackFriend != 1) {
					this.haoYou.jiaRuHeiMingDan(
							User.getInstance().getUserId(this), uid,
							addBlackList);
				} else {
					// Removal uses handler, which reloads user info on success; adding uses
					// addBlackList, which also sets RESULT_OK.
					this.haoYou.huiFuHeiMingDan(
							User.getInstance().getUserId(this),
							String.valueOf(uid), handler);
				}
			}
			break;
		case R.id.menu_friends:
			// Request code 145 is matched in onActivityResult, which reloads the user info when
			// the add-friend screen returns RESULT_OK.
			OnClickIntentAddFriendListener.intent2addFriend(this, uid, 145);
			break;
		default:
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is rebuilt from userInfo on every preparation, replacing the inflated
		// third_user items. Friend, not blacklisted: "发私信", "加入黑名单", "取消"; blacklisted friend:
		// "移除黑名单", "取消"; non-friend: "加为好友", "取消".
		menu.clear();
		if (userInfo != null) {
			if (userInfo.booleanFriend == 1) {
				if (userInfo.booleanBlackFriend == 0) {
					menu.add(Menu.NONE, R.id.menu_pm, 0, "发私信");
				}
				menu.add(Menu.NONE, R.id.menu_blacklist, 1,
						userInfo.booleanBlackFriend == 1 ? "移除黑名单" : "加入黑名单");
			} else {
				menu.add(Menu.NONE, R.id.menu_friends, 0, "加为好友");
			}
			// menu_cancel has no case in onMenuItemSelected, so choosing it only closes the menu.
			menu.add(Menu.NONE, R.id.menu_cancel, 2, "取消");
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.third_user, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onBackPressed() {
		// Routed through the return button so back uses the same finish and fade.
		this.iv_return.performClick();
	}

	@Override
	public void showToast(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void adjustScroll(int scrollHeight) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount, int pagePosition) {
		// Only the visible page moves the header, so scrolls in off-screen fragments are ignored.
		if (viewPager.getCurrentItem() == pagePosition) {
			int scrollY = AbsListViewCompat.getScrollY(mHeaderHeight, view);
			// Example with mMinHeaderHeight 252: scrollY 100 moves the header to -100; scrollY 400
			// is held at -252.
			ViewCompat.setTranslationY(mHeader, Math.max(-scrollY,
					-mMinHeaderHeight));
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Passes the visible header height, e.g. 300 + (-252) = 48, so the new page can line its
		// list up with the header.
		ScrollTabHolder currentHolder = fragments[position];
		currentHolder.adjustScroll((int) (mHeaderHeight + ViewCompat
				.getTranslationY(mHeader)));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Serves the first load and every later reload of the user info.
	 */
	private DaYiHttpJsonResponseHandler<SimpleUserInfoThird> userInfohandler = new DaYiHttpJsonResponseHandler<SimpleUserInfoThird>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, SimpleUserInfoThird response) {
			userInfo = response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				tv_name.setText(response.usrename);
				Gender.insertGender2UI(tv_name, response.sex);
				// Labels become, for example, "动态(12)".
				titles[0] = "动态(" + response.dtCount + ")";
				titles[1] = "相册(" + response.albumCount + ")";
				titles[2] = "微博(" + response.weiCount + ")";
				titles[3] = "日志(" + response.rzCount + ")";
				pagerSlidingTabStrip.notifyDataSetChanged();
				tv_level.setText(response.level);
				tv_focus.setText(response.follewCount + "关注");
				if (tv_guanzhu.getVisibility() == View.VISIBLE) {
					// booleanGuanZhu 0 means not yet followed, so the button offers "关注" and
					// isFocus becomes true.
					if (response.booleanGuanZhu == 0) {
						tv_guanzhu.setText("关注");
						tv_guanzhu.setTextColor(getResources().getColor(
								R.color.guanzhu));
						tv_guanzhu
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.grzx_btnicon_guanzhu, 0, 0,
										0);
						isFocus = true;
					} else {
						tv_guanzhu.setText("已关注");
						tv_guanzhu.setTextColor(getResources().getColor(
								R.color.haoyou_n));
						tv_guanzhu.setCompoundDrawablesWithIntrinsicBounds(0,
								0, 0, 0);
						isFocus = false;
					}
				}
			} else {
				// A non-success errorcode closes the screen and shows the server's message.
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				showToast(ThirdDongTaiActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				SimpleUserInfoThird errorResponse) {
			// On a network failure the screen stays open with the header unfilled.
			showToast(ThirdDongTaiActivity.this, "数据加载失败");
			throwable.printStackTrace();
		}
	};

	/**
	 * Used for blacklist removal: reloads user info on success and shows the server message either
	 * way.
	 */
	private DaYiHttpJsonResponseHandler<Message> handler = new DaYiHttpJsonResponseHandler<Message>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				woDe.simpleUserInfo$Third(User.getInstance()
						.getUserId(ThirdDongTaiActivity.this), uid,
						userInfohandler);
			}
			showMessage(ThirdDongTaiActivity.this, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
		}
	};
	private TextView tv_guanzhu;
	private WeiBo weiBo;

	/**
	 * Used for adding to the blacklist; the reply is kept in the message field before its text is
	 * shown.
	 */
	private DaYiHttpJsonResponseHandler<Message> addBlackList = new DaYiHttpJsonResponseHandler<Message>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			ThirdDongTaiActivity.this.message = response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				setResult(RESULT_OK);
				woDe.simpleUserInfo$Third(User.getInstance()
						.getUserId(ThirdDongTaiActivity.this), uid,
						userInfohandler);
			}
			showMessage(ThirdDongTaiActivity.this,
					ThirdDongTaiActivity.this.message.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
		}
	};

	/**
	 * On success it switches the button to "已关注" and sets isFocus false, so the next tap
	 * unfollows; on error only the message is shown.
	 */
	private DaYiHttpJsonResponseHandler<Message> guanZhuHandler = new DaYiHttpJsonResponseHandler<Message>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				setResult(RESULT_OK);
				tv_guanzhu.setText("已关注");
				tv_guanzhu.setTextColor(getResources().getColor(
						R.color.haoyou_n));
				tv_guanzhu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				isFocus = false;
			} else {
				showMessage(ThirdDongTaiActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
		}
	};

	/**
	 * Mirror of guanZhuHandler: success restores "关注" with its icon and sets isFocus true.
	 */
	private DaYiHttpJsonResponseHandler<Message> quXiaoGuanZhuHandler = new DaYiHttpJsonResponseHandler<Message>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response) {
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				setResult(RESULT_OK);
				tv_guanzhu.setText("关注");
				tv_guanzhu.setTextColor(getResources()
						.getColor(R.color.guanzhu));
				tv_guanzhu.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
				isFocus = true;
			} else {
				showMessage(ThirdDongTaiActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from request 145, the add-friend screen, triggers a reload.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 145:
				this.woDe.simpleUserInfo$Third(User.getInstance().getUserId(
						this), uid, userInfohandler);
				break;
			}
		}
	}
}

/*
 * Shows another user's profile page: avatar, name, level, follow count and a four-tab pager of
 * that user's dynamics, albums, weibo and logs, each fragment built with the uid taken from the
 * intent. onCreate sends one user-info request. Its handler fills the header, rewrites the tab
 * titles with counts, sets the follow button and stores the response that the options menu reads.
 * The follow button sends a follow or an unfollow request depending on isFocus. The menu offers
 * private messages, blacklisting or a friend request, and the blacklist and friend handlers reload
 * user info on success so the header and menu pick up the new state.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.wode.SimpleUserInfoThird;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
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
import com.dorvevan.dayi.utils.DaYiFragmentPageAdapter;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import org.apache.http.Header;

public class ThirdDongTaiActivity extends DaYiActivity implements View.OnClickListener,TextToast {
	private ViewPager viewPager;
	private Fragment[] fragments;
	private static final String[] TITLES = new String[] { "动态", "相册", "微博", "日志" };
	/**
	 * titles is this instance's copy of TITLES, so writing titles[i] leaves TITLES and later
	 * instances of this activity alone.
	 */
	private String[] titles=TITLES.clone();
	private PagerSlidingTabStrip pagerSlidingTabStrip;
	private TextView tv_level,tv_name,tv_guanzhu,tv_focus;
	private ImageView iv_return, iv_face,iv_gengduo_thirddongtai;
	/**
	 * Id of the profile being viewed, read from the "uid" extra; comparing it with the logged-in
	 * user's id tells whether this is the user's own page.
	 */
	private String uid;
	/**
	 * 控制关注，取消关注
	 */
	private boolean isFocus;
	/**
	 * Holds only follow and unfollow requests, so a click that arrives while one is still running
	 * is dropped instead of sending a second request.
	 */
	private RequestHandle requestHandle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		haoYou=new HaoYouImpl(this);
		woDe=new WoDeImpl(this);
		weiBo=new WeiBoImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_third_dongtai);
		iv_face = (ImageView) findViewById(R.id.iv_face);
		iv_gengduo_thirddongtai= (ImageView) findViewById(R.id.iv_gengduo_thirddongtai);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.viewpager_title);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		// Index order must match TITLES: 0 dynamics, 1 albums, 2 weibo, 3 logs, since the adapter
		// pairs fragments[i] with titles[i].
		fragments = new Fragment[4];
		uid=getIntent().getStringExtra("uid");
		fragments[0] = ThirdDongTaiFragment.getInstance(uid);
		fragments[1] =  ThirdXiangCeFragment.getInstance(uid);
		fragments[2] = ThirdWeiBoFragment.getInstance(uid);
		fragments[3] = ThirdRiZhiFragment.getInstance(uid);
		tv_focus=(TextView) findViewById(R.id.tv_focus);
		tv_guanzhu= (TextView) findViewById(R.id.tv_guanzhu_atwodeweibofragment);
		tv_guanzhu.setOnClickListener(this);
		tv_level= (TextView) findViewById(R.id.tv_level);
		tv_name=(TextView)findViewById(R.id.tv_name);
		iv_return.setOnClickListener(this);
		iv_gengduo_thirddongtai.setOnClickListener(this);
		ImageHelper.setShowImage(Global.Avatar_Url(this, uid, Global.IconType.Big), iv_face);
		// On the user's own page the follow controls are hidden; userInfohandler checks that
		// visibility before touching the follow button.
		if (TextUtils.equals(User.getInstance().getUserId(this), uid)){
			tv_guanzhu.setVisibility(View.GONE);
			findViewById(R.id.rl_guanzhu).setVisibility(View.INVISIBLE);
		}
		// Single profile request; the menu stays empty and the tab titles keep no counts until
		// this response is stored in userInfo.
		woDe.simpleUserInfo$Third(User.getInstance().getUserId(this), uid, userInfohandler);
		viewPager.setAdapter(new DaYiFragmentPageAdapter(
				getSupportFragmentManager(), fragments, titles));

		pagerSlidingTabStrip.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.indicator_textsize));
		pagerSlidingTabStrip.setViewPager(viewPager);
	}

	
	@Override
	public void onClick(View v) {
		if(v==iv_return){
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}else if(v==iv_gengduo_thirddongtai){
			openOptionsMenu();
		}else if(v==tv_guanzhu){
			if(requestHandle==null||requestHandle.isFinished()){
				// isFocus true means the user is not yet followed (button reads 关注), so a click
				// follows; false means followed, so a click unfollows.
				if (isFocus)
				requestHandle=weiBo.guanZhu(User.getInstance().getUserId(this),uid, guanZhuHandler);
				else
					requestHandle=weiBo.quXiaoGuanZhu(User.getInstance().getUserId(this),uid,quXiaoGuanZhuHandler);
			}
		}
	}

	/**
	 * On a success code, switches the button to the followed look and sets isFocus false so the
	 * next click unfollows; an error code shows the server message, and a network failure shows
	 * nothing.
	 */
	private DaYiHttpJsonResponseHandler<Message> guanZhuHandler = new DaYiHttpJsonResponseHandler<Message>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, Message response) {
			if (TextUtils.equals(response.errorcode,STATUS_SUCCESS)) {
				// Marks the result as OK so an activity that started this page for a result learns
				// the follow state changed.
				setResult(RESULT_OK);
				tv_guanzhu.setText("已关注");
				tv_guanzhu.setTextColor(getResources().getColor(R.color.haoyou_n));
				tv_guanzhu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				isFocus=false;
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
	 * Mirror of guanZhuHandler: restores the 关注 text, colour and icon and sets isFocus true so the
	 * next click follows again.
	 */
	private DaYiHttpJsonResponseHandler<Message> quXiaoGuanZhuHandler = new DaYiHttpJsonResponseHandler<Message>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, Message response) {
			if (TextUtils.equals(response.errorcode,STATUS_SUCCESS)) {
				setResult(RESULT_OK);
				tv_guanzhu.setText("关注");
				tv_guanzhu.setTextColor(getResources().getColor(R.color.guanzhu));
				tv_guanzhu.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
				isFocus=true;
			} else {
				showMessage(ThirdDongTaiActivity.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {

		}
	};
	private DaYiHttpJsonResponseHandler<SimpleUserInfoThird> userInfohandler = new DaYiHttpJsonResponseHandler<SimpleUserInfoThird>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, SimpleUserInfoThird response) {
			// Stored before the error check, so onPrepareOptionsMenu builds from whatever the
			// latest response was.
			userInfo=response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				tv_name.setText(response.usrename);
				Gender.insertGender2UI(tv_name,response.sex);
				// Titles are rewritten in place with the counts, e.g. dtCount 5 gives "动态(5)", and
				// the tab strip is then told to redraw.
				titles[0] = "动态(" + response.dtCount + ")";
				titles[1] = "相册(" + response.albumCount+ ")";
				titles[2] = "微博(" + response.weiCount+ ")";
				titles[3] = "日志(" + response.rzCount + ")";
				pagerSlidingTabStrip.notifyDataSetChanged();
				tv_level.setText(response.level);
				tv_focus.setText(response.follewCount + "关注");
				// Skipped on the user's own page, where onCreate hid the button.
				if (tv_guanzhu.getVisibility() == View.VISIBLE) {
					// 0 means not followed, so the button offers to follow and isFocus becomes
					// true; any other value shows the followed state.
					if (response.booleanGuanZhu == 0) {
						tv_guanzhu.setText("关注");
						tv_guanzhu.setTextColor(getResources().getColor(R.color.guanzhu));
						tv_guanzhu.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
						isFocus=true;
					} else {
						tv_guanzhu.setText("已关注");
						tv_guanzhu.setTextColor(getResources().getColor(R.color.haoyou_n));
						tv_guanzhu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
						isFocus=false;
					}
				}
			} else {
				// A non-success code closes the page with the same fade as the back button and
				// toasts the server's message.
				finish();
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				showToast(ThirdDongTaiActivity.this,response.message);
			}
		}
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				SimpleUserInfoThird errorResponse) {
			showToast(ThirdDongTaiActivity.this,"数据加载失败");
			throwable.printStackTrace();
		}

	};
	private WeiBo weiBo;
	private WoDe woDe;
	private SimpleUserInfoThird userInfo;
	private HaoYou haoYou;
	/**
	 * Last blacklist response, kept by addBlackList so its text can be shown.
	 */
	private Message message;
	private AlertDialog ad_add_friend;
	private EditText et_auth_message;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.third_user, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is cleared and rebuilt from userInfo each time it is prepared, so it follows
		// the latest friend and blacklist flags; with no userInfo yet it stays empty.
		menu.clear();
		if(userInfo!=null){
			// Friends get the blacklist toggle, plus 发私信 only while not blacklisted; non-friends
			// get only 加为好友.
			if (userInfo.booleanFriend==1) {
				if (userInfo.booleanBlackFriend==0) {
					menu.add(0,R.id.menu_pm,0,"发私信");
				}
				menu.add(0,R.id.menu_blacklist,1,userInfo.booleanBlackFriend==1?"移除黑名单":"加入黑名单");
			}else
				menu.add(0, R.id.menu_friends,0,"加为好友");
			// 取消 has no case in onMenuItemSelected, so picking it only closes the menu.
			menu.add(0,R.id.menu_cancel, 2, "取消");
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_pm:
			if(userInfo!=null&&uid!=null){
				// Refuses to open a private message to oneself.
				if (TextUtils.equals(String.valueOf(uid), User.getInstance().getUserId(this))) {
					Toast.makeText(this, "私信功能不可用", Toast.LENGTH_SHORT).show();
					break;
				}
				startActivity(new Intent (this,XinJianSiXinActivity.class)
				.putExtra("uid", String.valueOf(uid))
				.putExtra("name", userInfo.usrename));
				TextHelper.showAnim(this);
			}
			break;
		case R.id.menu_blacklist:
			if(userInfo!=null&&uid!=null){
				// booleanBlackFriend 1 means blacklisted, so the item restores the user. Both
				// handlers reload user info on success.
				if(userInfo.booleanBlackFriend!=1)
					haoYou.jiaRuHeiMingDan(User.getInstance().getUserId(this),uid, addBlackList);
				else
					haoYou.huiFuHeiMingDan(User.getInstance().getUserId(this), String.valueOf(uid),handler);
			}
			break;
		case R.id.menu_friends:
					// Runs when 发送 is pressed: the text is "我是" followed by the typed text, or by
					// the hint (the sender's own name) when the field is empty.
					DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// read the verification text once the dialog's field exists
							CharSequence message = new StringBuilder("我是").append(TextUtils.isEmpty(et_auth_message.getEditableText())?
									et_auth_message.getHint():et_auth_message.getEditableText());
							// Friend requests share the handler used for leaving the blacklist,
							// which reloads user info on success.
							haoYou.tianJiaHaoYou(message.toString(),User.getInstance().getUserId(ThirdDongTaiActivity.this), uid, handler);
						}
					};
					// The layout is inflated against the decor view with attachToRoot false, so it
					// gets that parent's layout params without being added to it.
					ad_add_friend = new AlertDialog.Builder(this).setTitle("添加好友")
							.setPositiveButton("发送", onClickListener).
							setNegativeButton("取消", null).
							setView(getLayoutInflater().inflate(R.layout.dialog_auth_message, (ViewGroup)getWindow().getDecorView(), false)).show();
					// Looked up after show(), once the dialog holds the inflated view; the click
					// listener reads it through this field.
					et_auth_message = (EditText) ad_add_friend.findViewById(R.id.et_auth_message);
					// The current user's name becomes the hint and the fallback text for the
					// request.
					et_auth_message.setHint(User.getInstance().getUserName(this));
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Keeps the response in the message field and shows its text whether or not the call
	 * succeeded. Only on success is RESULT_OK set and user info reloaded.
	 */
	private DaYiHttpJsonResponseHandler<Message> addBlackList=new DaYiHttpJsonResponseHandler<Message>(){

		@Override
		public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, Message response) {
			message=response;
			if(TextUtils.equals(response.errorcode,STATUS_SUCCESS)){
				setResult(RESULT_OK);
				woDe.simpleUserInfo$Third(User.getInstance().getUserId(ThirdDongTaiActivity.this),uid, userInfohandler);
			}
			showMessage(ThirdDongTaiActivity.this, ThirdDongTaiActivity.this.message.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,Throwable throwable, String rawJsonData, Message errorResponse) {
			
		}};
		
		/**
		 * Shared by blacklist removal and friend requests: on success it reloads user info, and it
		 * shows the server message in either case.
		 */
		private DaYiHttpJsonResponseHandler<Message> handler=new DaYiHttpJsonResponseHandler<Message>() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,String rawJsonResponse, Message response) {
				if(TextUtils.equals(response.errorcode, STATUS_SUCCESS))
					woDe.simpleUserInfo$Third(User.getInstance().getUserId(ThirdDongTaiActivity.this),uid, userInfohandler);
				showMessage(ThirdDongTaiActivity.this, response.message);
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers,Throwable throwable, String rawJsonData, Message errorResponse) {
				
			}
		};
		@Override
		public void onBackPressed() {
			// Sends back presses through the return button so both paths finish with the same fade
			// transition.
			iv_return.performClick();
		}


		/**
		 * TextToast implementation used by userInfohandler; always a short toast.
		 */
		@Override
		public void showToast(Context context, CharSequence charSequence) {
			Toast.makeText(context, charSequence, Toast.LENGTH_SHORT).show();
		}
}

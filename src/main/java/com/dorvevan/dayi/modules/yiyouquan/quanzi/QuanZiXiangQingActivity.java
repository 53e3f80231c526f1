/*
 * Shows the detail screen for one circle, identified by the "fid" extra: a header with name,
 * description, icon, owner and join state, plus two tabs that swap fragments in a container.
 * onCreate shows a loading overlay and requests the circle's info. quanZiXinXiHandler then fills
 * the header and the fields inCircle, founderuid, filepath and yiYouQuanXinXi. The click handlers
 * and the options menu read those fields later. A join or management screen that returns RESULT_OK
 * makes the screen fetch the info again, and the exit and disband requests share one handler that
 * closes the screen when the server reports success.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.umeng.socialize.media.UMImage;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.JuBaoType;
import com.dorvevan.dayi.bean.entity.enumclass.JiaRuFangShi;
import com.dorvevan.dayi.bean.entity.enumclass.QuanXianXuanZe;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.yiyouquan.QuanZiGuanLi;
import com.dorvevan.dayi.bean.entity.yiyouquan.YiYouQuanXinXi;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.weibo.WeiBoJuBaoActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.modules.yiyouquan.remenhuodong.ShenQingJiaRuActivity;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.umeng.UmengShare;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * Membership follows the response's inCircle value: 0 means a member and 1 means a non-member. The
 * post button, the join button and the menu variant all branch on that value.
 */
public class QuanZiXiangQingActivity extends DaYiActivity implements View.OnClickListener {

	private YiYouQuan yiYouQuan;
	/**
	 * The intent and bundle fields are rebuilt for each navigation in onClick and
	 * onMenuItemSelected and are not kept between calls.
	 */
	private Intent intent;
	private Bundle bundle;

	private YiYouQuanXinXi yiYouQuanXinXi;
	/**
	 * Holds the default until the info response maps jointype onto it.
	 */
	private JiaRuFangShi jiaRuFangShi = JiaRuFangShi.ShenHe;// 加入的方式
	private QuanXianXuanZe quanXianXuanZe = QuanXianXuanZe.AllPeople;
	private QuanZiGuanLi quanZiGuanLi;

	
	private Button btn_fabuhuati;
	private TextView btn_jiaru;
	private FrameLayout fl_container;
	private ImageView iv_redline, iv_return, iv_guanli, iv_touxiang;
	private ArrayList<RadioButton> radioButtons;
	private RadioGroup rg_quanzi;
	private TextView tv_description, tv_message, tv_owner, tv_title;

	
	/**
	 * name starts as the caller's extra and is overwritten by the server's circle name, so later
	 * shares and join requests use the server's name.
	 */
	private String name, filepath, foundername, neirong;
	private int fid, membernum, founderuid, inCircle;
	/**
	 * Indexed in step with radioButtons, so tab i shows fragments[i].
	 */
	private Fragment[] fragments;
	private DisplayImageOptions options;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(QuanZiXiangQingActivity.this);
		setContentView(R.layout.activity_quanzi_item);
		// 开启等待数据动画
		((ViewGroup) findViewById(R.id.pb_loading).getParent())
				.setVisibility(View.VISIBLE);
		// This local bundle is separate from the bundle field used later for outgoing intents.
		Bundle bundle = this.getIntent().getExtras();
		fid = bundle.getInt("fid");
		name = bundle.getString("name");

		radioButtons = new ArrayList<RadioButton>(2);
		fragments = new Fragment[2];
		// Each tab fragment is built with the same fid, so both tabs load data for this circle.
		fragments[0] = JinRiHuaTiFragment.getInstance(fid);
		fragments[1] = FuJinChengYuanFragment.getInstance(fid);

		btn_fabuhuati = (Button) findViewById(R.id.btn_fabuhuati);
		btn_fabuhuati.setOnClickListener(this);
		btn_jiaru = (TextView) findViewById(R.id.btn_jiaru);
		fl_container = (FrameLayout) findViewById(R.id.fl_container);
		iv_redline = (ImageView) findViewById(R.id.iv_redline);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		iv_guanli = (ImageView) findViewById(R.id.iv_guanli);
		iv_guanli.setOnClickListener(this);
		iv_touxiang = (ImageView) findViewById(R.id.iv_touxiang);
		radioButtons.add((RadioButton) findViewById(R.id.rb_jinrihuati));
		radioButtons.add((RadioButton) findViewById(R.id.rb_fujinchengyuan));
		rg_quanzi = (RadioGroup) findViewById(R.id.rg_quanzi);
		tv_description = (TextView) findViewById(R.id.tv_description);
		tv_message = (TextView) findViewById(R.id.tv_message);
		tv_owner = (TextView) findViewById(R.id.tv_owner);
		tv_title = (TextView) findViewById(R.id.tv_title);

		btn_jiaru.setOnClickListener(this);

		tv_title.setText(name);
		// Each tab gets an equal share of the screen width for the underline. On a 1080-pixel-wide
		// screen with two tabs, the red line is 540 pixels wide.
		iv_redline.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels
				/ radioButtons.size();
		
		for (RadioButton radioButton : radioButtons) {
			// The tabs use this activity as their listener, so onClick handles tab switching
			// through its rg_quanzi branch.
			radioButton.setOnClickListener(this);
		}
		// Simulating a click on the first tab runs onClick, which places the underline and loads
		// fragments[0] into the container before any user input.
		radioButtons.get(0).performClick();

		// The circle info is loaded asynchronously with the current user's id. Until it arrives,
		// inCircle keeps its default 0 and yiYouQuanXinXi stays null.
		yiYouQuan.quanZiGuanLi(fid, User.getInstance()
				.getUserId(QuanZiXiangQingActivity.this), quanZiXinXiHandler);
		
	}

	@Override
	public void onClick(View view) {
		// A view whose parent is the radio group is a tab. Its position in radioButtons chooses
		// the fragment, and its x position is where the underline moves.
		if (view.getParent() == rg_quanzi) {
			animateNavigationBar(iv_redline, view.getX()).start();
			switchFragment(fl_container.getId(), fragments[radioButtons.indexOf(view)]);
		} else if (view == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (view == btn_fabuhuati) {
			if (inCircle == 0) {
				intent = new Intent(QuanZiXiangQingActivity.this,
						FaBuTieZiActivity.class);
				bundle = new Bundle();
				bundle.putInt("activityid", fid);
				intent.putExtras(bundle);
				// Passing fragments[0] as the requester means the result for request code 134 goes
				// to that fragment, not to this activity's onActivityResult.
				startActivityFromFragment(fragments[0], intent,
						134);
				TextHelper.showAnim(QuanZiXiangQingActivity.this);
			} else {
				Toast.makeText(QuanZiXiangQingActivity.this, "非圈子成员无法发帖",
						Toast.LENGTH_SHORT).show();
			}
		} else if (view == iv_guanli) {
			openOptionsMenu();
		} else if (view == btn_jiaru && yiYouQuanXinXi != null) {
			// A jointype of 1 means invitation only, so no application screen is opened. Any other
			// value opens the application screen with type 1, and its result comes back as request
			// code 138.
			if (yiYouQuanXinXi.jointype == 1) {
				Toast.makeText(QuanZiXiangQingActivity.this, "需圈主邀请才可加入此圈子",
						Toast.LENGTH_SHORT).show();
			} else {
				intent = new Intent(QuanZiXiangQingActivity.this,
						ShenQingJiaRuActivity.class);
				bundle = new Bundle();
				bundle.putInt("activityid", fid);
				bundle.putString("name", name);
				bundle.putInt("type", 1);
				intent.putExtras(bundle);
				startActivityForResult(intent, 138);
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			}
		}
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Every branch falls through to the superclass call, so the menu item is still passed on
		// after the action runs.
		switch (item.getItemId()) {
		case R.id.menu_shenqingjiaru:
			if (yiYouQuanXinXi.jointype == 1) {
				Toast.makeText(QuanZiXiangQingActivity.this, "需圈主邀请才可加入此圈子",
						Toast.LENGTH_SHORT).show();
			} else {
				intent = new Intent(QuanZiXiangQingActivity.this,
						ShenQingJiaRuActivity.class);
				bundle = new Bundle();
				bundle.putInt("activityid", fid);
				bundle.putString("name", name);
				bundle.putInt("type", 1);
				intent.putExtras(bundle);
				startActivityForResult(intent, 138);
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			}
			break;
		case R.id.menu_disanfangfenxiang:
			// The share image URL is built from filepath, which the info response sets from the
			// circle's icon.
			UmengShare.getInstance().openShareShow(QuanZiXiangQingActivity.this, name,
					new UMImage(QuanZiXiangQingActivity.this, Global.ImageUrl_QuanZiIcon(filepath)));
			break;
		case R.id.menu_jubao:
			intent = new Intent(QuanZiXiangQingActivity.this,
					WeiBoJuBaoActivity.class)
					.putExtra("id", String.valueOf(fid))
					.putExtra("turn_page", JuBaoType.JuBaoPageType.YIYOUQUAN);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case R.id.menu_tuichu:
			// Leaving the circle uses tuichuHandler, which is the same object as jiesanHandler.
			// Leaving and disbanding therefore both close the screen on success.
			yiYouQuan.tuiChuQuanZi(String.valueOf(fid), User.getInstance()
					.getUserId(QuanZiXiangQingActivity.this), tuichuHandler);
			break;
		case R.id.menu_guanliquanzi:
			intent = new Intent(QuanZiXiangQingActivity.this,
					GuanLiQuanZiActivity.class);
			bundle = new Bundle();
			bundle.putInt("fid", fid);
			intent.putExtras(bundle);
			// Request code 139 makes onActivityResult reload the circle info when management
			// returns RESULT_OK.
			startActivityForResult(intent, 139);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		case R.id.menu_jiesanquanzi:
			yiYouQuan.jieSanQuanZi(fid, jiesanHandler);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	// 圈管理菜单的生成
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A member who is also the founder gets guanli3, any other member gets guanli2, and a
		// non-member gets guanli1. founderuid is turned into a String because getUserId is
		// compared by equals.
		if (inCircle == 0) {
			if (String.valueOf(founderuid).equals(
					User.getInstance().getUserId(this))) {
				getMenuInflater().inflate(R.menu.guanli3, menu);
			} else {
				getMenuInflater().inflate(R.menu.guanli2, menu);
			}
		} else {
			getMenuInflater().inflate(R.menu.guanli1, menu);
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is cleared and inflated again each time it is prepared, so it follows the
		// latest inCircle and founderuid after a reload instead of the values from the first
		// creation.
		menu.clear();
		if (inCircle == 0) {
			if (String.valueOf(founderuid).equals(
					User.getInstance().getUserId(this))) {
				getMenuInflater().inflate(R.menu.guanli3, menu);
			} else {
				getMenuInflater().inflate(R.menu.guanli2, menu);
			}
		} else {
			getMenuInflater().inflate(R.menu.guanli1, menu);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Parses the raw body with Gson. An errorcode of "0" with at least one result fills the screen
	 * from the first entry. An empty result closes the screen, and a nonzero errorcode shows the
	 * server's message and closes it.
	 */
	private AsyncHttpResponseHandler quanZiXinXiHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				// A body that is not valid JSON throws JsonSyntaxException, which is caught below.
				quanZiGuanLi = new Gson().fromJson(new String(responseBody),QuanZiGuanLi.class);
				if (quanZiGuanLi != null) {
					// The loading overlay is hidden only inside this branch, so it stays visible
					// when the parsed object is null.
					if (quanZiGuanLi.errorcode.equals(String.valueOf(0))) {
						if (quanZiGuanLi.result.isEmpty()) {
							finish();
							Toast.makeText(QuanZiXiangQingActivity.this, "数据返回错误",
									Toast.LENGTH_SHORT).show();
						} else {
							yiYouQuanXinXi = quanZiGuanLi.result.get(0);
							//名称
							name = yiYouQuanXinXi.name;
							tv_message.setText(yiYouQuanXinXi.name);
							
							//描述
							neirong = yiYouQuanXinXi.description;
							tv_description.setText(neirong);
							
							// 加入方式:自由(0),邀请(1),审核(2)
							if (yiYouQuanXinXi.jointype == 0) {
								jiaRuFangShi = JiaRuFangShi.ZiYou;
							} else if (yiYouQuanXinXi.jointype == 1) {
								jiaRuFangShi = JiaRuFangShi.YaoQing;
							} else {
								jiaRuFangShi = JiaRuFangShi.ShenHe;
							}
							
							//头像
							filepath = yiYouQuanXinXi.icon;
							BitmapDisplayer displayer = FadeRoundDisplayer.getDefaultInstance(QuanZiXiangQingActivity.this);
							// The fallback avatar is shown while loading, for an empty URI and on
							// failure, so the header always shows an icon. Images are cached in
							// memory and on disk.
							options = new DisplayImageOptions.Builder()
							.cacheInMemory(true)
							.cacheOnDisk(true)
							.resetViewBeforeLoading(true)
							.displayer(displayer)
							.showImageOnLoading(R.drawable.avatar_white)
							.showImageForEmptyUri(R.drawable.avatar_white)
							.showImageOnFail(R.drawable.avatar_white)
							.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
							
							ImageLoader.getInstance().displayImage(Global.ImageUrl_QuanZiIcon(yiYouQuanXinXi.icon), iv_touxiang, options);

							//成员数
							membernum = yiYouQuanXinXi.membernum;
							((RadioButton) radioButtons.get(1)).setText("群成员("+ yiYouQuanXinXi.membernum + ")");
							((RadioButton) radioButtons.get(0)).setText("最新热帖(" + yiYouQuanXinXi.threads + ")");
							
							//圈主名称及ID
							founderuid = yiYouQuanXinXi.founderuid;
							foundername = yiYouQuanXinXi.foundername;
							tv_owner.setText("圈主：" + foundername);

							//权限选择
							quanXianXuanZe = yiYouQuanXinXi.gviewperm ? QuanXianXuanZe.AllPeople: QuanXianXuanZe.ChengYuan;
							
							//是否加入:inCircle:圈子成员(0),非圈子成员(1)
							inCircle = yiYouQuanXinXi.inCircle;
							if (inCircle == 0) {
								btn_jiaru.setText("已加入");
								btn_jiaru.setTextColor(Color.GRAY);
								// A member's join button is greyed out and made unclickable. A
								// non-member gets a red "加入", and any other inCircle value leaves
								// the button unchanged.
								btn_jiaru.setClickable(false);
							} else if (inCircle == 1) {
								btn_jiaru.setText("加入");
								btn_jiaru.setTextColor(Color.RED);
							}
						}

						((ViewGroup) findViewById(R.id.pb_loading).getParent())
								.setVisibility(View.GONE);
					} else {
						Toast.makeText(QuanZiXiangQingActivity.this,
								quanZiGuanLi.message, Toast.LENGTH_SHORT).show();
						finish();
					}
				}
			} catch (JsonSyntaxException e) {
				Toast.makeText(QuanZiXiangQingActivity.this,
						R.string.load_data_failure, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
				finish();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
				Throwable error) {
			// Any network failure closes the screen, since it cannot be shown without the circle
			// info.
			finish();
			Toast.makeText(QuanZiXiangQingActivity.this, R.string.network_error,
					Toast.LENGTH_SHORT).show();
		}
	};

	private GsonHttpResponseHandler<Message> jiesanHandler = new GsonHttpResponseHandler<Message>(this, Message.class) {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response, boolean fromCache) {
			// A matching STATUS_SUCCESS closes the screen. The server's message is shown in both
			// cases.
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				finish();
			}
			showMessage(mContext, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,Message errorResponse) {
			showMessage(mContext, R.string.network_error);
		}
	};

	/**
	 * Exit and disband requests share this handler instance and respond the same way.
	 */
	private AsyncHttpResponseHandler tuichuHandler = jiesanHandler;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK matters here. Codes 138 (join application) and 139 (management) both
		// request the info again, which refreshes the header, inCircle and so the menu.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 138) {
				yiYouQuan.quanZiGuanLi(fid, User.getInstance()
						.getUserId(QuanZiXiangQingActivity.this),quanZiXinXiHandler);
			} else if (requestCode == 139) {
				yiYouQuan.quanZiGuanLi(fid, User.getInstance()
						.getUserId(QuanZiXiangQingActivity.this),quanZiXinXiHandler);
			}
		}
	}
}

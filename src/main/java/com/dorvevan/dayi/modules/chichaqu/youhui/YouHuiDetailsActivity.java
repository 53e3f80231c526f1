/*
 * Shows one discount offer's detail screen and lets the user buy it, review it, share it, call the
 * shop, navigate to it, and reply to or report its comments. init reads the "id" extra and asks
 * ChiChaQuImpl for details; the handler stores a successful response in youInfo and fills the
 * views through adapterView, which builds one comment row per entry with addPingLun and
 * addPingLunImg. Pull-to-refresh and any screen opened with request code 145 that returns
 * RESULT_OK repeat the same details request. TimeView2 callbacks switch the buy button on or off,
 * and the lifecycle methods stop or restart its countdown. Comment reply and report actions read
 * pinglunData, which is set by the last tapped reply button.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.socialize.media.UMImage;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.JuBaoType;
import com.dorvevan.dayi.bean.entity.chichaqu.ChiChaQuPingLunList;
import com.dorvevan.dayi.bean.entity.chichaqu.YouHuiDetailsInfo;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.chichaqu.BNavigatorActivity;
import com.dorvevan.dayi.modules.chichaqu.ChiChaQuHuiFuActivity;
import com.dorvevan.dayi.modules.chichaqu.adapter.OnThumbImageClickListener;
import com.dorvevan.dayi.modules.chichaqu.utils.Helpers;
import com.dorvevan.dayi.modules.chichaqu.youhui.timeview.OnTimeChangedListener;
import com.dorvevan.dayi.modules.chichaqu.youhui.timeview.TimeView2;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.WeiBoJuBaoActivity;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.umeng.UmengShare;
import com.dorvevan.dayi.umeng.UmengShareUrl;
import com.dorvevan.dayi.utils.DaYiMenuCompat;
import com.dorvevan.dayi.utils.Intents;
import com.dorvevan.dayi.utils.QuitComfirmDialog;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 
 * 优惠详情
 */
public class YouHuiDetailsActivity extends BaseActivity implements View.OnClickListener ,PullToRefreshBase.OnRefreshListener<ScrollView>, OnTimeChangedListener, AdapterView.OnItemClickListener{

	/**
	 * Pull-to-refresh container; onRefresh sends the details request again, and the details
	 * handler's onFinish ends the refresh indicator.
	 */
	private PullToRefreshScrollView refreshScrollView;
	private View btBack, btBianJi, btShare, btCallPhone,btLookMap,tv_noData,tv_more_pingluen;
	private TextView tv_name, tv_xianjia, tv_yuanjia, tv_dazhenum,
			tv_soucangnum, tv_kouwei_fenshu, tv_fuwu_fenshu, tv_tiyan_fenshu,
			tv_goumai_num, tv_phone, tv_adress, tv_qianggou,tv_youxiaoqi,tv_shiyongtime,tv_shiyonggueizhe;
	private WebView wv_youhui_content;
	private RatingBar rb_fenshu;
	private ImageView iv_content;
	private TimeView2 timeView;
	/**
	 * width is the screen width in pixels; init derives height from it to size the header image.
	 */
	private int width, height;
	/**
	 * Stays null until a details response arrives with a success error code, so every click
	 * handler that reads it checks for null first.
	 */
	private YouHuiDetailsInfo youInfo;
	private ChichaQu chichaqu;
	/**
	 * Offer id taken from the launching intent's "id" extra; each reload and the purchase request
	 * reuse it.
	 */
	private String favorableid;

	private LinearLayout ll_pingluen;
	/**
	 * menus2, lpw2 and menuadapter2 are rebuilt on each reply-button tap; onItemClick matches the
	 * clicked list against lpw2 and reads the chosen label back from menuadapter2.
	 */
	private List<String> menus2;
	private ListPopupWindow lpw2;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter2;
	
	/**
	 * Comment whose reply button was tapped last; both the popup and the options menu act on it.
	 */
	private ChiChaQuPingLunList pinglunData;
	/**
	 * Loading view, hidden once the first details response succeeds.
	 */
	private View pb_view;
	@Override
	public void findView() {
		// The layout must be set before any findViewById call below, or each lookup returns null.
		setContentView(R.layout.chichaqu_youhui_details_view);
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.refreshScrollView);
		
		btCallPhone = findViewById(R.id.btCallPhone);
		pb_view = findViewById(R.id.pb_view);
		btLookMap = findViewById(R.id.btLookMap);
		timeView = (TimeView2) findViewById(R.id.timeview);
		tv_noData = findViewById(R.id.tv_noData);

		btBack = findViewById(R.id.iv_return);
		btBianJi = findViewById(R.id.btBianJi);
		btShare = findViewById(R.id.btShare);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_xianjia = (TextView) findViewById(R.id.tv_xianjia);
		tv_yuanjia = (TextView) findViewById(R.id.tv_yuanjia);
		tv_dazhenum = (TextView) findViewById(R.id.tv_dazhenum);
		tv_soucangnum = (TextView) findViewById(R.id.tv_soucangnum);
		tv_kouwei_fenshu = (TextView) findViewById(R.id.tv_kouwei_fenshu);
		tv_fuwu_fenshu = (TextView) findViewById(R.id.tv_fuwu_fenshu);
		tv_tiyan_fenshu = (TextView) findViewById(R.id.tv_tiyan_fenshu);
		tv_goumai_num = (TextView) findViewById(R.id.tv_goumai_num);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_adress = (TextView) findViewById(R.id.tv_adress);
		iv_content = (ImageView) findViewById(R.id.iv_content);
		rb_fenshu = (RatingBar) findViewById(R.id.rb_fenshu);
		tv_qianggou = (TextView) findViewById(R.id.tv_qianggou);
		tv_more_pingluen = findViewById(R.id.tv_more_pingluen);
		tv_youxiaoqi = (TextView) findViewById(R.id.tv_youxiaoqi);
		tv_shiyongtime = (TextView) findViewById(R.id.tv_shiyongtime);
		tv_shiyonggueizhe = (TextView) findViewById(R.id.tv_shiyonggueizhe);
		
		ll_pingluen = (LinearLayout) findViewById(R.id.ll_pingluen);
		wv_youhui_content = (WebView) findViewById(R.id.wv_youhui_content2);
		
	}

	@Override
	public void registeredEvents() {
		btBack.setOnClickListener(this);
		btBianJi.setOnClickListener(this);
		btShare.setOnClickListener(this);
		btCallPhone.setOnClickListener(this);
		btLookMap.setOnClickListener(this);
		tv_qianggou.setOnClickListener(this);
		tv_more_pingluen.setOnClickListener(this);
		refreshScrollView.setOnRefreshListener(this);
		tv_adress.setOnClickListener(this);
		// Routes TimeView2's onTimeStart, onTimeEnd and onTimeUnStart to this activity, which
		// turns tv_qianggou on or off.
		timeView.setOnTimeChangedListener(this);
	}

	@Override
	public void init() {
		width = getResources().getDisplayMetrics().widthPixels;
		// The header image keeps a fixed ratio to the screen width, e.g. a 1000 px wide screen
		// gives (int)(0.49814814 * 1000) = 498 px.
		height = (int) (0.49814814F * width);
		ImageHelper.setImageHeight(iv_content, height);
		chichaqu = new ChiChaQuImpl(this);
		favorableid = getIntent().getStringExtra("id");
		// With a missing or empty id the screen closes without sending any request.
		if(TextUtils.isEmpty(favorableid)){
			finish();
		}else{
			chichaqu.chiChaQu$YouHui$DetailsInfo(favorableid, handler);
		}
	}

	private void adapterView(YouHuiDetailsInfo yInfo) {
		// Title reads as "[shop name]" followed by the offer name.
		tv_name.setText("[" + yInfo.teahousename + "]" + yInfo.goodname);
		tv_adress.setText(yInfo.address);
		tv_dazhenum.setText(TextHelper.setDazhenum(yInfo.zheshu)+"折");
		tv_fuwu_fenshu.setText("服务：" + yInfo.serverscore);
		tv_goumai_num.setText(String.valueOf(yInfo.buynum)+"人购买");
		tv_kouwei_fenshu.setText("口味：" + yInfo.experiencescore);
		tv_phone.setText("联系电话：" + yInfo.teahousetel);
		// The usage rules arrive as HTML and are rendered as styled text rather than shown raw.
		tv_shiyonggueizhe.setText(Html.fromHtml(yInfo.employrule));
		
		tv_soucangnum.setText(yInfo.favournum);
		tv_tiyan_fenshu.setText("环境：" + yInfo.settingscore);
		tv_xianjia.setText("￥" + yInfo.current);
		tv_yuanjia.setText("￥" + yInfo.original);
		Helpers.setTextViewLine(tv_yuanjia);
		Helpers.setWebView(wv_youhui_content, Helpers.formatHtml(yInfo.youhuiinfo));
		ImageHelper.setShowBigImage(this, yInfo.teahouseimg, iv_content);
		
		tv_shiyongtime.setText("使用时间："+yInfo.starttime+"--"+yInfo.endtime);
		tv_youxiaoqi.setText("使用期："+yInfo.validitytiem);
		// The countdown gets the offer's start and end times plus the server's current time, so it
		// does not rely on the device clock.
		timeView.setStartEndTime(yInfo.starttimeLong, yInfo.endtimeLong, yInfo.nowtime);
		
		if(yInfo.list.isEmpty()){
			tv_noData.setVisibility(View.VISIBLE);
		}else{
			tv_noData.setVisibility(View.GONE);
			// Old rows are removed before rebuilding, so a refresh or reload does not append
			// duplicates.
			ll_pingluen.removeAllViews();
			for(int i = 0;i<yInfo.list.size();i++){
				final ChiChaQuPingLunList pinglun = yInfo.list.get(i);
				// Only the last row hides its divider (View.GONE); the two branches are otherwise
				// identical.
				if(i==yInfo.list.size()-1){
					// The avatar click listener receives the comment author's uid.
					View view = addPingLun(pinglun,new OnToThirldClickListener(context(), String.valueOf(pinglun.commentuid)),new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Remembers which comment was tapped, so the popup choice handled in
							// onItemClick acts on it.
							pinglunData = pinglun;
							menus2 = new ArrayList<String>();
							menus2.add("回复");
							menus2.add("举报");
							menuadapter2 = new DaYiMenuCompat.BaseMenuAdapter(menus2, getLayoutInflater());
							lpw2 = DaYiMenuCompat.createMenu(v, menuadapter2);
							lpw2.setOnItemClickListener(YouHuiDetailsActivity.this);
							lpw2.show();
						}
					},View.GONE);
					ll_pingluen.addView(view);
				}else{
					View view = addPingLun(pinglun,new OnToThirldClickListener(context(), String.valueOf(pinglun.commentuid)),new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pinglunData = pinglun;
							menus2 = new ArrayList<String>();
							menus2.add("回复");
							menus2.add("举报");
							menuadapter2 = new DaYiMenuCompat.BaseMenuAdapter(menus2, getLayoutInflater());
							lpw2 = DaYiMenuCompat.createMenu(v, menuadapter2);
							lpw2.setOnItemClickListener(YouHuiDetailsActivity.this);
							lpw2.show();
						}
					},View.VISIBLE);
					ll_pingluen.addView(view);
				}
			}
		}
		 
	}
	/**
	 * Inflates one comment row against ll_pingluen without attaching it; the caller adds it.
	 * visibility applies only to the row's divider line.
	 */
	private View addPingLun(ChiChaQuPingLunList pinglun,OnToThirldClickListener toThirldListener,View.OnClickListener onClickListener,int visibility){
		View view = LayoutInflater.from(this).inflate(R.layout.item_chichaqu_pinglunitem, ll_pingluen,false);  
		ImageView iv_touxiang = (ImageView) view.findViewById(R.id.iv_touxiang);
		TextView tv_username = (TextView) view.findViewById(R.id.tv_username);
		TextView tv_huifu = (TextView) view.findViewById(R.id.tv_huifu);
		TextView tv_time = (TextView) view.findViewById(R.id.tv_timer);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		RatingBar rBar = (RatingBar) view.findViewById(R.id.rBar);
		TextView tv_level = (TextView) view.findViewById(R.id.tv_level);
		View ll_xian = view.findViewById(R.id.ll_xian);//划线
		ll_xian.setVisibility(visibility);
		// Nine thumbnail slots per comment; addPingLunImg fills them.
		ImageView imgs[] = new ImageView[9];
		imgs[0] = (ImageView) view.findViewById(R.id.img0);
		imgs[1] = (ImageView) view.findViewById(R.id.img1);
		imgs[2] = (ImageView) view.findViewById(R.id.img2);
		imgs[3] = (ImageView) view.findViewById(R.id.img3);
		imgs[4] = (ImageView) view.findViewById(R.id.img4);
		imgs[5] = (ImageView) view.findViewById(R.id.img5);
		imgs[6] = (ImageView) view.findViewById(R.id.img6);
		imgs[7] = (ImageView) view.findViewById(R.id.img7);
		imgs[8] = (ImageView) view.findViewById(R.id.img8);
		ImageHelper.setShowImage(Global.Avatar_Url(this,String.valueOf(pinglun.Commenticon),Global.IconType.Middle),iv_touxiang, R.drawable.avatar_white);
		iv_touxiang.setOnClickListener(toThirldListener);
		tv_username.setText(pinglun.username);
		Gender.insertGender2UI(tv_username,pinglun.sex);
		tv_time.setText(TimeFormatter.getDateLine(pinglun.dateline));
		tv_content.setText(pinglun.commentdetail);
		// The server score is halved for the star bar, e.g. a point of 7 shows 3.5 stars.
		rBar.setRating(pinglun.point / 2.0F);
		tv_level.setText(pinglun.level);
		tv_huifu.setOnClickListener(onClickListener);
		addPingLunImg(pinglun.imglist, imgs);
		return view;
	}
	/**
	 * Each slot's parent is cast to GridLayout, so the row layout must nest every thumbnail
	 * directly inside a GridLayout. A null or empty list hides the grids and all slots.
	 */
	private void addPingLunImg(List<String> imglist,ImageView imgs[]){
		if(imglist ==null || imglist.isEmpty()){
			for(int i=0 ;i<imgs.length ;i++){
				if(((GridLayout) (imgs[i].getParent())).getVisibility() !=View.GONE){
					((GridLayout) (imgs[i].getParent())).setVisibility(View.GONE);
				}
				imgs[i].setVisibility(View.GONE);
			}
			return ;
		}
		for(ImageView iv : imgs){
			if(((GridLayout) (iv.getParent())).getVisibility() !=View.VISIBLE){
				((GridLayout) (iv.getParent())).setVisibility(View.VISIBLE);
			}
		}
		// The first min(size, 9) slots load images, and any images beyond nine are never shown.
		// For example, 4 images show slots 0–3 and hide 4–8. Each thumbnail listener gets the
		// whole list and its own index.
		for(int i=0 ;i<imgs.length ;i++){
			if(i < imglist.size()){
				imgs[i].setVisibility(View.VISIBLE);
				ImageHelper.setShowMilldeImage(context(),Global.ChiChaQu_PIC_Url(imglist.get(i)), imgs[i]);
				imgs[i].setOnClickListener(new OnThumbImageClickListener(context(), imglist, i));
			}else{
				imgs[i].setVisibility(View.GONE);
			}
		}
	}
	@Override
	public void onClick(View v) {
		if (v == btBack) {
			finish();
		} else if (v == btLookMap) {
			// Navigation needs both loaded details and a known user location; without either, the
			// tap does nothing.
			if (youInfo != null && User.getInstance().getLocation() != null) {
				BDLocation bdLocation = User.getInstance().getLocation();
				BNaviPoint startPoint = new BNaviPoint(bdLocation.getLongitude(), bdLocation.getLatitude(), bdLocation.getAddrStr());
				// Destination coordinates come from strings, so positionX and positionY must parse
				// as numbers or Double.parseDouble throws.
				BNaviPoint endPoint = new BNaviPoint(Double.parseDouble(youInfo.positionX), Double.parseDouble(youInfo.positionY), youInfo.teahousename);
				BaiduNaviManager.getInstance().launchNavigator(this, startPoint, endPoint, 2, true, 1,
					new BaiduNaviManager.OnStartNavigationListener() {
						@Override
						public void onJumpToNavigator(Bundle configParams) {
							Intent intent = new Intent(context(), BNavigatorActivity.class);  
							intent.putExtras(configParams);
							startActivity(intent);
						}
						@Override
						public void onJumpToDownloader() {
						}
					});
			}
		} else if (v == btBianJi) {
			if (youInfo != null) {
				// Request code 145 makes a RESULT_OK return reload the details through
				// onActivityResult.
				startActivityForResult(new Intent(this,YouHuiPingLunActivity.class)
						.putExtra("teahouseid", youInfo.teahouseid)
						.putExtra("type", 2)
						.putExtra("favorableid", String.valueOf(youInfo.favorableid)), 145);
			}
		} else if (v == btShare) {
			if (youInfo != null) {
				// Shares the shop name, a link built from the offer id and the current user id,
				// and the shop image.
				UmengShare.getInstance().openShareShow(this ,youInfo.teahousename, UmengShareUrl.getShareUrl("4",String.valueOf(youInfo.favorableid),User.getInstance().getUserId(this)),new UMImage(this,youInfo.teahouseimg));
			}
		} else if (v == tv_qianggou) {
			// The buy button's clickability is driven by the countdown callbacks; the request
			// itself uses favorableid and does not need youInfo.
			chichaqu.chiChaQu$YouHui$QiangGouYouHuiJuan(User.getInstance()
					.getUserId(this), favorableid,qianggou_handler);
		} else if (v == tv_more_pingluen) {
			// More comments opens only when the loaded details contain at least one comment.
			if(youInfo != null && youInfo.list.size()>0){
				Intent toMore = new Intent(this,YouHuiMorePingLuenActivity.class)
										.putExtra("id", String.valueOf(youInfo.favorableid)).putExtra("teahouseid", youInfo.teahouseid);
				startActivityForResult(toMore, 145);
				TextHelper.showAnim(this);
			}
		} else if (v == btCallPhone) {
			if(youInfo !=null && !TextUtils.isEmpty(youInfo.teahousetel)){
				// Only the dialog's positive button dials the shop number; any other button does
				// nothing.
				DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							Intents.intentToPhone(context(),youInfo.teahousetel);
							break;
						default:
							break;
						}	
					}
				};
				@SuppressWarnings("unused")
				QuitComfirmDialog baseDialog = new QuitComfirmDialog(this, "确认拨打茶庄电话", null, "确认", "取消", onClickListener);
			}
		} else if(v == tv_adress){
			
		}
	}

	/*
	 * 获取详情
	 */
	private GsonHttpResponseHandler<YouHuiDetailsInfo> handler = new GsonHttpResponseHandler<YouHuiDetailsInfo>(
			this, YouHuiDetailsInfo.class) {

		// Handles both the first load and every reload; a non-success error code shows the server
		// message and closes the screen.
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, YouHuiDetailsInfo response,
				boolean fromCache) {
			System.out.println(rawJsonResponse);
			pb_view.setVisibility(View.GONE);
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				youInfo = response;
				adapterView(response);
			} else {
				showMessage(context(), response.message);
				finish();
			}
		}

		@Override
		public void onFinish() {
			// Runs after success or failure, so the refresh indicator always stops.
			refreshScrollView.onRefreshComplete();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				YouHuiDetailsInfo errorResponse) {
			// A network failure closes the screen, including during a pull-to-refresh.
			showMessage(context(), R.string.network_error);
			finish();
		}
	};

	/*
	 * 抢购优惠券
	 */
	private GsonHttpResponseHandler<Message> qianggou_handler = new GsonHttpResponseHandler<Message>(
			this, Message.class) {
		// Created in onStart and dismissed in onFinish; the null check covers an onFinish that
		// arrives without a dialog.
		private ProgressDialog mDialog;

		@Override
		public void onStart() {
			mDialog = Helpers.createDialog(mContext, "抢购中...");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response, boolean fromCache) {
			TextUtils.equals(response.errorcode, String.valueOf(0));
			// The server's message is shown whatever the error code says.
			showMessage(mContext,response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Message errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@Override
		public void onFinish() {
			if (mDialog != null) {
				mDialog.dismiss();
			}
		}
	};
	/**
	 * Stops the countdown so it does not keep running after the screen is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		timeView.setRunning(false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The countdown is paused while the screen is not visible.
		timeView.setRunning(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restarts the countdown only while getTimeCha() is positive.
		if(timeView.getTimeCha()> 0){
			timeView.setRunning(true);
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1–3 match the cases handled in onMenuItemSelected.
		menu.add(Menu.NONE, 1, 1, "回复");
		menu.add(
				Menu.NONE, 2, 2, "举报");
		menu.add(
				Menu.NONE, 3, 3, "取消");
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			// Reply needs a tapped comment; pinglunData is set only by a comment row's reply
			// button.
			if (pinglunData != null) {
				startActivityForResult(new Intent(this, ChiChaQuHuiFuActivity.class).putExtra("id", String.valueOf(pinglunData.commentid)), 145);
			}
			break;
		case 2:
			if (youInfo != null && pinglunData != null) {
				startActivity(new Intent(this,WeiBoJuBaoActivity.class)
						.putExtra("id", pinglunData.commentid)
						.putExtra("turn_page",JuBaoType.JuBaoPageType.CHICHAQU));
				TextHelper.showAnim(this);
			}
			break;
		case 3:
			break;
		default:
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Repeats the initial details request with the same handler, which also ends the refresh.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		chichaqu.chiChaQu$YouHui$DetailsInfo(favorableid, handler);
	}

	/**
	 * After the offer window closes, the buy button switches to its ended background and stops
	 * taking clicks.
	 */
	@Override
	public void onTimeEnd() {
		tv_qianggou.setBackgroundResource(R.drawable.chichaqu_xiangqing_btn_lijiqianggou_end);
		tv_qianggou.setClickable(false);
	}

	@Override
	public void onTimeUnStart() {
		tv_qianggou.setBackgroundResource(R.drawable.chichaqu_xiangqing_btn_lijiqianggou_end);
		tv_qianggou.setClickable(false);
	}

	@Override
	public void onTimeStart() {
		tv_qianggou.setBackgroundResource(R.drawable.qianggou_press);
		tv_qianggou.setClickable(true);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only when a screen opened with code 145 reports success; cancelled returns
		// change nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 145:
				chichaqu.chiChaQu$YouHui$DetailsInfo(favorableid, handler);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The activity is registered only on the comment popup, so the choice is matched by its
		// label, which must equal the strings added in adapterView. The popup is dismissed after
		// any choice.
		if(parent == lpw2.getListView()){
			switch (menuadapter2.getItem(position)) {
			case "回复":
				startActivityForResult(new Intent(this, ChiChaQuHuiFuActivity.class).putExtra("id", String.valueOf(pinglunData.commentid)), 145);
				TextHelper.showAnim(this);
				break;
			case "举报":
				if (youInfo != null) {
					startActivity(new Intent(this,WeiBoJuBaoActivity.class)
												.putExtra("id", pinglunData.commentid)
												.putExtra("turn_page",JuBaoType.JuBaoPageType.CHICHAQU));
					TextHelper.showAnim(this);
				}
				break;
			default:
				break;
			}
			lpw2.dismiss();
		}
	}
}

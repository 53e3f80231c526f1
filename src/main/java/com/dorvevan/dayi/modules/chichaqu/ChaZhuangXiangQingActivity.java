/*
 * Shows one tea house's details in a list header above a paged comment list, and lets the user
 * like, collect, share, call and navigate to it, and reply to or report comments. onCreate builds
 * the views and requests the details with the id from the intent. The details handler fills the
 * header, sets the like and collect state, then requests comment page 1. Pull-to-refresh reloads
 * page 1 and reaching the last row asks for the next page; both start a request only when
 * requestHandle is null or finished. Like and collect taps disable their checkbox, call the
 * server, and on success reload the whole details, which resets both state tags.
 */
package com.dorvevan.dayi.modules.chichaqu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.navisdk.BNaviPoint;
import com.baidu.navisdk.BaiduNaviManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.ChaZhuangXiangQing;
import com.dorvevan.dayi.bean.entity.chichaqu.ChiChaQuPingLunLieBiao;
import com.dorvevan.dayi.bean.entity.chichaqu.ChiChaQuPingLunList;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.modules.chichaqu.adapter.ChiChaQuPingLunAdapter;
import com.dorvevan.dayi.modules.chichaqu.utils.DialogDetailsView;
import com.dorvevan.dayi.modules.chichaqu.utils.Helpers;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.weibo.WeiBoJuBaoActivity;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ChaZhuangXiangQingActivity extends DaYiActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener,
		ChiChaQuPingLunAdapter.OnChiChaQuHuiFuClickListener, AdapterView.OnItemClickListener {
	private ImageView iv_return, iv_bianji, iv_fenxiang, iv_pic,iv_jiantou;
	private PullToRefreshListView refreshListView;
	private ListView lv_liebiao;
	/**
	 * The same list object is handed to the adapter, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced.
	 */
	private List<ChiChaQuPingLunList> chiChaQuPingLunLists;
	private ChiChaQuPingLunAdapter adapter;
	private DisplayImageOptions options;
	private TextView tv_teahousename, tv_renjunxiaofei, tv_shoucangnum,
			tv_dianzannum, tv_kouweifenshu, tv_fuwufenshu, tv_huanjingfenshu,
			tv_weizhi, tv_dianhua, tv_time, tv_tese, tv_fuwu, tv_jianjie,
			tv_pinglunshu;
	private CheckBox cb_shoucang, cb_zan;
	private RatingBar rb_fenshu;
	/**
	 * Handle of the latest comment-list request; onRefresh and onLastItemVisible start a new one
	 * only when this is null or finished.
	 */
	private RequestHandle requestHandle;
	/**
	 * Last details response; null until the first details reply arrives, and most taps do nothing
	 * while it is null.
	 */
	private ChaZhuangXiangQing chaZhuangXiangQing;
	/**
	 * Last comment page response; its pagenum and totalnum decide whether scrolling to the end
	 * asks for another page.
	 */
	private ChiChaQuPingLunLieBiao chiChaQuPingLunLieBiao;
	/**
	 * Each is 1 when the last details response reported the like or collect flag as 1, otherwise
	 * 0. They pick between the add and cancel calls and restore the checkbox after a failed or
	 * rejected request.
	 */
	private int tagzan, tagshoucang;
	private ChichaQu chiChaQu;
	private RelativeLayout rl_weizhi;
	/**
	 * Id of the comment whose popup menu was opened last; the reply and report actions send it.
	 */
	private String commentid;
	/**
	 * Popup, its adapter and its labels are rebuilt on each comment tap in onChiChaQuHuiFuClick.
	 */
	private ListPopupWindow lpw2;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter2;
	private List<String> menus2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chichaqu_chazhuangxiangqing);
		chiChaQu = new ChiChaQuImpl(this);
		// Bundle.getInt returns 0 when the key is absent, so that id would be requested.
		int teahouseid = getIntent().getExtras().getInt("teahouseid");
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		iv_bianji = (ImageView) findViewById(R.id.iv_bianji);
		iv_bianji.setOnClickListener(this);
		iv_fenxiang = (ImageView) findViewById(R.id.iv_fenxiang);
		iv_fenxiang.setOnClickListener(this);

		refreshListView = (PullToRefreshListView) findViewById(R.id.refreshListView);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		lv_liebiao = refreshListView.getRefreshableView();
		lv_liebiao.setVerticalScrollBarEnabled(false);
		chiChaQuPingLunLists = new ArrayList<ChiChaQuPingLunList>();
		// The adapter shares chiChaQuPingLunLists, so the response handler only has to mutate that
		// list and notify.
		adapter = new ChiChaQuPingLunAdapter(this, chiChaQuPingLunLists);
		adapter.setShowMoney(true);
		lv_liebiao.setAdapter(adapter);
		adapter.setChiChaQuHuiFuClickListener(this);
		// The header holds all tea house fields and is added as not selectable, so taps on it do
		// not reach list item clicks. Its child views are then found through the ListView because
		// the header is now part of it.
		lv_liebiao.addHeaderView(
				getLayoutInflater().inflate(
						R.layout.element_chichaqu_chazhuangxiangqing,
						lv_liebiao, false), null, false);
		iv_pic = (ImageView) lv_liebiao.findViewById(R.id.iv_pic);
		tv_teahousename = (TextView) lv_liebiao
				.findViewById(R.id.tv_teahousename);
		tv_renjunxiaofei = (TextView) lv_liebiao
				.findViewById(R.id.tv_renjunxiaofei);
		cb_shoucang = (CheckBox) lv_liebiao.findViewById(R.id.cb_shoucang);
		cb_shoucang.setOnClickListener(this);
		tv_shoucangnum = (TextView) lv_liebiao.findViewById(R.id.tv_shoucangnum);
		cb_zan = (CheckBox) lv_liebiao.findViewById(R.id.cb_zan);
		cb_zan.setOnClickListener(this);
		tv_dianzannum = (TextView) lv_liebiao.findViewById(R.id.tv_dianzannum);
		
		rb_fenshu = (RatingBar)lv_liebiao.findViewById(R.id.rb_fenshu);
		tv_kouweifenshu = (TextView) lv_liebiao.findViewById(R.id.tv_kouweifenshu);
		tv_fuwufenshu = (TextView) lv_liebiao.findViewById(R.id.tv_fuwufenshu);
		tv_huanjingfenshu = (TextView) lv_liebiao.findViewById(R.id.tv_huanjingfenshu);
		tv_weizhi = (TextView) lv_liebiao.findViewById(R.id.tv_weizhi);
		iv_jiantou = (ImageView)lv_liebiao.findViewById(R.id.iv_jiantou);
		iv_jiantou.setOnClickListener(this);
		tv_dianhua = (TextView) lv_liebiao.findViewById(R.id.tv_dianhua);
		tv_dianhua.setOnClickListener(this);
		tv_time = (TextView) lv_liebiao.findViewById(R.id.tv_time);
		tv_tese = (TextView) lv_liebiao.findViewById(R.id.tv_tese);
		tv_fuwu = (TextView) lv_liebiao.findViewById(R.id.tv_fuwu);
		tv_jianjie = (TextView) lv_liebiao.findViewById(R.id.tv_jianjie);
		tv_jianjie.setOnClickListener(this);
		tv_pinglunshu = (TextView) lv_liebiao.findViewById(R.id.tv_pinglunshu);
		
		rl_weizhi = (RelativeLayout) lv_liebiao.findViewById(R.id.rl_weizhi);
		rl_weizhi.setOnClickListener(this);
		
		// 初始化数据
		chiChaQu.chiChaQu$ChaZhuangDetails(teahouseid,
				User.getInstance().getUserId(this),
				new ResultResponseHandlerXiangQing(this, false));

	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onClick(View v) {
		// Taps are matched by view identity; taps that need the details check chaZhuangXiangQing
		// first.
		if (v == iv_return) {
			finish();
		} else if (v == iv_bianji && chaZhuangXiangQing != null) {
			// Opens the comment screen with request code 143; onActivityResult reloads the details
			// when it returns RESULT_OK. The tea house id is sent both as a string and as an int.
			Intent intent = new Intent(ChaZhuangXiangQingActivity.this, ChiChaQuPingLunActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("favorableid", String.valueOf(chaZhuangXiangQing.teahouseid));
			bundle.putInt("teahouseid", chaZhuangXiangQing.teahouseid);
			bundle.putInt("type", 1);
			intent.putExtras(bundle);
			startActivityForResult(intent, 143);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			MobclickAgent.onEvent(ChaZhuangXiangQingActivity.this, "frequency_tea_house_comment");
		} else if (v == iv_fenxiang && chaZhuangXiangQing != null) {
			// The share link is built from the fixed value 5, the tea house id and the user id;
			// the share image uses the tea house picture URL.
			String url = UmengShareUrl.getShareUrl(String.valueOf(5),
					String.valueOf(chaZhuangXiangQing.teahouseid),
					User.getInstance().getUserId(this));
			String urlStr = Global.ChiChaQu_PIC_Url(chaZhuangXiangQing.teahouseimg);
			UMImage urlImage = new UMImage(ChaZhuangXiangQingActivity.this,
					urlStr);
			UmengShare.getInstance().openShareShow(this,
					chaZhuangXiangQing.teahousename, url, urlImage);
		} else if (v == rl_weizhi && chaZhuangXiangQing != null && User.getInstance().getLocation() != null) {
			// The start point is the location last stored in User, not a fresh fix. Without one,
			// or before the details load, the tap does nothing.
			BDLocation bdLocation = User.getInstance().getLocation();
			// BNaviPoint takes longitude before latitude, so the stored longitude and latitude go
			// in that order.
			BNaviPoint startPoint = new BNaviPoint(bdLocation.getLongitude(), bdLocation.getLatitude(), bdLocation.getAddrStr());
			// teahousex and teahousey are parsed with Double.parseDouble, so a non-numeric value
			// throws here; teahousex is passed in the longitude place.
			BNaviPoint endPoint = new BNaviPoint(Double.parseDouble(chaZhuangXiangQing.teahousex), Double.parseDouble(chaZhuangXiangQing.teahousey),chaZhuangXiangQing.teahousename);
			BaiduNaviManager.getInstance().launchNavigator(this, startPoint, endPoint, 2,
					true, 1, new BaiduNaviManager.OnStartNavigationListener() {
						// When navigation is ready, the SDK's config bundle is forwarded unchanged
						// to BNavigatorActivity.
						@Override
						public void onJumpToNavigator(Bundle configParams) {
							Intent intent = new Intent(ChaZhuangXiangQingActivity.this, BNavigatorActivity.class);
							intent.putExtras(configParams);
							startActivity(intent);
							MobclickAgent.onEvent(ChaZhuangXiangQingActivity.this, "frequency_navigate_tea_house");
						}
						
						// The downloader callback does nothing, so that path leaves the user on
						// this screen.
						@Override
						public void onJumpToDownloader() {
						}
					});
		} else if(v == tv_dianhua) {
			// Does nothing before the details load or when no phone number was returned.
			if(chaZhuangXiangQing != null && !TextUtils.isEmpty(chaZhuangXiangQing.teahousetel)) {
				DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only the positive button dials; any other button just lets the dialog
						// close.
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							Intents.intentToPhone(ChaZhuangXiangQingActivity.this, chaZhuangXiangQing.teahousetel);
							break;
						default:
							break;
						}
						
					}
				};
				new QuitComfirmDialog(this, "确认拨打茶庄电话", null, "确认", "取消",
						onClickListener);
				// The analytics event is sent when the dialog is created, whatever the user then
				// chooses.
				MobclickAgent.onEvent(this, "frequency_tea_house_take_phone");
			}
		} else if(v == tv_jianjie) {
			// The tap opens a dialog with teahouseintro, while the header text shown was set from
			// introduction.
			if(chaZhuangXiangQing != null && !TextUtils.isEmpty(chaZhuangXiangQing.teahouseintro)) {
				new DialogDetailsView(this, chaZhuangXiangQing.teahouseintro).show();
			}
		} else if(v == cb_shoucang) {
			// A CheckBox flips its own checked state before onClick runs, so without details it is
			// set back to match tagshoucang.
			if(chaZhuangXiangQing == null) {
				cb_shoucang.setChecked(tagshoucang == 1);
			} else if(tagshoucang == 1) {
				// Disabled until a response handler re-enables it, which blocks repeat taps.
				// Example: tagshoucang is 1, the tap has already unchecked the box, and the cancel
				// call is sent; a success reloads the details, which set the box from
				// iscollection.
				cb_shoucang.setEnabled(false);
				chiChaQu.chiChaQu$CancelSouCang(
						User.getInstance().getUserId(this),
						String.valueOf(chaZhuangXiangQing.teahouseid),
						String.valueOf(1),
						new ResultResponseHandlerShouCangCanCel(this, false));
			} else {
				cb_shoucang.setEnabled(false);
				chiChaQu.chiChaQu$SouCang(
						User.getInstance().getUserId(this),
						String.valueOf(chaZhuangXiangQing.teahouseid),
						String.valueOf(1),
						new ResultResponseHandlerShouCang(this, false));
			}
		} else if(v == cb_zan) {
			// Same pattern as collect: revert the self-toggled box when no details are loaded.
			if(chaZhuangXiangQing == null) {
				cb_zan.setChecked(tagzan == 1);
			} else if(tagzan == 1) {
				// Disabled while the request runs; the like handlers re-enable it and restore it
				// from tagzan on failure.
				cb_zan.setEnabled(false);
				chiChaQu.chiChaQu$CancelZan(
						User.getInstance().getUserId(this),
						String.valueOf(chaZhuangXiangQing.teahouseid),
						String.valueOf(1),
						new ResultResponseHandlerDianZanCanCel(this, false));
			} else {
				cb_zan.setEnabled(false);
				chiChaQu.chiChaQu$Zan(
						User.getInstance().getUserId(this),
						String.valueOf(chaZhuangXiangQing.teahouseid),
						String.valueOf(1),
						new ResultResponseHandlerDianZan(this, false));
			}
		}

	}

	@Override
	public void onLastItemVisible() {
		// chiChaQuPingLunLieBiao is set only by the comment handler, whose request is started only
		// once details exist, so chaZhuangXiangQing is non-null below.
		if (chiChaQuPingLunLieBiao != null) {
			// Example: 10 rows loaded, totalnum 25 and pagenum 1 gives a request for page 2; with
			// 25 of 25 loaded, the no-more-data toast shows instead.
			if (chiChaQuPingLunLists.size() < chiChaQuPingLunLieBiao.totalnum) {
				if (requestHandle == null || requestHandle.isFinished()) {
					requestHandle = chiChaQu.chiChaQu$PingLuenList(String.valueOf(chaZhuangXiangQing.teahouseid), String.valueOf(2), chiChaQuPingLunLieBiao.pagenum+1, new ResultResponseHandlerPingLunList(this,false));
				}
			} else {
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
		// Called whether or not a request started, so the pull indicator never stays spinning.
		refreshListView.onRefreshComplete();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Refresh always asks for page 1, which the handler treats as a full replacement of the
		// list.
		if ((requestHandle == null || requestHandle.isFinished()) && chaZhuangXiangQing != null) {
			requestHandle = chiChaQu.chiChaQu$PingLuenList(String.valueOf(chaZhuangXiangQing.teahouseid), String.valueOf(2), 1, new ResultResponseHandlerPingLunList(this,true));
		}
		refreshListView.onRefreshComplete();
	}

	private final class ResultResponseHandlerXiangQing extends
			GsonHttpResponseHandler<ChaZhuangXiangQing> {

		public ResultResponseHandlerXiangQing(Context context,
				boolean needCache) {
			super(context, ChaZhuangXiangQing.class, needCache);

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				ChaZhuangXiangQing errorResponse) {
			// A failed details load shows a network error and closes the screen, including reloads
			// after like, collect or returning from another screen.
			throwable.printStackTrace();
			showMessage(ChaZhuangXiangQingActivity.this,
					R.string.network_error);
			finish();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, ChaZhuangXiangQing response,
				boolean fromCache) {
			// The field is assigned before the error code is checked. A rejected response closes the
			// screen, as a failed load does.
			chaZhuangXiangQing  = response;
			// Compares with STATUS_SUCCESS from the base class as strings; TextUtils.equals is
			// false for a null errorcode.
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				// Memory cache is off and disk cache on; the same default picture is shown while
				// loading, for an empty URI and on failure.
				options = new DisplayImageOptions.Builder()
						.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
						.cacheInMemory(false).cacheOnDisk(true)
						.showImageForEmptyUri(R.drawable.huodongxiangqing_morentu)
						.showImageOnFail(R.drawable.huodongxiangqing_morentu)
						.showImageOnLoading(R.drawable.huodongxiangqing_morentu).build();
				// The picture goes through Global.ChiChaQu_Details_Url here, while sharing uses
				// ChiChaQu_PIC_Url with the same teahouseimg.
				ImageLoader.getInstance().displayImage(Global.ChiChaQu_Details_Url(response.teahouseimg), iv_pic, options);
				tv_teahousename.setText(response.teahousename);
				tv_renjunxiaofei.setText(String.valueOf(response.teahousemoney));
				tv_shoucangnum.setText("(" + String.valueOf(response.collecnum) + ")");
				tv_dianzannum.setText("(" + String.valueOf(response.favournum) + ")");
				// Only a flag value of 1 counts as set; any other value leaves the box unchecked
				// and the tag at 0.
				cb_zan.setChecked(response.ispraise == 1 ? true : false);
				tagzan = response.ispraise == 1 ? 1 : 0;
				cb_shoucang.setChecked(response.iscollection == 1 ? true : false);
				tagshoucang = response.iscollection == 1 ? 1 : 0;
				float fen = response.synthscore;
				// Helpers.setScorce applies the overall score to the rating bar; the three
				// sub-scores are shown as text below.
				Helpers.setScorce(rb_fenshu, fen);
				tv_kouweifenshu.setText("口味："+String.valueOf(response.experiencescore));
				tv_fuwufenshu.setText("服务："+String.valueOf(response.serverscore));
				tv_huanjingfenshu.setText("环境："+String.valueOf(response.settingscore));
				tv_weizhi.setText(response.address);
				tv_dianhua.setText("联系电话："+response.teahousetel);
				tv_time.setText(response.starttime+"点-"+response.endtime+"点");
				tv_tese.setText(response.teahousefeature);
				tv_fuwu.setText(response.teahouseserver);
				tv_jianjie.setText(response.introduction);
				tv_pinglunshu.setText("评论("+String.valueOf(response.commentnum)+")");
				// Tells the calling screen a details load succeeded, so it gets RESULT_OK when
				// this screen closes.
				setResult(RESULT_OK);
				// Each successful details load, including reloads after like or collect, requests
				// comment page 1 again, stores the handle in requestHandle, and thereby replaces
				// the rows shown.
				requestHandle = chiChaQu.chiChaQu$PingLuenList(String.valueOf(response.teahouseid), String.valueOf(2), 1, new ResultResponseHandlerPingLunList(ChaZhuangXiangQingActivity.this,true));
			} else {
				showMessage(ChaZhuangXiangQingActivity.this, response.message);
				finish();
			}
		}
	}
	
	private final class ResultResponseHandlerPingLunList extends GsonHttpResponseHandler<ChiChaQuPingLunLieBiao> {

		public ResultResponseHandlerPingLunList(Context context,
				boolean needCache) {
			super(context, ChiChaQuPingLunLieBiao.class, needCache);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				ChiChaQuPingLunLieBiao errorResponse) {
			throwable.printStackTrace();
			// A failed comment request keeps the rows already shown.
			showMessage(ChaZhuangXiangQingActivity.this, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, ChiChaQuPingLunLieBiao response,
				boolean fromCache) {
			// Stored before the error check, so paging reads pagenum and totalnum from this reply
			// even when it reports an error.
			chiChaQuPingLunLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page 1 replaces the rows, later pages append. Example: a refresh returning page
				// 1 with 10 rows clears then adds 10; page 3 adds its rows after the existing
				// ones.
				if (response.pagenum == 1) {
					chiChaQuPingLunLists.clear();
				}
				chiChaQuPingLunLists.addAll(response.list);
				adapter.notifyDataSetChanged();
			} else {
				showMessage(ChaZhuangXiangQingActivity.this, response.message);
			}

		}
	}
	
	private final class ResultResponseHandlerShouCang extends
	GsonHttpResponseHandler<Message> {

		public ResultResponseHandlerShouCang(Context context,
				boolean needCache) {
			super(context, Message.class, needCache);

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				Message errorResponse) {
			throwable.printStackTrace();
			showMessage(ChaZhuangXiangQingActivity.this,
					R.string.network_error);
			cb_shoucang.setEnabled(true);
			cb_shoucang.setChecked(tagshoucang == 1);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response,
				boolean fromCache) {
			// The server reports success with errorcode "0".
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				Toast.makeText(ChaZhuangXiangQingActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
				// Reloads the details so the count and tagshoucang come from the server rather
				// than from the tap.
				chiChaQu.chiChaQu$ChaZhuangDetails(chaZhuangXiangQing.teahouseid,
						User.getInstance().getUserId(ChaZhuangXiangQingActivity.this),
						new ResultResponseHandlerXiangQing(ChaZhuangXiangQingActivity.this, false));
			} else {
				Toast.makeText(ChaZhuangXiangQingActivity.this, response.message, Toast.LENGTH_SHORT).show();
				// A rejected request puts the box back to the last known server state.
				cb_shoucang.setChecked(tagshoucang == 1);
			}
			// Re-enabled on both branches; the reload that follows may change the box again.
			cb_shoucang.setEnabled(true);
		}
	}
	/**
	 * Mirrors the collect handler for the cancel call: restore on failure or rejection, reload
	 * details on success.
	 */
	private final class ResultResponseHandlerShouCangCanCel extends
			GsonHttpResponseHandler<Message> {

		public ResultResponseHandlerShouCangCanCel(Context context,
				boolean needCache) {
			super(context, Message.class, needCache);

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				Message errorResponse) {
			throwable.printStackTrace();
			showMessage(ChaZhuangXiangQingActivity.this,
					R.string.network_error);
			cb_shoucang.setEnabled(true);
			cb_shoucang.setChecked(tagshoucang == 1);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response,
				boolean fromCache) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				Toast.makeText(ChaZhuangXiangQingActivity.this, "取消收藏成功", Toast.LENGTH_SHORT).show();
				chiChaQu.chiChaQu$ChaZhuangDetails(chaZhuangXiangQing.teahouseid,
						User.getInstance().getUserId(ChaZhuangXiangQingActivity.this),
						new ResultResponseHandlerXiangQing(ChaZhuangXiangQingActivity.this, false));
			} else {
				Toast.makeText(ChaZhuangXiangQingActivity.this, response.message, Toast.LENGTH_SHORT).show();
				cb_shoucang.setChecked(tagshoucang == 1);
			}
			cb_shoucang.setEnabled(true);
		}
	}
	/**
	 * Like handler, same flow as collect but for cb_zan and tagzan.
	 */
	private final class ResultResponseHandlerDianZan extends
	GsonHttpResponseHandler<Message> {

		public ResultResponseHandlerDianZan(Context context,
				boolean needCache) {
			super(context, Message.class, needCache);

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				Message errorResponse) {
			throwable.printStackTrace();
			showMessage(ChaZhuangXiangQingActivity.this,
					R.string.network_error);
			cb_zan.setEnabled(true);
			cb_zan.setChecked(tagzan == 1);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response,
				boolean fromCache) {
			// Success reloads details so the like count and tagzan are refreshed from the server.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				Toast.makeText(ChaZhuangXiangQingActivity.this, "赞成功", Toast.LENGTH_SHORT).show();
				chiChaQu.chiChaQu$ChaZhuangDetails(chaZhuangXiangQing.teahouseid,
						User.getInstance().getUserId(ChaZhuangXiangQingActivity.this),
						new ResultResponseHandlerXiangQing(ChaZhuangXiangQingActivity.this, false));
			} else {
				Toast.makeText(ChaZhuangXiangQingActivity.this, response.message, Toast.LENGTH_SHORT).show();
				cb_zan.setChecked(tagzan == 1);
			}
			cb_zan.setEnabled(true);
		}
	}
	/**
	 * Cancel-like handler with the same restore-or-reload flow as the like handler.
	 */
	private final class ResultResponseHandlerDianZanCanCel extends
			GsonHttpResponseHandler<Message> {

		public ResultResponseHandlerDianZanCanCel(Context context,
				boolean needCache) {
			super(context, Message.class, needCache);

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				Message errorResponse) {
			throwable.printStackTrace();
			showMessage(ChaZhuangXiangQingActivity.this,
					R.string.network_error);
			cb_zan.setEnabled(true);
			cb_zan.setChecked(tagzan == 1);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Message response,
				boolean fromCache) {
			// On success the details reload sets cb_zan from the server's flag.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				Toast.makeText(ChaZhuangXiangQingActivity.this, "取消赞成功", Toast.LENGTH_SHORT).show();
				chiChaQu.chiChaQu$ChaZhuangDetails(chaZhuangXiangQing.teahouseid,
						User.getInstance().getUserId(ChaZhuangXiangQingActivity.this),
						new ResultResponseHandlerXiangQing(ChaZhuangXiangQingActivity.this, false));
			} else {
				Toast.makeText(ChaZhuangXiangQingActivity.this, response.message, Toast.LENGTH_SHORT).show();
				cb_zan.setChecked(tagzan == 1);
			}
			cb_zan.setEnabled(true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK returns trigger a reload; other results and request codes are ignored.
		if(resultCode == RESULT_OK) {
			// 143 comes from the comment screen and 142 from the reply screen; both reload the
			// details, which also reload comment page 1.
			if(requestCode == 143) {
				chiChaQu.chiChaQu$ChaZhuangDetails(chaZhuangXiangQing.teahouseid, User.getInstance().getUserId(this),
						new ResultResponseHandlerXiangQing(this, false));
			} else if(requestCode == 142) {
				chiChaQu.chiChaQu$ChaZhuangDetails(chaZhuangXiangQing.teahouseid, User.getInstance().getUserId(this),
						new ResultResponseHandlerXiangQing(this, false));
			}
		}
	}



	@Override
	public void onChiChaQuHuiFuClick(View v, ChiChaQuPingLunList item) {
		// Remembers the comment before the menu is shown, because reply and report read commentid
		// later.
		commentid = item.commentid;
		menus2 = new ArrayList<String>();
		menus2.add("回复");
		menus2.add("举报");
		menuadapter2 = new DaYiMenuCompat.BaseMenuAdapter(menus2, getLayoutInflater());
		// The popup is anchored to the tapped view, and this activity receives its item clicks
		// through onItemClick.
		lpw2 = DaYiMenuCompat.createMenu(v, menuadapter2);
		lpw2.setOnItemClickListener(this);
		lpw2.show();
	}
	
	

	/** ----------------菜单----------------------------**/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.jubaohuifu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		// Report from the options menu sends the tea house id, not a comment id, and is skipped
		// until details are loaded.
		case R.id.menu_jubao:
			if (chaZhuangXiangQing == null) {
				break;
			}
			Intent intent = new Intent(ChaZhuangXiangQingActivity.this, WeiBoJuBaoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("id", String.valueOf(chaZhuangXiangQing.teahouseid));
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		case R.id.menu_huifu:
			// Reply from the options menu uses whatever commentid the last popup stored; it
			// returns with request code 142.
			Intent i = new Intent(ChaZhuangXiangQingActivity.this, ChiChaQuHuiFuActivity.class);
			Bundle b = new Bundle();
			b.putString("id", commentid);
			i.putExtras(b);
			startActivityForResult(i, 142);
			break;
		default:
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only clicks from the popup's list are handled; lpw2 has to exist, which holds once a
		// comment popup has been opened.
		if (parent == lpw2.getListView()) {
			// Matches on the label text, so these cases must stay equal to the strings added in
			// onChiChaQuHuiFuClick.
			switch (menuadapter2.getItem(position)) {
			case "举报":
				Intent intent = new Intent(ChaZhuangXiangQingActivity.this, WeiBoJuBaoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("id", commentid);
				intent.putExtras(bundle);
				startActivity(intent);
				TextHelper.showAnim(this);
				break;
			case "回复":
				Intent i = new Intent(ChaZhuangXiangQingActivity.this, ChiChaQuHuiFuActivity.class);
				Bundle b = new Bundle();
				b.putString("id", commentid);
				i.putExtras(b);
				// Request code 142 makes onActivityResult reload the details after a successful
				// reply.
				startActivityForResult(i, 142);
				TextHelper.showAnim(this);
				break;
			default:
				break;
			}
			// Dismissed after any item, including labels with no matching case.
			lpw2.dismiss();
		}
	}
	
	

	/**
	 * Returns true when the package manager finds a package with this name; NameNotFoundException
	 * is turned into false.
	 */
	private boolean isAppInstalled(String uri) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}


}

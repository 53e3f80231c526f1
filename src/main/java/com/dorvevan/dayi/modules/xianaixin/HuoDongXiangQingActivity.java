/*
 * Shows one charity activity's details above its paged comment list, all in a single
 * pull-to-refresh ListView whose first, non-selectable header row holds the details. onCreate
 * requests the details. On success, ResultResponseHandler fills the header, enables the join,
 * comment and share buttons, and requests comment page 1. ResultResponseHandlerPingLunList then
 * replaces or appends rows in pingLunLists, which the adapter displays. Pull-to-refresh reloads
 * page 1, and reaching the last row loads the next page. Both skip starting a request while the
 * one in requestHandle is unfinished. A RESULT_OK from the comment or reply screen reloads the
 * details, and with them comment page 1.
 */
package com.dorvevan.dayi.modules.xianaixin;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.umeng.socialize.media.UMImage;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.xianaixin.GongYiHuoDongXiangQing;
import com.dorvevan.dayi.bean.entity.xianaixin.PingLunLieBiao;
import com.dorvevan.dayi.bean.entity.xianaixin.PingLunList;
import com.dorvevan.dayi.bean.entity.xianaixin.XiangQingXinXi;
import com.dorvevan.dayi.modules.chichaqu.utils.Helpers;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.teadaoyuan.HuiFuPingLuenActivity;
import com.dorvevan.dayi.modules.weibo.WeiBoJuBaoActivity;
import com.dorvevan.dayi.modules.xianaixin.adapter.PingLunAdapter;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.xianaixin.XianAiXin;
import com.dorvevan.dayi.network.xianaixin.XianAiXinImpl;
import com.dorvevan.dayi.umeng.UmengShare;
import com.dorvevan.dayi.umeng.UmengShareUrl;
import com.dorvevan.dayi.utils.DaYiMenuCompat;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.PtrOnLastItem;
import in.srain.cube.views.ptr.loadmore.PtrOnLastItemVisibleListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 描述：活动详情
 */
public class HuoDongXiangQingActivity extends DaYiActivity implements android.view.View.OnClickListener, PingLunAdapter.OnHuiFuClickListener, AdapterView.OnItemClickListener, PtrOnLastItemVisibleListener{
	/**
	 * Request code for the comment screen; REQUEST_CODE2 is for the reply screen. onActivityResult
	 * handles both the same way.
	 */
	private static final int REQUEST_CODE = 141;
	private static final int REQUEST_CODE2 = 142;
	private ImageView iv_return;
	private Button bt_canjia, bt_pinglun, bt_fenxiang;	//参加，评论，分享
	/**
	 * Taken from the launching intent's int extra "activityid" and sent with every details and
	 * comment request.
	 */
	private int activityid;	//活动id
	/**
	 * Latest details response, null until the first success. The click handlers, refresh and
	 * paging all read its first list entry.
	 */
	private GongYiHuoDongXiangQing gongYiHuoDongXiangQing;
	private XianAiXin xianAiXin;
	private PtrClassicFrameLayout ptrClassicFrameLayout;
	private ListView lv_pinglunliebiao;
	private ImageView iv_pic;
	private TextView tv_zhuangtai, tv_title, tv_time, tv_place, tv_master, tv_newpinglun;
	private WebView wv_jieshao;
	private PingLunAdapter adapter;
	/**
	 * Backing list shared with adapter; only the comment handler changes it, followed by
	 * notifyDataSetChanged.
	 */
	private List<PingLunList> pingLunLists;
	private DisplayImageOptions options;
	/**
	 * Handle of the latest comment request, checked so refresh and paging don't start another
	 * while it runs.
	 */
	private RequestHandle requestHandle;
	/**
	 * Latest comment response; its pagenum and totalnum decide whether and which page to load
	 * next.
	 */
	private PingLunLieBiao pingLunLieBiao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		xianAiXin = new XianAiXinImpl(this);
		setContentView(R.layout.activity_huodongxiangqing_xianaixin);
		// The launching intent must carry extras with "activityid"; with no extras getExtras()
		// returns null.
		activityid = getIntent().getExtras().getInt("activityid");
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		bt_canjia = (Button) findViewById(R.id.bt_canjia);
		bt_canjia.setOnClickListener(this);
		// Must follow setOnClickListener, which makes a view clickable again; the buttons stay
		// disabled until details arrive.
		bt_canjia.setClickable(false);
		bt_pinglun = (Button) findViewById(R.id.bt_pinglun);
		bt_pinglun.setOnClickListener(this);
		bt_pinglun.setClickable(false);
		bt_fenxiang = (Button) findViewById(R.id.bt_fenxiang);
		bt_fenxiang.setOnClickListener(this);
		bt_fenxiang.setClickable(false);
		ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrFrame);
		lv_pinglunliebiao = (ListView) findViewById(R.id.ptrl_pinglunliebiao);
		lv_pinglunliebiao.setVerticalScrollBarEnabled(false);
		// Added before setAdapter so the header wraps the adapter; isSelectable false keeps the
		// details row from acting as a list item.
		lv_pinglunliebiao.addHeaderView(getLayoutInflater().inflate(R.layout.element_huodongxiangqing_xianaixin, lv_pinglunliebiao, false), null, false);
		lv_pinglunliebiao.setAdapter(adapter = new PingLunAdapter(HuoDongXiangQingActivity.this, pingLunLists = new ArrayList<PingLunList>()));
		adapter.setHuiFuClickListener(this);
		ptrClassicFrameLayout.setPtrHandler(ptrHandler);
		lv_pinglunliebiao.setOnScrollListener(new PtrOnLastItem(this));
		// The header is a child of the ListView, so its views are found through it, not the
		// activity layout.
		iv_pic = (ImageView) lv_pinglunliebiao.findViewById(R.id.iv_pic);
		tv_zhuangtai = (TextView) lv_pinglunliebiao.findViewById(R.id.tv_zhuangtai);
		tv_title = (TextView) lv_pinglunliebiao.findViewById(R.id.tv_title);
		tv_time = (TextView) lv_pinglunliebiao.findViewById(R.id.tv_time);
		tv_place = (TextView) lv_pinglunliebiao.findViewById(R.id.tv_place);
		tv_master = (TextView) lv_pinglunliebiao.findViewById(R.id.tv_master);
		wv_jieshao = (WebView) lv_pinglunliebiao.findViewById(R.id.wv_jieshao);
		tv_newpinglun = (TextView) lv_pinglunliebiao.findViewById(R.id.tv_newpinglun);
		xianAiXin.huoDongXiangQing(activityid, new ResultResponseHandler(this, false));
	}
	
	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == bt_canjia) {
			if (gongYiHuoDongXiangQing != null) {
				int tag = gongYiHuoDongXiangQing.list.get(0).state;
				if (tag == 0) {
					//报名未开始
					Toast.makeText(this, "报名未开始", Toast.LENGTH_SHORT).show();
				} else if (tag == 1) {
					//报名进行中
					Intent intent = new Intent(this, CanYuHuoDongActivity2.class);
					Bundle bundle = new Bundle();
					bundle.putInt("activityid", gongYiHuoDongXiangQing.list.get(0).activityid);
					intent.putExtras(bundle);
					startActivity(intent);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				} else if (tag == 2) {
					Toast.makeText(this, "报名已结束", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (v == bt_pinglun) {
			// Reachable only once details loaded made the button clickable, so list.get(0) is
			// expected to exist.
			Intent intent = new Intent(this, PingLunActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("activityid", gongYiHuoDongXiangQing.list.get(0).activityid);
			bundle.putInt("id", gongYiHuoDongXiangQing.list.get(0).catid);
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUEST_CODE);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == bt_fenxiang) {
			// Shares the activity name, a share URL built from the type "3", the activity id and
			// current user id, and the activity image.
			UmengShare.getInstance().openShareShow(
					this,
					gongYiHuoDongXiangQing.list.get(0).activityname,
					UmengShareUrl.getShareUrl(
							"3", 
							String.valueOf(gongYiHuoDongXiangQing.list.get(0).activityid), 
							User.getInstance().getUserId(this)),
					new UMImage(this, gongYiHuoDongXiangQing.list.get(0).imgurl));
		}
	}
	
	//html字符处理
	 public String replaceByGroupChar(String html, char openChar,
			 char closeChar, char openFlag, char closeFlag) {
		 // Swaps innermost non-blank openChar/closeChar pairs for the flag characters, keeping the
		 // length. With '<','>','[',']': "a<b>c" gives "a[b]c", "<<x>" gives "<[x]", and "< >"
		 // stays unchanged.
		 if (TextUtils.isEmpty(html)) {
			 return html;
		 }
		 int start = 0;
		 // Edits go into a copy while searches run on the unchanged html; replacements keep the
		 // length, so indices stay aligned.
		 char[] resultone = html.toCharArray();
		 while (true) {
			 int s_index = html.indexOf(openChar, start);
			 if (s_index == -1) {
				 break;
			 }
			 int e_index = html.indexOf(closeChar, s_index + 1);
			 if (e_index == -1) {
				 // An openChar with no closeChar after it is skipped.
				 start = s_index + 1;
				 continue;
			 }
			 int t_index = html.indexOf(openChar, s_index + 1);
			 if (t_index != -1) {
				 // Another openChar before the close means this one isn't innermost; retry from
				 // the next one.
				 if (t_index < e_index) {
					 start = s_index + 1;
					 continue;
				 }
			 }
			 String word = html.substring(s_index, e_index + 1);
			 word = word.substring(1, word.length() - 1);
			 String t = word.substring(0, word.length());
			 // Empty or whitespace-only content, as in "<>" or "< >", leaves the pair untouched.
			 if (t.trim().length() <= 0) {
				 start = s_index + 1;
				 continue;
			 }
			 resultone[s_index] = openFlag;
			 resultone[e_index] = closeFlag;
			 start = e_index + 1;
		 }
		 html = new String(resultone);
		 return html;
	 }
	
	private final class ResultResponseHandler extends GsonHttpResponseHandler<GongYiHuoDongXiangQing>{
		public ResultResponseHandler(Context context, boolean needCache) {
			super(context, GongYiHuoDongXiangQing.class, needCache);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, GongYiHuoDongXiangQing errorResponse) {
			// Without details there is nothing to show, so a network failure closes the screen.
			showMessage(mContext, R.string.network_error);
			HuoDongXiangQingActivity.this.finish();
		}

		@Override
		@TargetApi(Build.VERSION_CODES.KITKAT)
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, GongYiHuoDongXiangQing response, boolean fromCache) {
			gongYiHuoDongXiangQing = response;
			// Buttons are disabled again on every response. They are re-enabled only for a success
			// code with a non-empty list, so an error or empty list leaves them off.
			bt_canjia.setClickable(false);
			bt_pinglun.setClickable(false);
			bt_fenxiang.setClickable(false);
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) 
			{
				if (!response.list.isEmpty()) 
				{
					XiangQingXinXi xiangQingXinXi = response.list.get(0);
					options = new DisplayImageOptions.Builder()
					.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
					.cacheInMemory(false).cacheOnDisk(true)
					.showImageForEmptyUri(R.drawable.huodongxiangqing_morentu)
					.showImageOnFail(R.drawable.huodongxiangqing_morentu)
					.showImageOnLoading(R.drawable.huodongxiangqing_morentu).build();
					ImageLoader.getInstance().displayImage(xiangQingXinXi.imgurl, iv_pic, options);
					// Unknown states leave the status text as it was.
					switch (xiangQingXinXi.state)
					{
					case 0:
						tv_zhuangtai.setText("未开始");
						break;
					case 1:
						tv_zhuangtai.setText("进行中");
						break;
					case 2:
						tv_zhuangtai.setText("已结束");
						break;
					default:
						break;
					}
					tv_title.setText(xiangQingXinXi.activityname);
					tv_time.setText("时间：" + xiangQingXinXi.starttime + "至" + xiangQingXinXi.endtime);
					tv_place.setText(xiangQingXinXi.address);
					tv_master.setText(xiangQingXinXi.initiate + "发起");
					tv_newpinglun.setText("最新评论（" + xiangQingXinXi.commentCount + "）");
					// TEXT_AUTOSIZING exists only from API 19 (KITKAT), hence the version check
					// and @TargetApi; older versions use SINGLE_COLUMN.
					if (Build.VERSION.SDK_INT >= 19)
					{
						wv_jieshao.getSettings()
                        .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
					} else {
						wv_jieshao.getSettings()
						.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					}
					Helpers.setWebView(wv_jieshao, xiangQingXinXi.detail);
					bt_canjia.setClickable(true);
					bt_pinglun.setClickable(true);
					bt_fenxiang.setClickable(true);
					// Comments need the detail's catid, so page 1 is requested only after details
					// succeed.
					requestHandle = xianAiXin.pingLunLieBiao(xiangQingXinXi.catid, activityid, 1, new ResultResponseHandlerPingLunList(mContext, false));
				}
			} 
			else 
			{
				showMessage(mContext, response.message);
			}
		}
	}
	
	/**
	 * 描述：评论列表处理
	 */
	private final class ResultResponseHandlerPingLunList extends GsonHttpResponseHandler<PingLunLieBiao>{
		public ResultResponseHandlerPingLunList(Context context, boolean needCache) {
			super(context, PingLunLieBiao.class, needCache);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			// onFinish runs after success and failure alike, so the refresh indicator always
			// stops.
			ptrClassicFrameLayout.refreshComplete();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, PingLunLieBiao errorResponse) {
			showMessage(mContext, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, PingLunLieBiao response, boolean fromCache) {
			// Kept even when errorcode reports failure, so paging reads that response's pagenum
			// and totalnum.
			pingLunLieBiao = response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				// Page 1 replaces the rows, e.g. a refresh drops rows loaded from pages 2 and 3;
				// later pages append.
				if (response.pagenum == 1) {
					pingLunLists.clear();
				}
				pingLunLists.addAll(response.list);
				adapter.notifyDataSetChanged();
			} else {
				showMessage(mContext, response.message);
			}
		}
	}
	
	private PtrHandler ptrHandler = new PtrDefaultHandler() {

		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			// details not loaded yet: nothing to refresh
			if (gongYiHuoDongXiangQing == null || gongYiHuoDongXiangQing.list == null || gongYiHuoDongXiangQing.list.isEmpty()) {
				// Details not loaded yet, so the refresh ends at once; comments can't be requested
				// without catid.
				frame.refreshComplete();
				return;
			}
			// If a comment request is still running, no new one starts, and that request's
			// onFinish ends the refresh.
			if (requestHandle == null || requestHandle.isFinished()) {
				requestHandle = xianAiXin.pingLunLieBiao(gongYiHuoDongXiangQing.list.get(0).catid, activityid, 1, new ResultResponseHandlerPingLunList(frame.getContext(), false));
			}
		}
	};

	@Override
	public void onLastItemVisible() {
		// pingLunLieBiao is set only by comment responses, which are requested only after details
		// load, so gongYiHuoDongXiangQing is non-null here.
		if (pingLunLieBiao != null && gongYiHuoDongXiangQing.list != null && !gongYiHuoDongXiangQing.list.isEmpty()) {
			// All rows loaded: with totalnum 25, 20 rows request pagenum + 1, while 25 rows stop.
			if (pingLunLists.size() >= pingLunLieBiao.totalnum) {
				return;
			}
			if (requestHandle != null && !requestHandle.isFinished()) {
				return;
			}
			requestHandle = xianAiXin.pingLunLieBiao(gongYiHuoDongXiangQing.list.get(0).catid, activityid, pingLunLieBiao.pagenum + 1, new ResultResponseHandlerPingLunList(HuoDongXiangQingActivity.this, false));
		}
	}
	
	
	
	private ListPopupWindow lpw2;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter2;
	private List<String> menus2;
	private String otherid;
	@Override
	public void onHuiFuClick(View v, PingLunList item) {
		otherid = String.valueOf(item.id);
		menus2 = new ArrayList<String>();
		menus2.add("回复");
		menus2.add("举报");
		menuadapter2 = new DaYiMenuCompat.BaseMenuAdapter(menus2, getLayoutInflater());
		lpw2 = DaYiMenuCompat.createMenu(v, menuadapter2);
		lpw2.setOnItemClickListener(this);
		lpw2.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both codes reload the details, which refreshes the comment count and reloads comment
		// page 1; cancel does nothing.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE) {
				xianAiXin.huoDongXiangQing(activityid, new ResultResponseHandler(this, false));
			} else if (requestCode == REQUEST_CODE2) {
				xianAiXin.huoDongXiangQing(activityid, new ResultResponseHandler(this, false));
			}
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// The activity is item listener only for the popup menu, and items are matched by label,
		// so these strings must equal those added in onHuiFuClick.
		if (adapter == lpw2.getListView()) {
			switch (menuadapter2.getItem(position)) {
			case "回复":
				Intent intent = new Intent(this, HuiFuPingLuenActivity.class);
				intent.putExtra("id", otherid);
				// Reply uses REQUEST_CODE2 so a successful reply reloads the page; the report
				// screen below is started without a result.
				startActivityForResult(intent, REQUEST_CODE2);
				break;
			case "举报":
				Intent reportIntent = new Intent(this, WeiBoJuBaoActivity.class);
				Bundle reportExtras = new Bundle();
				reportExtras.putString("id", otherid);
				reportIntent.putExtras(reportExtras);
				startActivity(reportIntent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;

			default:
				break;
			}
			lpw2.dismiss();
		}
	}
}

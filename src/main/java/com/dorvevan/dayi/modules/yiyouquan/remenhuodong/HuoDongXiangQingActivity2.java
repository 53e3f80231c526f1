/*
 * Shows one event's details and its comment list on a single scrolling screen, using the
 * "activityid" and "name" extras that ReMenHuoDongFragment puts in the intent. onCreate sends two
 * independent requests. The comment list goes to handlerdianping and the details go to handler.
 * The buttons and the sign-up list row stay unclickable until the details arrive. If the details
 * fail to load, or either request fails, the screen closes. Tapping a comment opens a reply/report
 * popup. Comment screens are started for result, and on RESULT_OK the comment list is reloaded.
 */
package com.dorvevan.dayi.modules.yiyouquan.remenhuodong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.DianPingList;
import com.dorvevan.dayi.bean.entity.yiyouquan.HuoDongXiangQing;
import com.dorvevan.dayi.bean.entity.yiyouquan.WoYaoDianPingLieBiao;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.weibo.WeiBoJuBaoActivity;
import com.dorvevan.dayi.modules.yiyouquan.remenhuodong.adapter.DianPingLieBiaoAdapter;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.DaYiMenuCompat;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class HuoDongXiangQingActivity2 extends DaYiActivity implements View.OnClickListener, DianPingLieBiaoAdapter.OnHuiFuClickListener, AdapterView.OnItemClickListener{
	/**
	 * Parent of the loading progress bar. It covers the page from onCreate until the details load
	 * successfully.
	 */
	private ViewGroup ll_kongbai;
	private ImageView iv_return;
	private TextView tv_kaishishijian,tv_renshu,tv_didian,tv_type,bt_zhuangtai,tv_title,tv_jieshushijian;
	private WebView wv_jianjie;
	private ImageView iv_bigiv;
	private Intent intent;
	private Bundle bundle;
	private YiYouQuan yiYouQuan;
	private Button bt_woyaocanjia,bt_woyaodianping,bt_woyaojubao;
	/**
	 * Event id from the extras. Used for both requests, for post-level comments and for comment
	 * replies.
	 */
	private int tid;
	private String name;
	/**
	 * Null until the details response arrives. Click paths that need the event's activityid return
	 * early while it is null.
	 */
	private HuoDongXiangQing huoDongXiangQing;
	private View rl_baomingliebiao ;
	private DisplayImageOptions options;
	private ListView lv_dianpingliebiao;
	private List<DianPingList> dianPingLists;
	private DianPingLieBiaoAdapter adapter;
	private ListPopupWindow lpw2;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter2;
	private List<String> menus2;
	/**
	 * Author of the comment whose menu was opened last. Used to prefill the reply text.
	 */
	private String author;

	// intent params
	private static final String ACTIVITY_ID = "activityid";
	private static final String NAME = "name";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(this);
		setContentView(R.layout.activity_huodongxiangqing);
		// The caller must supply both extras. These string literals match the ACTIVITY_ID and NAME
		// keys.
		Bundle bundle = getIntent().getExtras();
		tid = bundle.getInt("activityid");
		name = bundle.getString("name");
		iv_return = (ImageView) findViewById(R.id.iv_return);
		bt_woyaocanjia = (Button) findViewById(R.id.bt_woyaocanjia);
		bt_woyaodianping = (Button) findViewById(R.id.bt_woyaodianping);
		bt_woyaojubao = (Button) findViewById(R.id.bt_woyaojubao);
		lv_dianpingliebiao = (ListView) findViewById(R.id.lv_dianpingliebiao);
		// The loading bar's parent serves as the cover, so the whole cover hides in one call.
		ll_kongbai = (ViewGroup) findViewById(R.id.pb_loading).getParent();
		ll_kongbai.setVisibility(View.VISIBLE);
		lv_dianpingliebiao.setHeaderDividersEnabled(false);
		lv_dianpingliebiao.setFooterDividersEnabled(false);
		// The detail layout is inflated with the list as parent but not attached, then added as a
		// non-selectable header. It is added before setAdapter, which older ListView versions
		// require.
		lv_dianpingliebiao.addHeaderView(getLayoutInflater().inflate(R.layout.element_huodongxiangqing, lv_dianpingliebiao, false), null, false);
		// The detail views live inside the header, so they are looked up through the list rather
		// than the activity.
		rl_baomingliebiao = lv_dianpingliebiao.findViewById(R.id.rl_baomingliebiao);
		bt_zhuangtai = (TextView) lv_dianpingliebiao.findViewById(R.id.bt_zhuangtai);
		iv_bigiv = (ImageView) lv_dianpingliebiao.findViewById(R.id.iv_bigiv);
		tv_title = (TextView) lv_dianpingliebiao.findViewById(R.id.tv_biaoti);
		tv_kaishishijian = (TextView) lv_dianpingliebiao.findViewById(R.id.tv_kaishishijian);
		tv_type = (TextView) lv_dianpingliebiao.findViewById(R.id.tv_type);
		tv_didian = (TextView) lv_dianpingliebiao.findViewById(R.id.tv_didian);
		tv_renshu = (TextView) lv_dianpingliebiao.findViewById(R.id.tv_renshu);
		tv_jieshushijian = (TextView) lv_dianpingliebiao.findViewById(R.id.tv_jieshushijian);
		wv_jianjie=(WebView) lv_dianpingliebiao.findViewById(R.id.wv_jieshao);

		// Every control is turned off until handler.onSuccess turns it back on, even the comment
		// button, which does not read huoDongXiangQing.
		rl_baomingliebiao.setClickable(false);
		bt_woyaocanjia.setClickable(false);
		bt_woyaodianping.setClickable(false);
		bt_woyaojubao.setClickable(false);

		dianPingLists = new ArrayList<DianPingList>();
		adapter = new DianPingLieBiaoAdapter(this, dianPingLists);
		lv_dianpingliebiao.setAdapter(adapter);
		adapter.setHuiFuClickListener(this);
		// This request runs alongside the details request below, and either may finish first.
		yiYouQuan.woYaoDianPingLieBiao(tid, handlerdianping);
		/**各种监听接口*/
		iv_return.setOnClickListener(this);
		rl_baomingliebiao.setOnClickListener(this);
		bt_woyaocanjia.setOnClickListener(this);
		bt_woyaodianping.setOnClickListener(this);
		bt_woyaojubao.setOnClickListener(this);
		/**请求活动详情数据*/
		yiYouQuan.huoDongXiangQing(tid, handler);
	}
	
	@Override
	public void onClick(View v) {
		if (v == bt_woyaocanjia) {
			if(huoDongXiangQing == null)return;
			// If applystate is empty, nothing happens. If it equals "已结束", a toast is shown
			// instead of opening the sign-up screen.
			if(!TextUtils.isEmpty(huoDongXiangQing.applystate)){
				if(huoDongXiangQing.applystate.equals("已结束")){
					Toast.makeText(HuoDongXiangQingActivity2.this, "报名已结束", Toast.LENGTH_SHORT).show();
				}else{
					intent = new Intent(HuoDongXiangQingActivity2.this, ShenQingJiaRuActivity.class);
					bundle = new Bundle();
					bundle.putInt(ACTIVITY_ID, huoDongXiangQing.activityid);
					bundle.putString(NAME, name);
					bundle.putInt("type", 0);
					intent.putExtras(bundle);
					startActivity(intent);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			}
		} else if (v == bt_woyaodianping) {
			intent = new Intent(this, HuiFuActivity.class);
			bundle = new Bundle();
			bundle.putInt("tid", tid);
			bundle.putInt("type", 1);//1表示对帖子进行的回复，2表示对一条回复进行的回复
			bundle.putString("message", "");//如果回复的回复则为回复符号加用户名+":"
			intent.putExtras(bundle);
			// Request code 141 marks a post-level comment. A reply to a comment uses 142.
			// onActivityResult reloads the list for both.
			startActivityForResult(intent, 141);
		} else if (v == bt_woyaojubao) {
			if(huoDongXiangQing == null)return;
			intent = new Intent(HuoDongXiangQingActivity2.this, WeiBoJuBaoActivity.class);
			bundle = new Bundle();
			bundle.putInt(ACTIVITY_ID, huoDongXiangQing.activityid);
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == rl_baomingliebiao) {
			if(huoDongXiangQing == null)return;
			intent = new Intent(this, BaoMingLieBiaoActivity2.class);
			bundle = new Bundle();
			bundle.putInt(ACTIVITY_ID, huoDongXiangQing.activityid);
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if (v == iv_return){
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
	
	/**
	 * Replaces a start/end pair only when no other start falls between them and the text inside is
	 * not blank. Searches run on the original string while changes go into a char copy. Example:
	 * "a[b]c[ ]" with '[' ']' → '(' ')'. The first pair encloses "b", so it becomes "a(b)c" and
	 * the search moves past the ']'. The second pair encloses only a blank, so it stays. Result:
	 * "a(b)c[ ]". For "[[x]", the outer '[' is skipped because another '[' comes before ']',
	 * giving "[(x)". Null or empty input is returned unchanged.
	 */
	public String replaceByGroupChar(String str, char start,char end,
			char startReplace, char endReplace) {
		if (!TextUtils.isEmpty(str)) {
			char[] resultone = str.toCharArray();
			for (int j = 0; j < str.length();) {
				int startIndex = str.indexOf(start, j);
				if (startIndex == -1)
					break;
				int endIndex = str.indexOf(end, startIndex + 1);
				if (endIndex != -1) {
					// 如果下一个start插入在end之前
					int nextStartIndex = str.indexOf(start, startIndex + 1);
					if (-1 == nextStartIndex || nextStartIndex >= endIndex) {
						// Cuts out the pair with its delimiters, then strips the delimiters, so an
						// adjacent pair like "[]" yields "" and is left alone.
						String result = str.substring(startIndex, endIndex + 1);
						result = result.substring(1, result.length() - 1);
						if (result.substring(0, result.length()).trim()
								.length() > 0) {
							resultone[startIndex] = startReplace;
							resultone[endIndex] = endReplace;
							j = endIndex + 1;
						} else {
							j = startIndex + 1;
						}
					} else {
						j = startIndex + 1;
					}
				} else {
					j = startIndex + 1;
				}
			}
			str = new String(resultone);
		}
		return str;
	}
	
	/** http请求响应处理类 */
	private DaYiHttpJsonResponseHandler<HuoDongXiangQing> handler = new DaYiHttpJsonResponseHandler<HuoDongXiangQing>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
				HuoDongXiangQing response) {
			// Stored before the error check. In the error branch the screen finishes anyway.
			huoDongXiangQing = response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				tv_title.setText(response.activitytitle);
				tv_kaishishijian.setText("开始时间:" + response.starttime);
				tv_didian.setText("活动地点:" + response.address);
				tv_renshu.setText("报名人数:" + String.valueOf(response.applynumber));
				tv_type.setText("活动类型:" + response.class1);
				bt_zhuangtai.setText("报名" + response.applystate);
				wv_jianjie.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				// The detail HTML loads with an empty base URL. A null MIME type defaults to
				// text/html.
				wv_jianjie.loadDataWithBaseURL("", response.activitydetail, null, "utf-8",
						null);
				tv_jieshushijian.setText("结束时间:" + response.endapplytime);
				options = new DisplayImageOptions.Builder()
						.showImageForEmptyUri(R.drawable.huodongxiangqing_morentu)
						.showImageOnFail(R.drawable.huodongxiangqing_morentu)
						.showImageOnLoading(R.drawable.huodongxiangqing_morentu).build();
				// The same placeholder image shows while loading, for an empty URL and when
				// loading fails.
				ImageLoader.getInstance().displayImage(
						Global.ImageUrl_Raw2(response.imgbigurl), iv_bigiv,
						options);
				rl_baomingliebiao.setClickable(true);
				bt_woyaocanjia.setClickable(true);
				bt_woyaodianping.setClickable(true);
				bt_woyaojubao.setClickable(true);
				// Removing the cover shows the filled header.
				ll_kongbai.setVisibility(View.GONE);
			} else {
				showMessage(HuoDongXiangQingActivity2.this, response.message);
				finish();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,
				String rawJsonData, HuoDongXiangQing errorResponse) {
			showMessage(HuoDongXiangQingActivity2.this, R.string.network_error);
			finish();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if(requestCode==142){//只刷新回复
				yiYouQuan.woYaoDianPingLieBiao(tid, handlerdianping);
			}else if(requestCode==141){//回复刷新本身
				yiYouQuan.woYaoDianPingLieBiao(tid, handlerdianping);
			}
		}
	}

	/** http请求响应处理类 */
	private DaYiHttpJsonResponseHandler<WoYaoDianPingLieBiao> handlerdianping = new DaYiHttpJsonResponseHandler<WoYaoDianPingLieBiao>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
				WoYaoDianPingLieBiao response) {
			// A success code of "0" is expected here.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// The list passed to the adapter is emptied and refilled, so each reload replaces
				// the rows rather than appending.
				dianPingLists.clear();
				dianPingLists.addAll(response.list);
				adapter.notifyDataSetChanged();
				// The list has already been cleared, so an empty result still refreshes the rows
				// before the message appears.
				if(response.total==0){
					showMessage(HuoDongXiangQingActivity2.this, "无评论");
				}
			} else {
				showMessage(HuoDongXiangQingActivity2.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,
				String rawJsonData, WoYaoDianPingLieBiao errorResponse) {
			showMessage(HuoDongXiangQingActivity2.this, R.string.network_error);
			throwable.printStackTrace();
			// A failed comment load closes the whole screen, even when the details are already
			// shown.
			finish();
		}
	};

	@Override
	public void onHuiFuClick(View v, DianPingList entity) {
		author = entity.author;
		menus2 = new ArrayList<String>();
		menus2.add("回复");
		menus2.add("举报");
		// The menu is rebuilt on every tap. Its labels must match the switch cases in onItemClick.
		menuadapter2 = new DaYiMenuCompat.BaseMenuAdapter(menus2, getLayoutInflater());
		lpw2 = DaYiMenuCompat.createMenu(v, menuadapter2);
		lpw2.setOnItemClickListener(this);
		lpw2.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This callback is only registered on the popup, and the check ignores any other list.
		if (parent == lpw2.getListView()) {
			switch (menuadapter2.getItem(position)) {
			case "回复":
				intent = new Intent(this, HuiFuActivity.class);
				bundle = new Bundle();
				bundle.putInt("tid", tid);
				bundle.putInt("type", 2);//1表示对帖子进行的回复，2表示对一条回复进行的回复
				// Type 2 with the prefix "回复 " + author + ":" tells HuiFuActivity this is a reply
				// to a comment. Its result code 142 triggers a comment reload.
				bundle.putString("message", "回复 " + author + ":");//如果回复的回复则为回复符号加用户名+":"
				intent.putExtras(bundle);
				startActivityForResult(intent, 142);
				break;
			case "举报":
				// The report targets the event's activityid, not the chosen comment, so it needs
				// the details loaded.
				if(huoDongXiangQing == null)break;
				intent = new Intent(HuoDongXiangQingActivity2.this, WeiBoJuBaoActivity.class);
				bundle = new Bundle();
				bundle.putInt(ACTIVITY_ID, huoDongXiangQing.activityid);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			}
			// The popup is dismissed whichever item is chosen.
			lpw2.dismiss();
		}
	}

}

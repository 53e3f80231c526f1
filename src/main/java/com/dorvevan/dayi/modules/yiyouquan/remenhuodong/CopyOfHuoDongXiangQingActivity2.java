/*
 * Shows one activity's details and its comment list, and lets the user join, comment on, reply to
 * or report the activity. onCreate reads the activity id and name from the launch extras and puts
 * a detail header above the comment list. It then sends two requests: handler fills the header and
 * stores the details, and handlerdianping refills the shared comment list. Click handling and the
 * reply popup start other screens from the stored details and the author picked in onHuiFuClick.
 * When HuiFuActivity returns RESULT_OK, onActivityResult sends the comment-list request again.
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

public class CopyOfHuoDongXiangQingActivity2 extends DaYiActivity implements View.OnClickListener, DianPingLieBiaoAdapter.OnHuiFuClickListener, AdapterView.OnItemClickListener {
	private YiYouQuan yiYouQuan;
	/**
	 * Activity id from the launch extras; it is used for both requests and is passed to
	 * HuiFuActivity as "tid".
	 */
	private int tid;
	private ImageView iv_bigiv, iv_return;
	private TextView tv_title, tv_type, tv_kaishishijian, tv_didian, tv_renshu, tv_jieshushijian,bt_zhuangtai;
	private WebView wv_jianjie;
	private View rl_baomingliebiao;
	private ListView lv_dianpingliebiao;
	private DianPingLieBiaoAdapter adapter;
	private List<DianPingList> dianPingLists;
	private Intent intent;
	private Button bt_woyaocanjia, bt_woyaodianping, bt_woyaojubao;
	/**
	 * Stays null until the first details response arrives, so the click and menu handlers check it
	 * before they use activityid.
	 */
	private HuoDongXiangQing huoDongXiangQing;
	/**
	 * Author of the comment whose popup was opened last; the "回复" menu item builds the reply
	 * prefix from it.
	 */
	private String name, author;
	private Bundle bundle;
	private ListPopupWindow lpw2;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter2;
	private List<String> menus2;
	private DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(this);
		setContentView(R.layout.activity_huodongxiangqing);
		// getExtras returns null for a launch with no extras, so the next line would throw;
		// callers must pass "activityid" and "name".
		Bundle bundle = getIntent().getExtras();
		tid = bundle.getInt("activityid");
		name = bundle.getString("name");
		iv_return = (ImageView) findViewById(R.id.iv_return);
		bt_woyaocanjia = (Button) findViewById(R.id.bt_woyaocanjia);
		bt_woyaodianping = (Button) findViewById(R.id.bt_woyaodianping);
		bt_woyaojubao = (Button) findViewById(R.id.bt_woyaojubao);
		lv_dianpingliebiao = (ListView) findViewById(R.id.lv_dianpingliebiao);
		((ViewGroup) findViewById(R.id.pb_loading).getParent()).setVisibility(View.VISIBLE);

		lv_dianpingliebiao.setHeaderDividersEnabled(false);
		lv_dianpingliebiao.setFooterDividersEnabled(false);

		// The header is added before setAdapter, which older platform versions require, and is
		// marked not selectable so it doesn't act as a list item.
		lv_dianpingliebiao.addHeaderView(getLayoutInflater().inflate(R.layout.element_huodongxiangqing, lv_dianpingliebiao, false), null, false);
		// The header widgets are looked up through the list because they live in the inflated
		// header, not in the activity layout.
		rl_baomingliebiao = lv_dianpingliebiao.findViewById(R.id.rl_baomingliebiao);
		bt_zhuangtai = (TextView) lv_dianpingliebiao.findViewById(R.id.bt_zhuangtai);
		iv_bigiv = (ImageView) lv_dianpingliebiao.findViewById(R.id.iv_bigiv);
		tv_title = (TextView) lv_dianpingliebiao.findViewById(R.id.tv_biaoti);
		tv_kaishishijian = (TextView) lv_dianpingliebiao.findViewById(R.id.tv_kaishishijian);
		tv_type = (TextView) lv_dianpingliebiao.findViewById(R.id.tv_type);
		tv_didian = (TextView) lv_dianpingliebiao.findViewById(R.id.tv_didian);
		tv_renshu = (TextView) lv_dianpingliebiao.findViewById(R.id.tv_renshu);
		tv_jieshushijian = (TextView) lv_dianpingliebiao.findViewById(R.id.tv_jieshushijian);
		wv_jianjie = (WebView) lv_dianpingliebiao.findViewById(R.id.wv_jieshao);
		rl_baomingliebiao.setClickable(false);
		bt_woyaocanjia.setClickable(false);
		bt_woyaodianping.setClickable(false);
		bt_woyaojubao.setClickable(false);

		// The adapter and handlerdianping share this list, so replies update it in place and then
		// notify the adapter.
		lv_dianpingliebiao.setAdapter(adapter = new DianPingLieBiaoAdapter(this, dianPingLists = new ArrayList<DianPingList>()));
		adapter.setHuiFuClickListener(this);
		// The comment-list and details requests are independent, and their replies may arrive in
		// either order.
		yiYouQuan.woYaoDianPingLieBiao(tid, handlerdianping);

		iv_return.setOnClickListener(this);
		rl_baomingliebiao.setOnClickListener(this);
		bt_woyaocanjia.setOnClickListener(this);
		bt_woyaodianping.setOnClickListener(this);
		bt_woyaojubao.setOnClickListener(this);

		yiYouQuan.huoDongXiangQing(tid, handler);
	}

	@Override
	public void onClick(View v) {
		// Nothing happens while details are missing or applystate is empty; "已结束" only shows a
		// toast.
		if (v == bt_woyaocanjia && huoDongXiangQing != null) {
			if (!TextUtils.isEmpty(huoDongXiangQing.applystate)){
				if(huoDongXiangQing.applystate.equals("已结束")){
					Toast.makeText(CopyOfHuoDongXiangQingActivity2.this, "报名已结束", Toast.LENGTH_SHORT).show();
				}else{
					// type 0 is passed with the activity id and the name taken from the launch
					// extras.
					intent = new Intent(this, ShenQingJiaRuActivity.class);
					bundle = new Bundle();
					bundle.putInt("activityid", huoDongXiangQing.activityid);
					bundle.putString("name", name);
					bundle.putInt("type", 0);
					intent.putExtras(bundle);
					startActivity(intent);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			}
		} else if (v == bt_woyaodianping) {
			// type 1 with an empty message makes HuiFuActivity post the text alone, as a top-level
			// comment.
			intent = new Intent(CopyOfHuoDongXiangQingActivity2.this, HuiFuActivity.class);
			bundle = new Bundle();
			bundle.putInt("tid", tid);
			bundle.putInt("type", 1);
			bundle.putString("message", "");
			intent.putExtras(bundle);
			// Request code 141 is matched in onActivityResult, which reloads the comments.
			startActivityForResult(intent, 141);
		} else if (v == bt_woyaojubao && huoDongXiangQing != null) {
			intent = new Intent(this, WeiBoJuBaoActivity.class);
			bundle = new Bundle();
			bundle.putInt("activityid", huoDongXiangQing.activityid);
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == rl_baomingliebiao && huoDongXiangQing != null) {
			intent = new Intent(CopyOfHuoDongXiangQingActivity2.this, BaoMingLieBiaoActivity2.class);
			bundle = new Bundle();
			bundle.putInt("activityid", huoDongXiangQing.activityid);
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	/**
	 * Fills the header from the details response; a nonzero errorcode or a network failure closes
	 * the screen.
	 */
	private DaYiHttpJsonResponseHandler<HuoDongXiangQing> handler = new DaYiHttpJsonResponseHandler<HuoDongXiangQing>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, HuoDongXiangQing response) {
			// The response is stored before errorcode is checked; on an error the activity then
			// finishes.
			huoDongXiangQing = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				tv_title.setText(response.activitytitle);
				tv_kaishishijian.setText("开始时间:" + response.starttime);
				tv_didian.setText("活动地点:" + response.address);
				tv_renshu.setText("报名人数:" + String.valueOf(response.applynumber));
				tv_type.setText("活动类型:" + response.class1);
				// The status label is "报名" followed by the raw applystate, the same value onClick
				// compares with "已结束".
				bt_zhuangtai.setText("报名"+response.applystate);
				
				//这一段代码是可以显示从服务器传过来的图片	
				wv_jianjie.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				// activitydetail is loaded as HTML with an empty base URL; a null mime type makes
				// WebView treat it as text/html.
				wv_jianjie.loadDataWithBaseURL("", response.activitydetail, null, "utf-8", null);
				tv_jieshushijian.setText("结束时间:" + response.endapplytime);
				// The same placeholder drawable is shown while loading, for an empty URI and on
				// failure.
				options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.huodongxiangqing_morentu).showImageOnFail(R.drawable.huodongxiangqing_morentu)
						.showImageOnLoading(R.drawable.huodongxiangqing_morentu).build();
				ImageLoader.getInstance().displayImage(Global.ImageUrl_Raw2(response.imgbigurl), iv_bigiv, options);

				// The loading overlay shown in onCreate is hidden only on this success path.
				rl_baomingliebiao.setClickable(true);
				bt_woyaocanjia.setClickable(true);
				bt_woyaodianping.setClickable(true);
				bt_woyaojubao.setClickable(true);
				((ViewGroup) findViewById(R.id.pb_loading).getParent()).setVisibility(View.GONE);

			} else {
				showMessage(CopyOfHuoDongXiangQingActivity2.this, response.message);
				finish();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, HuoDongXiangQing errorResponse) {
			showMessage(CopyOfHuoDongXiangQingActivity2.this, R.string.network_error);
			finish();
		}
	};

	/**
	 * Refills the comment list; the request is sent on create and again after each successful
	 * comment or reply.
	 */
	private DaYiHttpJsonResponseHandler<WoYaoDianPingLieBiao> handlerdianping = new DaYiHttpJsonResponseHandler<WoYaoDianPingLieBiao>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, WoYaoDianPingLieBiao response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Clearing before addAll makes a reload replace the old comments instead of
				// appending to them.
				dianPingLists.clear();
				dianPingLists.addAll(response.list);
				adapter.notifyDataSetChanged();
				// An empty result still refreshes the list, and the message is shown on top of it.
				if (response.total == 0) {
					showMessage(CopyOfHuoDongXiangQingActivity2.this, "无评论");
				}
			} else {
				showMessage(CopyOfHuoDongXiangQingActivity2.this, response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, WoYaoDianPingLieBiao errorResponse) {
			showMessage(CopyOfHuoDongXiangQingActivity2.this, R.string.network_error);
			throwable.printStackTrace();
			// A failed comment-list request closes the whole screen, as a failed details request
			// does.
			finish();
		}
	};

	// Replaces each non-blank innermost start/end pair with the given replacement characters
	public String replaceByGroupChar(String content, char startbreakChar, char endbreakChar, char startReplace, char endReplace) {
		// Null or empty content is returned unchanged; otherwise replacements are written into a
		// copy of the characters.
		if (!TextUtils.isEmpty(content)) {
			char[] resultone = content.toCharArray();
			int start = 0;
			int end = 0;
			int nextStart = 0;
			// indexOf searches the unmodified string, so earlier replacements don't affect where
			// later pairs are found.
			while ((start = content.indexOf(startbreakChar, start)) != -1) {
				if ((end = content.indexOf(endbreakChar, start + 1)) == -1) {
					start++;
				} else {
					nextStart = content.indexOf(startbreakChar, (start + 1));
					// Another start char before the end means this pair is not innermost, so the
					// search moves to that later start; for "((x))" only the inner pair changes,
					// giving "([x])" with '[' and ']'.
					if (nextStart != -1 && nextStart < end) {
						start++;
						continue;
					}
					String result = content.substring(start, end + 1);
					result = result.substring(1, result.length() - 1);
					// Whitespace-only pairs are left alone: "a(b)()" becomes "a[b]()", because
					// after "(b)" the scan resumes at index 4 and finds "()" empty.
					if (result.substring(0, result.length()).trim().length() > 0) {
						resultone[start] = startReplace;
						resultone[end] = endReplace;
						start = end + 1;
					} else {
						start++;
					}
				}
			}
			content = new String(resultone);
		}
		return content;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both request codes come from HuiFuActivity, and both reload the comment list.
		if (resultCode == RESULT_OK) {
			if (requestCode == 142) {
				yiYouQuan.woYaoDianPingLieBiao(tid, handlerdianping);
			} else if (requestCode == 141) {
				yiYouQuan.woYaoDianPingLieBiao(tid, handlerdianping);
			}
		}
	}

	@Override
	public void onHuiFuClick(View v, DianPingList item) {
		// A fresh two-item menu is built for each tap, anchored to the tapped view.
		author = item.author;
		menus2 = new ArrayList<String>();
		menus2.add("回复");
		menus2.add("举报");
		menuadapter2 = new DaYiMenuCompat.BaseMenuAdapter(menus2, getLayoutInflater());
		lpw2 = DaYiMenuCompat.createMenu(v, menuadapter2);
		lpw2.setOnItemClickListener(this);
		lpw2.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only clicks from the popup's list are handled, because this activity is the listener.
		if (parent == lpw2.getListView()) {
			switch (menuadapter2.getItem(position)) {
			case "回复":
				intent = new Intent(CopyOfHuoDongXiangQingActivity2.this, HuiFuActivity.class);
				bundle = new Bundle();
				bundle.putInt("tid", tid);
				// type 2 with "回复 author:" makes HuiFuActivity show that prefix and prepend it to
				// the posted text.
				bundle.putInt("type", 2);
				bundle.putString("message", "回复 " + author + ":");
				intent.putExtras(bundle);
				startActivityForResult(intent, 142);
				break;
			case "举报":
				// Reporting from a comment sends the activity id, the same as the report button,
				// and is skipped while details are missing.
				if (huoDongXiangQing == null) {
					break;
				}
				intent = new Intent(this, WeiBoJuBaoActivity.class);
				bundle = new Bundle();
				bundle.putInt("activityid", huoDongXiangQing.activityid);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			}
			// The popup is dismissed after either choice.
			lpw2.dismiss();
		}
	}
}

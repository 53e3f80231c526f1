/*
 * Searches circles for the typed term and lists the results with paging; it can also open a detail
 * screen for a result or a creation screen. A search can start from the search button, the
 * keyboard action or pull-to-refresh. Each sends page 1 through yiYouQuan.souSuoQuanZi to the
 * shared handler. The handler parses the reply into quanZiLieBiao. On page 1 it replaces the list
 * contents, and on later pages it appends. Reaching the last row asks for pagenum+1 with the saved
 * term souSuoCi, and jiaZaiZhong stops a second page load from starting while one is running.
 */
package com.dorvevan.dayi.modules.yiyouquan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.TongChengHuiLieBiao;
import com.dorvevan.dayi.bean.entity.yiyouquan.YiYouQuanList;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.ChuangJianQuanZiActivity2;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.QuanZiXiangQingActivity2;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.adapter.QuanZiAdapter2;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiMenuCompat;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class SouSuoActivity extends DaYiActivity implements AdapterView.OnItemClickListener,View.OnClickListener,PullToRefreshBase.OnRefreshListener<ListView>,PullToRefreshBase.OnLastItemVisibleListener,TextView.OnEditorActionListener{
	private PullToRefreshListView refreshListView;
	private ListView lv_quanzi_sousuo;
	private QuanZiAdapter2 adapter;
	/**
	 * Holds the most recently parsed reply. Its pagenum and count decide whether onLastItemVisible
	 * asks for another page and which page that is.
	 */
	private TongChengHuiLieBiao quanZiLieBiao;
	/**
	 * Backing list shared with adapter. The handler changes it in place, so giving this field a
	 * new list also needs a new adapter built on that list, as onClick does.
	 */
	private List<YiYouQuanList> yiYouQuanLists;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter1;
	private List<String> menus1;
	private ListPopupWindow lpw1;
	private Intent intent;
	private Bundle bundle;
	private TextView tv_sousuo;
	private ImageView iv_return;
	private EditText et_sousuo;
	private YiYouQuan yiYouQuan;
	private ImageView tv_xinjian;
	private ImageView iv_clear;
	/**
	 * Set true only before a next-page request and cleared in onFinish. Page-1 searches do not set
	 * it.
	 */
	private boolean jiaZaiZhong;
	/**
	 * Term of the last search. Paged requests reuse it, so editing the box without searching does
	 * not change what later pages fetch.
	 */
	private String souSuoCi;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(this);
		setContentView(R.layout.activity_quanzi_sousuo2);
		refreshListView = (PullToRefreshListView) findViewById(R.id.pl_liebiao);
		lv_quanzi_sousuo = refreshListView.getRefreshableView();
		lv_quanzi_sousuo.setVerticalScrollBarEnabled(false);
		lv_quanzi_sousuo.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		// Pauses image loading while the user drags the list (pauseOnScroll true), but not during
		// a fling (pauseOnFling false).
		lv_quanzi_sousuo.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, false));
		tv_sousuo = (TextView) findViewById(R.id.tv_sousuo);
		tv_sousuo.setOnClickListener(this);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		tv_xinjian = (ImageView) findViewById(R.id.tv_xinjian);
		tv_xinjian.setOnClickListener(this);
		et_sousuo = (EditText) findViewById(R.id.et_sousuo);
		et_sousuo.setOnEditorActionListener(this);
		iv_clear = (ImageView) findViewById(R.id.iv_clear);
		iv_clear.setOnClickListener(this);
		yiYouQuanLists = new ArrayList<YiYouQuanList>();
		adapter = new QuanZiAdapter2(this, yiYouQuanLists);
		lv_quanzi_sousuo.setAdapter(adapter);
		menus1 = new ArrayList<String>();
		{
			menus1.add("圈子");
			menus1.add("同城会");
			menus1.add("益工联盟");
		}
		menuadapter1 = new DaYiMenuCompat.BaseMenuAdapter(menus1, getLayoutInflater());
		// The popup is anchored to the R.id.sp view and sends clicks to onItemClick, which uses
		// the parent to tell menu taps from result taps.
		lpw1 = DaYiMenuCompat.createMenu(findViewById(R.id.sp), menuadapter1);
		lpw1.setOnItemClickListener(this);
		}

	@Override
	public void onClick(View v) {
		if (v==tv_sousuo) {
			// A fresh list and adapter clear the old results at once, before the reply arrives.
			// The handler reads the field, so page 1 fills this new list.
			yiYouQuanLists = new ArrayList<YiYouQuanList>();
			adapter = new QuanZiAdapter2(this, yiYouQuanLists);
			lv_quanzi_sousuo.setAdapter(adapter);
			// The assignment inside the call saves the term so later pages use it.
			yiYouQuan.souSuoQuanZi(User.getInstance().getUserId(this), souSuoCi = et_sousuo.getEditableText().toString(), 1, handler);
		}else if (v==iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}else if (v==tv_xinjian) {
			lpw1.show();
		}else if (v == iv_clear) {
			et_sousuo.setText(null);
		}
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		if (parent==lpw1.getListView()) {
			// The label picks the "type" extra: "圈子" gives 0, "同城会" gives 1, "益工联盟" gives 2.
			switch (menuadapter1.getItem(position)) {
			case "圈子":
				intent = new Intent(this, ChuangJianQuanZiActivity2.class);
				bundle = new Bundle();
				bundle.putInt("type", 0);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			case "同城会":
				intent = new Intent(this, ChuangJianQuanZiActivity2.class);
				bundle = new Bundle();
				bundle.putInt("type", 1);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			case "益工联盟":
				intent = new Intent(this, ChuangJianQuanZiActivity2.class);
				bundle = new Bundle();
				bundle.putInt("type", 2);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			default:
				break;
			}
		}else if (parent == lv_quanzi_sousuo) {
			intent = new Intent(this, QuanZiXiangQingActivity2.class);
			bundle = new Bundle();
			// ListView positions count header rows, so the header count is subtracted to get the
			// adapter index. For example, with one header, tapped position 3 reads item 2.
			bundle.putInt("fid", adapter.getItem(position-lv_quanzi_sousuo.getHeaderViewsCount()).fid);
			bundle.putString("name", adapter.getItem(position-lv_quanzi_sousuo.getHeaderViewsCount()).name);
			bundle.putString("foundername", adapter.getItem(position-lv_quanzi_sousuo.getHeaderViewsCount()).foundername);
			bundle.putInt("founderuid", adapter.getItem(position-lv_quanzi_sousuo.getHeaderViewsCount()).founderuid);
			bundle.putInt("inCircle", adapter.getItem(position-lv_quanzi_sousuo.getHeaderViewsCount()).inCircle);
			bundle.putString("filepath", adapter.getItem(position-lv_quanzi_sousuo.getHeaderViewsCount()).icon);
			bundle.putString("message", adapter.getItem(position-lv_quanzi_sousuo.getHeaderViewsCount()).description);
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
	private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
			try {
				quanZiLieBiao = new Gson().fromJson(new String(responseBody),TongChengHuiLieBiao.class);
				if (quanZiLieBiao != null) {
					// The error code is compared as the string "0". Any other value shows the
					// server's message and leaves the list as it is.
					if (quanZiLieBiao.errorcode.equals(String.valueOf(0))) {
						// Page 1 replaces the current results, and later pages are added after the
						// rows already shown.
						if (quanZiLieBiao.pagenum==1) {
							yiYouQuanLists.clear();
						}
						if (!quanZiLieBiao.result.isEmpty()) {
							yiYouQuanLists.addAll(quanZiLieBiao.result);
						}
						adapter.notifyDataSetChanged();
						// A count of 0 means no matches. By this point the list has already been
						// cleared on page 1, so it shows empty along with the toast.
						if (quanZiLieBiao.count==0) {
							Toast.makeText(SouSuoActivity.this, "无匹配条件的圈子", Toast.LENGTH_SHORT).show();
						}
					}else {
						Toast.makeText(SouSuoActivity.this, quanZiLieBiao.message, Toast.LENGTH_SHORT).show();
					}
				}
			} catch (JsonSyntaxException e) {
				Toast.makeText(SouSuoActivity.this, R.string.load_data_failure, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
		@Override
		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
			Toast.makeText(SouSuoActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onFinish() {
			jiaZaiZhong = false;
			refreshListView.onRefreshComplete();
		}
	};
	
	@Override
	
	public void onLastItemVisible() {
		// Nothing happens until at least one reply has arrived, or while a page is already
		// loading.
		if (quanZiLieBiao!=null && !jiaZaiZhong) {
			// Example: count 25 with 20 rows loaded and pagenum 1 requests page 2. With 25 of 25
			// loaded, it shows the no-more-data toast instead.
			if (yiYouQuanLists.size()<quanZiLieBiao.count) {
				jiaZaiZhong = true;
				yiYouQuan.souSuoQuanZi(User.getInstance().getUserId(this), souSuoCi, quanZiLieBiao.pagenum+1, handler);
			}else {
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Refresh re-reads the current text and restarts at page 1. The handler's page-1 branch
		// clears the old rows.
		yiYouQuan.souSuoQuanZi(User.getInstance().getUserId(this), souSuoCi = et_sousuo.getText().toString(), 1, handler);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Action id 0 is IME_ACTION_UNSPECIFIED and 6 is IME_ACTION_DONE. Returning false leaves
		// the event for the default handling as well.
		if (actionId == 0 || actionId == 6) {
			//隐藏键盘
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			
			yiYouQuan.souSuoQuanZi(User.getInstance().getUserId(this), souSuoCi = et_sousuo.getEditableText().toString(), 1, handler);
		}
		return false;
	}

}

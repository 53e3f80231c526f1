/*
 * Lists donation records page by page in a pull-to-refresh list. The first load and each pull-down
 * ask for page 1. Reaching the last row asks for the page after the last one received, until the
 * list holds as many rows as the server's total. All replies go through one inner handler, which
 * stores the latest reply, replaces the rows on page 1 and appends them on later pages. The stored
 * request handle keeps a new request from starting while one is still running.
 */
package com.dorvevan.dayi.modules.xianaixin;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.xianaixin.JuanKuanJiLuList;
import com.dorvevan.dayi.bean.entity.xianaixin.JuanZhuJiLu;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.xianaixin.adapter.JuanKuanJiLuAdapter;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.xianaixin.XianAiXin;
import com.dorvevan.dayi.network.xianaixin.XianAiXinImpl;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 捐款记录
 */
public class CiShanJuanKuanJiLuActivity extends DaYiActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener {

	private XianAiXin xianAiXin;
	private PullToRefreshListView refreshListView;
	private ListView lv_juankuanjilu;
	private JuanKuanJiLuAdapter adapter;
	/**
	 * Holds the latest reply whatever its outcome, and its pagenum and totalnum drive the next
	 * page request. It stays null until the first reply arrives, so scrolling to the end before
	 * then requests nothing.
	 */
	private JuanZhuJiLu juanZhuJiLu;
	private RequestHandle requestHandle;
	private List<JuanKuanJiLuList> juanKuanJiLuLists;
	private ImageView iv_return;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitivity_juankuanjilu);
		xianAiXin = new XianAiXinImpl(this);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		refreshListView = (PullToRefreshListView) findViewById(R.id.refreshlistview);
		lv_juankuanjilu = refreshListView.getRefreshableView();
		lv_juankuanjilu.setScrollbarFadingEnabled(false);
		lv_juankuanjilu
				.setAdapter(adapter = new JuanKuanJiLuAdapter(this, juanKuanJiLuLists = new ArrayList<JuanKuanJiLuList>()));
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		EmptyViewFactory.addLoadPb(lv_juankuanjilu);
		requestHandle = xianAiXin.juanKuanJiLu(1,
				new ResultResponseHandler(this, true));
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
	}

	@Override
	public void onLastItemVisible() {
		if (juanZhuJiLu != null) {
			// For example, with 20 rows shown, totalnum 45 and pagenum 2, page 3 is requested.
			// With 45 rows shown, the no-more-data toast appears instead.
			if (juanKuanJiLuLists.size() < juanZhuJiLu.totalnum) {
				if (requestHandle == null || requestHandle.isFinished()) {
					requestHandle = xianAiXin.juanKuanJiLu(juanZhuJiLu.pagenum + 1,
							new ResultResponseHandler(this, false));
				}
			} else {
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
		// The refresh spinner is closed right away rather than when the reply arrives, here and in
		// onRefresh.
		refreshListView.onRefreshComplete();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-down made while a request is still running is dropped, not queued.
		if (requestHandle == null || requestHandle.isFinished()) {
			requestHandle = xianAiXin.juanKuanJiLu(1,
					new ResultResponseHandler(this, true));
		}
		refreshListView.onRefreshComplete();
	}

	private final class ResultResponseHandler extends GsonHttpResponseHandler<JuanZhuJiLu> {

		public ResultResponseHandler(Context context, boolean cacheable) {
			super(context, JuanZhuJiLu.class, cacheable);

		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				JuanZhuJiLu errorResponse) {
			throwable.printStackTrace();
			showMessage(CiShanJuanKuanJiLuActivity.this, R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonData, JuanZhuJiLu response,
				boolean fromCache) {
			juanZhuJiLu = response;
			// An errorcode of "0" marks success. Any other code shows the server's message and
			// leaves the rows unchanged.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page 1 replaces the rows so that a refresh does not duplicate them, and later
				// pages are appended.
				if (response.pagenum == 1) {
					juanKuanJiLuLists.clear();
				}
				juanKuanJiLuLists.addAll(response.list);
				adapter.notifyDataSetChanged();
				// Marks a successful load as the result handed back to the activity that started
				// this one.
				setResult(RESULT_OK);
			} else {
				showMessage(CiShanJuanKuanJiLuActivity.this, response.message);
			}
		}
	}
}

/*
 * Searches discount items by keyword and shows the results in a two-column pull-to-refresh grid
 * that loads further pages as the user scrolls. findView must run before registeredEvents and
 * init, because both use the views it looks up. A search from the keyboard action or the confirm
 * button stores the keyword in solo and asks for page 1. Pull-to-refresh and last-item paging
 * reuse that keyword. Every request reports to the one shared handler, which replaces or extends
 * listData, the list the adapter also reads.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.YouHuiInfo;
import com.dorvevan.dayi.bean.entity.chichaqu.YouHuiList;
import com.dorvevan.dayi.modules.chichaqu.utils.Helpers;
import com.dorvevan.dayi.modules.chichaqu.youhui.adapter.YouHuiAdapter;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class YouHuiSouSuoActivity extends BaseActivity implements
		OnEditorActionListener, OnClickListener,
		OnLastItemVisibleListener, OnRefreshListener<GridView>,OnItemClickListener {
	/**
	 * The pull-to-refresh wrapper; gridview is the GridView inside it, and list settings and
	 * listeners go on that inner view.
	 */
	private PullToRefreshGridView refreshGridview;
	private GridView gridview;
	private View btBack;
	private View btQueRen;
	private EditText et_sousuo;
	private ChichaQu chichaqu;
	/**
	 * The same list instance is handed to the adapter in init, so the handler edits it in place
	 * and then calls notifyDataSetChanged.
	 */
	private List<YouHuiInfo> listData;
	/**
	 * The latest request, kept so that a new search can cancel it and so that paging does not
	 * start a second request while one is running.
	 */
	private RequestHandle requestHandler;
	/**
	 * The last successful response, whose pagenum and totalnum drive paging; it stays null until
	 * the first success, so paging does nothing before then.
	 */
	private YouHuiList youhuiList;
	private YouHuiAdapter adapter;
	/**
	 * The keyword of the last submitted search; refresh and paging use it, not whatever is typed
	 * in the field now.
	 */
	private String solo;

	@Override
	public void findView() {
		setContentView(R.layout.chichaqu_youhui_sousuo_view);
		refreshGridview = (PullToRefreshGridView) this
				.findViewById(R.id.refreshGridview);
		gridview = refreshGridview.getRefreshableView();
		gridview.setVerticalScrollBarEnabled(false);
		// The column count is shared with the adapter, which sizes each cell from the screen width
		// divided by it.
		gridview.setNumColumns(YouHuiAdapter.COLUMN_NUM);
		et_sousuo = (EditText) findViewById(R.id.et_sousuo);
		btBack = findViewById(R.id.iv_return);
		btQueRen = findViewById(R.id.btQueRen);
	}

	@Override
	public void registeredEvents() {
		btBack.setOnClickListener(this);
		btQueRen.setOnClickListener(this);
		et_sousuo.setOnEditorActionListener(this);
		refreshGridview.setOnRefreshListener(this);
		refreshGridview.setOnLastItemVisibleListener(this);
		gridview.setOnItemClickListener(this);
	}

	@Override
	public void init() {
		// The empty view shows this prompt until the handler swaps in a failure or no-results
		// text.
		EmptyViewFactory.addTextView(gridview, "请输入要查找优惠名称");
		chichaqu = new ChiChaQuImpl(this);
		listData = new ArrayList<YouHuiInfo>();
		adapter = new YouHuiAdapter(this, listData);
		gridview.setAdapter(adapter);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Enter key or the keyboard's "done" action starts the search
		if (actionId == 0 || actionId == EditorInfo.IME_ACTION_DONE) {
			if (TextUtils
					.isEmpty(et_sousuo.getEditableText().toString())) {
				TextHelper.showToast(this, "请输入搜索关键字");
			} else {
				InputMethodManager imm = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				solo=et_sousuo.getEditableText().toString();
				// A new search always asks for page 1, and a page-1 response replaces the list. A
				// request still pending for the previous keyword is cancelled, so its late reply
				// cannot mix into the new results.
				if (requestHandler != null) {
					requestHandler.cancel(true);
				}
				requestHandler = chichaqu.chiChaQu$YouHuiSouSuo(User
						.getInstance().getUserId(this), Helpers.textToUTF_8(solo),
						1, handler);
			}
		}
		// Returning false leaves the action unconsumed, so the editor still runs its default
		// handling.
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v == btBack) {
			finish();
		} else if (v == btQueRen) {
			if (TextUtils
					.isEmpty(et_sousuo.getEditableText().toString())) {
				TextHelper.showToast(this, "请输入搜索关键字");
			} else {
				InputMethodManager imm = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				solo=et_sousuo.getEditableText().toString();
				if (requestHandler != null) {
					requestHandler.cancel(true);
				}
				requestHandler = chichaqu.chiChaQu$YouHuiSouSuo(User
						.getInstance().getUserId(this), Helpers.textToUTF_8(solo),
						1, handler);
			}
		}
	}
	@Override
	public void onRefresh(PullToRefreshBase<GridView> refreshView) {
		// The cache flag lives on the shared handler, so each caller sets it right before
		// requesting: a refresh may use the cache, paging may not.
		handler.setNeedCache(true);
		if(!TextUtils.isEmpty(solo)){
			requestHandler = chichaqu.chiChaQu$YouHuiSouSuo(User
					.getInstance().getUserId(this), Helpers.textToUTF_8(solo),
					1, handler);
		} else {
			// With no keyword searched yet there is nothing to reload, so the spinner is stopped
			// at once.
			refreshGridview.onRefreshComplete();
		}
	}

	@Override
	public void onLastItemVisible() {
		handler.setNeedCache(false);
		// For example, with totalnum 25 and 20 items loaded at pagenum 2, page 3 is requested;
		// once 25 are loaded, nothing more is asked for.
		if (youhuiList != null
				&& listData.size() < youhuiList.totalnum) {
			if (requestHandler == null || requestHandler.isFinished()) {
				requestHandler = chichaqu.chiChaQu$YouHuiSouSuo(User
						.getInstance().getUserId(this), Helpers.textToUTF_8(solo),
						youhuiList.pagenum + 1, handler);
			}
		}
	}
	/**
	 * The one handler for every search request, whether first page, refresh or next page.
	 */
	private GsonHttpResponseHandler<YouHuiList> handler = new GsonHttpResponseHandler<YouHuiList>(
			this, YouHuiList.class, true) {

		@Override
		public void onStart() {
			System.out.println(getRequestURI().toString());
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				YouHuiList errorResponse) {
			// The refresh indicator is stopped on failure as well as on success.
			refreshGridview.onRefreshComplete();
			EmptyViewFactory.addTextView(gridview, "搜索失败，网络异常");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, YouHuiList response, boolean fromCache) {
			refreshGridview.onRefreshComplete();
			// Only errorcode "0" is handled; any other response leaves the list and youhuiList
			// unchanged.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				youhuiList = response;
				// Page 1 replaces the current results, and later pages are appended.
				if (response.pagenum == 1) {
					listData.clear();
				}
				// A total of zero means no match; the list has already been cleared, so notifying
				// shows the empty view with the new text.
				if (response.totalnum == 0) {
					EmptyViewFactory.addTextView(gridview, "没有满足条件的优惠内容");
					adapter.notifyDataSetChanged();
				} else {
					listData.addAll(response.list);
					adapter.notifyDataSetChanged();
				}
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		YouHuiInfo youHuiInfo = adapter.getItem(position);
		Intent toDetails = new Intent(this, YouHuiDetailsActivity.class);
		// The detail screen receives the item's favorableid as a String extra named "id".
		toDetails.putExtra("id", String.valueOf(youHuiInfo.favorableid));
		startActivity(toDetails);
		TextHelper.showAnim(this);
	}
}

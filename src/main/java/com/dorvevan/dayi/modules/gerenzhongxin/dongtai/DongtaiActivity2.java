/*
 * Pull-to-refresh list of the current user's dynamics, loaded page by page through
 * DongTaiInfo.dongTaiWoDe into listData, which the adapter displays. findView builds the views,
 * registeredEvents wires the listeners, and init creates the data, adapter and first request, so
 * init depends on listView from findView. Every reply goes to the shared handler, which keeps the
 * latest response in dongResult. onLastItemVisible reads its pagenum and totalnum to decide on the
 * next page, and tapping a row opens a detail screen chosen by the item's typer.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.dongtai;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;
import com.dorvevan.dayi.bean.entity.wode.DongTaiResult;
import com.dorvevan.dayi.modules.gerenzhongxin_third.DongTaiAdapter2;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.helper.factory.IntentFactory;
import com.dorvevan.dayi.modules.helper.factory.IntentToClass;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfo;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class DongtaiActivity2 extends BaseActivity implements
		View.OnClickListener, PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener{
	private View btBack;
	private PullToRefreshListView refreshListView;
	private ListView listView;
	private DongTaiAdapter2 mAdapter;
	
	/**
	 * Latest successful response; it stays null until the first page arrives, and until then
	 * scrolling to the end does nothing.
	 */
	private DongTaiResult dongResult;
	/**
	 * Handle of the newest request, checked so that only one next-page load runs at a time.
	 */
	private RequestHandle requestHandle;

	private List<DongTaiListInfo> listData;
	private DongTaiInfo dongTaiInfo;

	private DaYiHttpJsonResponseHandler<DongTaiResult> handler = new DaYiHttpJsonResponseHandler<DongTaiResult>() {
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, DongTaiResult errorResponse) {
			// Any failed page, not only the first, closes the screen after the message.
			showMessage(context(), R.string.network_error);
			finish();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse,
				DongTaiResult response) {
			dongResult = response;
			// Only errorcode "0" counts as success; any other code shows the no-more-data message
			// and leaves the list unchanged.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				
				// Page 1 comes from the initial load or a pull refresh and replaces the list;
				// later pages are appended.
				if (response.pagenum == 1) {
					listData.clear();
				}
				if (!response.list.isEmpty()) {
					listData.addAll(response.list);					
				}
				// Supplies the text the list shows when it has no items.
				EmptyViewFactory.addTextView(listView, "暂无个人动态");
				mAdapter.notifyDataSetChanged();
			} else {
				showMessage(context(), R.string.no_more_data);
			}
		}

		@Override
		public void onFinish() {
			// Runs after both success and failure, so the refresh animation always ends.
			refreshListView.onRefreshComplete();
		}
	};

	

	@Override
	public void findView() {
		setContentView(R.layout.wode_dongtai_view);
		btBack = findViewById(R.id.btBack);
		refreshListView = (PullToRefreshListView) findViewById(R.id.refreshListView);
		listView = refreshListView.getRefreshableView();
		EmptyViewFactory.addLoadPb(listView);
	}

	@Override
	public void registeredEvents() {
		btBack.setOnClickListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		refreshListView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void init() {
		dongTaiInfo = new DongTaiInfoImpl(this);
		listData = new ArrayList<DongTaiListInfo>();
		mAdapter = new DongTaiAdapter2(this, listData);
		listView.setAdapter(mAdapter);
		requestHandle = dongTaiInfo.dongTaiWoDe(User.getInstance().getUserId(this), 1, handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btBack:
			setResult(RESULT_OK);
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onLastItemVisible() {
		if (dongResult != null) {
			// Example: totalnum 25 with 20 items loaded from pages 1 and 2 requests page 3; once
			// 25 items are loaded, the no-more-data toast shows instead.
			if (listData.size() < dongResult.totalnum) {
				// A request still in progress blocks a new one, so repeated scroll events don't
				// fetch the same page twice.
				if (requestHandle == null || requestHandle.isFinished()) {
					requestHandle = dongTaiInfo.dongTaiWoDe(User.getInstance().getUserId(this), dongResult.pagenum + 1,
							handler);
				}
			} else {
				toast(getResources().getString(R.string.no_more_data));
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Restarts at page 1; the handler clears listData when that page arrives.
		requestHandle = dongTaiInfo.dongTaiWoDe(User.getInstance().getUserId(this), 1, handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts the list's header count so the row position maps to the adapter index.
		DongTaiListInfo listInfo = mAdapter.getItem(position - listView.getHeaderViewsCount());
		IntentToClass toClass = IntentFactory.createIntentToClass(this,String.valueOf( listInfo.userid), String.valueOf(listInfo.newsId));
		// Any typer other than 0, 1 or 2 is ignored and nothing opens.
		switch (listInfo.typer) {// 0表示微博  1表示日志  2表示随手拍
		case 0://微博
			toClass.toWeiBoDetalis();
			break;
		case 1://日志
			toClass.toRiZiDetails();
			break;

		case 2://随手拍
			toClass.toSuiShouPaiDetails();
			break;
		default:
			break;
		}
	}
	
}

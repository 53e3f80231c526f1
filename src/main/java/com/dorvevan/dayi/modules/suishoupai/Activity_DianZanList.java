/*
 * Shows a paged list of the users who liked one item. The item id comes from the "id" intent extra
 * and the like count from "count". onCreate and pull-to-refresh both request page 1, and reaching
 * the last row requests the page after the last one received. All requests share one handler,
 * which replaces the rows on page 1 and appends them on later pages. The last response is kept in
 * zanLieBiao so the scroll listener can compare the rows held with the server's total.
 */
package com.dorvevan.dayi.modules.suishoupai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.ZanLieBiao;
import com.dorvevan.dayi.bean.entity.suishoupai.ZanUserInfo;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.suishoupai.SuiShouPai;
import com.dorvevan.dayi.network.suishoupai.SuiShouPaiImpl;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;

import org.apache.http.Header;

public class Activity_DianZanList extends DaYiActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener {

	private ImageView iv_return;
	private PullToRefreshListView refreshListView;
	private ListView lv_content;
	private DianZanListAdapter adapter;
	private ArrayList<ZanUserInfo> zanUserInfos;

	private SuiShouPai suiShouPai;
	private ZanLieBiao zanLieBiao;
	private RequestHandle requestHandle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		suiShouPai = new SuiShouPaiImpl(this);
		setContentView(R.layout.activity_suishoupai_dianzanlist);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		// When the "count" extra is absent the title reads "-1人赞".
		tv_title.setText(getIntent().getIntExtra("count", -1) + "人赞");
		refreshListView = (PullToRefreshListView) findViewById(R.id.lv_content);
		lv_content = refreshListView.getRefreshableView();
		// The adapter holds the same list instance that the handler later clears and fills, so
		// notifyDataSetChanged is enough to redraw the rows.
		lv_content.setAdapter(adapter = new DianZanListAdapter(this, zanUserInfos = new ArrayList<ZanUserInfo>()));
		refreshListView.setOnRefreshListener(Activity_DianZanList.this);
		refreshListView.setOnLastItemVisibleListener(Activity_DianZanList.this);
		// A loading indicator is attached before the first request is sent.
		EmptyViewFactory.addLoadPb(lv_content);
		suiShouPai.zanList(1, getIntent().getStringExtra("id"), User.getInstance().getUserId(this), handler);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
		}

	}

	private GsonHttpResponseHandler<ZanLieBiao> handler = new GsonHttpResponseHandler<ZanLieBiao>(this,
			ZanLieBiao.class, true) {

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				ZanLieBiao errorResponse) {
			EmptyViewFactory.addTextView(lv_content, getString(R.string.network_error));
			throwable.printStackTrace();
		}

		public void onFinish() {
			// onFinish runs after success and failure alike, so the pull-to-refresh header is
			// closed either way.
			refreshListView.onRefreshComplete();
		}

		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ZanLieBiao response,
				boolean fromCache) {
			zanLieBiao = response;
			if (TextUtils.equals(response.errorcode, STATUS_SUCCESS)) {
				// Page 1 comes from the first load and from pull-to-refresh, so clearing here
				// drops stale rows; any other page is appended.
				if (response.pagenum == 1) {
					zanUserInfos.clear();
				}
				zanUserInfos.addAll(response.list);
				adapter.notifyDataSetChanged();
			} else {
				showMessage(mContext, response.message);
			}
			// This runs after every successful response, whether or not rows arrived.
			EmptyViewFactory.addTextView(lv_content, "暂无赞列表信息");
		}
	};

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Restarting at page 1 makes the handler clear the list before refilling it.
		suiShouPai.zanList(1, getIntent().getStringExtra("id"), User.getInstance().getUserId(this), handler);

	}

	@Override
	public void onLastItemVisible() {
		// Before any response there is no total to compare against, so nothing is requested.
		if (zanLieBiao != null) {
			// For example, totalnum 25 with 20 rows held after page 1 requests page 2; with 25 of
			// 25 held, the no-more-data toast is shown instead.
			if (zanUserInfos.size() < zanLieBiao.totalnum) {
				// While an earlier page request is still running, repeated last-item callbacks are
				// ignored, so the same page is not fetched twice.
				if (requestHandle == null || requestHandle.isFinished())
					requestHandle = suiShouPai.zanList(zanLieBiao.pagenum + 1, getIntent().getStringExtra("id"), User.getInstance()
						.getUserId(this), handler);
			} else {
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}

	}
}

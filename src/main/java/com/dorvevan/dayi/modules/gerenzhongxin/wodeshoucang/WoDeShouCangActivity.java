/*
 * Screen that lists the current user's favorites in a pull-to-refresh list, loaded page by page
 * through one shared response handler. Pulling down reloads page 1. Reaching the last row asks for
 * the next page until the list holds totalnum items. A cached page-1 response is shown as soon as
 * each request starts. A row's uncollect button asks for confirmation, sends the delete, and
 * removes the matching item. Tapping a row opens a detail screen chosen by the item's type.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodeshoucang;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.wode.ShouCangInfo;
import com.dorvevan.dayi.bean.entity.wode.WoDeShouCang;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.rizhi.RiZhiXiangQingActivity;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPaiXiangQing;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 我的收藏
 */
public class WoDeShouCangActivity extends BaseActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener,
		ShouCangAdapter.OnCallBackDeteleListener,
		AdapterView.OnItemClickListener {
	private ImageView iv_fanhui_wodeshoucang;
	private PullToRefreshListView refresh;
	private ListView listview;
	private WoDe woDe;

	private ShouCangAdapter mAdapter;
	private List<ShouCangInfo> listData;
	/**
	 * The request in flight, if any. A new list request starts only when this is null or finished,
	 * so refreshes and page loads never overlap.
	 */
	private RequestHandle requestHandle;

	@Override
	public void findView() {
		setContentView(R.layout.activity_gerenzhongxin_wodeshoucang);
		iv_fanhui_wodeshoucang = (ImageView) findViewById(R.id.iv_return);
		refresh = (PullToRefreshListView) findViewById(R.id.ptrlv_content);
		listview = refresh.getRefreshableView();
		listview.setDividerHeight(0);
		// The empty view is attached to the inner ListView, so the text shows whenever the adapter
		// has no rows.
		EmptyViewFactory.addTextView(listview, "您暂无收藏的内容");
	}

	@Override
	public void registeredEvents() {
		iv_fanhui_wodeshoucang.setOnClickListener(this);
		refresh.setOnRefreshListener(this);
		refresh.setOnLastItemVisibleListener(this);
		listview.setOnItemClickListener(this);
	}

	@Override
	public void init() {
		woDe = new WoDeImpl(this);
		listData = new ArrayList<ShouCangInfo>();
		// The adapter shares listData, so every change the handler makes to that list appears
		// after notifyDataSetChanged.
		mAdapter = new ShouCangAdapter(this, listData);
		listview.setAdapter(mAdapter);
		mAdapter.setOnCallBackDeteleListener(this);
		// The first load asks for page 1.
		requestHandle = woDe.woDeShouCang(User.getInstance().getUserId(this), 1,
				handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_return:
			finish();
			showAnim();
			break;

		default:
			break;
		}
	}

	/**
	 * Shared by every list request, for page 1 and for later pages. The response's pagenum tells
	 * the two apart.
	 */
	private DaYiHttpJsonResponseHandler<WoDeShouCang> handler = new DaYiHttpJsonResponseHandler<WoDeShouCang>() {
		@Override
		public void onStart() {
			// The cache is keyed by request URI and only page-1 responses are written to it. When
			// cached bytes exist, sendSuccessMessage feeds them to onSuccess, so the old list
			// shows before the network reply replaces it.
			NetWorkCacheDAO dao = new NetWorkCacheDAO(WoDeShouCangActivity.this);
			byte[] data = dao.readCache(this.getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(data)) {
				// 先显示缓存数据并结束刷新状态
				sendSuccessMessage(200, getRequestHeaders(), data);
				refresh.onRefreshComplete();
			}
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, WoDeShouCang response) {
			// Stored before errorcode is checked, so the paging state below always follows the
			// latest response.
			wodeShoucang = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page 1 replaces the list and rewrites the cache. Later pages are appended to it.
				if (response.pagenum == 1) {
					listData.clear();
					NetWorkCacheDAO dao = new NetWorkCacheDAO(
							WoDeShouCangActivity.this);
					dao.writeCache(this.getRequestURI(),
							rawJsonResponse.getBytes());
				}
				listData.addAll(response.list);
				mAdapter.notifyDataSetChanged();
			} else {
				toast(response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WoDeShouCang errorResponse) {
			toast(getString(R.string.network_error));
			throwable.printStackTrace();
		}

		@Override
		public void onFinish() {
			refresh.onRefreshComplete();
		}
	};
	private WoDeShouCang wodeShoucang;

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// While a request is in flight the pull starts nothing new; that request's onFinish ends
		// the refresh indicator.
		if (requestHandle == null || requestHandle.isFinished())
			requestHandle = woDe.woDeShouCang(User.getInstance()
					.getUserId(this), 1, handler);

	}

	@Override
	public void onLastItemVisible() {
		// Paging waits for a first response. For example, with totalnum 25, 20 items held and a
		// last pagenum of 2, page 3 is requested. Once the list holds 25 items, the no-more-data
		// toast is shown instead.
		if (wodeShoucang != null) {
			if (listData.size() < wodeShoucang.totalnum) {
				if (requestHandle == null || requestHandle.isFinished())
					requestHandle = woDe.woDeShouCang(User.getInstance().getUserId(this),
							wodeShoucang.pagenum + 1, handler);
			} else {
				toast(getString(R.string.no_more_data));
			}
		}

	}

	@Override
	public void deteleInfo(final int position) {
		// The position comes from the adapter's row tag, so it has no header offset. The item is
		// captured now, when the dialog opens.
		final ShouCangInfo sCangInfo = listData.get(position);
		if (sCangInfo != null) {
			new AlertDialog.Builder(this).setTitle("确定要删除收藏")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							shanchuShoucang(sCangInfo, position);
						}
					}).setNegativeButton("取消", null).show();
		}
	}

	private void shanchuShoucang(final ShouCangInfo sCangInfo,
			final int position) {
		woDe.shanChuShouCang(User.getInstance().getUserId(this),
				String.valueOf(sCangInfo.collectionid),
				String.valueOf(sCangInfo.type),
				new DaYiHttpJsonResponseHandler<Message>() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							Message errorResponse) {
						toast(getString(R.string.network_error));
						throwable.printStackTrace();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, Message response) {
						// The server's message is shown whether or not the delete succeeded.
						toast(response.message);
						if (TextUtils.equals(response.errorcode,
								String.valueOf(0))) {
							// Removes the favorite chosen when the dialog opened, found by its
							// collectionid and type wherever it is in the list now (a refresh
							// holds new objects). If it is no longer there, nothing is removed.
							for (int i = 0; i < listData.size(); i++) {
								if (listData.get(i).collectionid == sCangInfo.collectionid
										&& listData.get(i).type == sCangInfo.type) {
									listData.remove(i);
									break;
								}
							}
							mAdapter.notifyDataSetChanged();
						}
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The ListView counts header rows in its positions, so they are subtracted to get the
		// adapter index.
		final int type = mAdapter
				.getItem(position - listview.getHeaderViewsCount()).type;
		final ShouCangInfo sCangInfo = mAdapter.getItem(position
				- listview.getHeaderViewsCount());
		switch (type) {
		case 0:// 随手拍
			Intent i_jump = new Intent(context(),
					Activity_SuiShouPaiXiangQing.class).putExtra("picid",
					String.valueOf(sCangInfo.newsId)).putExtra("uid",
					String.valueOf(sCangInfo.userid));
			startActivity(i_jump);
			break;
		case 1:// 微博，帖子
			final Intent i_jump2 = new Intent(context(),
					WeiBoZhengWenActivity.class).putExtra(
					"data_userid",
					String.valueOf(sCangInfo.userid)).putExtra(
					"data_weiboid",
					String.valueOf(sCangInfo.newsId));
			startActivityForResult(i_jump2, 110);
			break;
		case 2:// 日志
			final int curType;
			// The blog detail gets 1 when the favorite's author is the current user, and 0
			// otherwise.
			if (TextUtils.equals(String.valueOf(sCangInfo.userid), User
					.getInstance().getUserId(this))) {
				curType = 1; // 自己
			} else {
				curType = 0; // 他人
			}
			final Intent i_jump3 = new Intent(context(),
					RiZhiXiangQingActivity.class).putExtra("id",
					String.valueOf(sCangInfo.newsId)).putExtra("data", curType);
			startActivityForResult(i_jump3, 128);
			break;
		default:
			toast("数据异常");
			break;
		}
		// The fade transition runs after every branch, including the toast for an unknown type.
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}
}

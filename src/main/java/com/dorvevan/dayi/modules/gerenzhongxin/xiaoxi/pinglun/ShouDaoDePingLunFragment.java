/*
 * Lists the comments left for the current user in a pull-to-refresh expandable list and loads them
 * page by page through WoDe. init wires the adapter and listeners and loads page 1. Pulling down
 * reloads page 1, and reaching the last item requests the next page until the list holds totalnum
 * items. Each request first replays any cache stored for its URI; only page-1 responses are
 * written to the cache. Tapping a group opens the detail screen for the type of the commented
 * post.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.pinglun;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.ShouDaoDePingLun;
import com.dorvevan.dayi.bean.entity.wode.ShouDaoDePingLunList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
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
import org.apache.http.HttpStatus;

public class ShouDaoDePingLunFragment extends DaYiFragment implements ExpandableListView.OnGroupClickListener,
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ExpandableListView> {

	private ExpandableListView lv_content;// 评论列表 listview
	private List<ShouDaoDePingLun> listData;// adapter 数据源
	private PingLunAdapter mAdapter;// adapter

	private PullToRefreshExpandableListView refreshListView;

	/**
	 * Holds the latest successful response; onLastItemVisible reads its pagenum and totalnum to
	 * choose the next page.
	 */
	private ShouDaoDePingLunList dataPingLun;

	private WoDe woDe;

	/**
	 * While this request is unfinished, loadData starts no new one.
	 */
	private RequestHandle requestHandle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The pull-to-refresh view is the fragment's entire layout; its inner ExpandableListView
		// is taken in onViewCreated.
		refreshListView = new PullToRefreshExpandableListView(getActivity());
		refreshListView.setVerticalScrollBarEnabled(false);
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_content = refreshListView.getRefreshableView();
		lv_content.setDividerHeight(0);
		// Removes the expand/collapse arrow; groups are expanded in code after each load, and
		// group clicks are consumed.
		lv_content.setGroupIndicator(null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	/**
	 * Depends on lv_content and refreshListView, so it must run after onViewCreated.
	 */
	private void init() {
		woDe = new WoDeImpl(getActivity());
		listData = new ArrayList<ShouDaoDePingLun>();
		// The adapter shares listData, so onSuccess changes the list in place and then notifies
		// the adapter.
		mAdapter = new PingLunAdapter(getActivity(), listData);
		lv_content.setAdapter(mAdapter);
		lv_content.setOnGroupClickListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		refreshListView.setOnRefreshListener(this);

		EmptyViewFactory.addStubView(lv_content);

		loadData(1);
	}

	/**
	 * Requests one page of comments; page 1 replaces the list and any later page is appended.
	 */
	private void loadData(int pagenum) {
		DaYiHttpJsonResponseHandler<ShouDaoDePingLunList> cbHandler = new DaYiHttpJsonResponseHandler<ShouDaoDePingLunList>() {

			@Override
			public void onStart() {
				super.onStart();
				// 读取缓存
				NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
				byte[] cache = dao.readCache(getRequestURI());

				if (NetWorkCacheDAO.isNotEmpty(cache)) {
					// Sends the cached bytes through the normal success path, so onSuccess shows
					// cached data before the network answers.
					sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), cache);
					refreshListView.onRefreshComplete();
				}
			}

			@Override
			public void onFinish() {
				// Stops the refresh indicator whether the request succeeded or failed.
				refreshListView.onRefreshComplete();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
					ShouDaoDePingLunList errorResponse) {
				showMessage(getActivity(), R.string.network_error);
				throwable.printStackTrace();
			}

			@Override
			public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
					ShouDaoDePingLunList response) {

				// Stored before the error code is checked, so paging follows this response even
				// when it carries an error.
				dataPingLun = response;

				// Only errorcode "0" changes the list; any other code leaves the displayed rows as
				// they are.
				if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
					// A page-1 response refreshes the cache and clears the list before its items
					// are added.
					if (response.pagenum == 1) {
						new NetWorkCacheDAO(getActivity()).writeCache(getRequestURI(), rawJsonResponse.getBytes());
						listData.clear();
					}
					if (!(response.list.isEmpty())) {
						listData.addAll(response.list);
						mAdapter.notifyDataSetChanged();
					} else {
						// An empty page shows a text empty view instead of adding rows.
						EmptyViewFactory.addTextView(lv_content, "亲，还没有人对你进行评论");
					}

					// Expands every group after each load so all replies stay visible.
					for (int i = 0; i < mAdapter.getGroupCount(); i++) {
						lv_content.expandGroup(i);
					}
				}

			}
		};
		// A call made while a request is still running is dropped; for example, pulling to refresh
		// during a page-2 load does nothing.
		if (requestHandle == null || requestHandle.isFinished()) {
			requestHandle = woDe.woDeXiaoXi$PingLun(User.getInstance().getUserId(getActivity()), pagenum, cbHandler);
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

		ShouDaoDePingLun sDePingLun = mAdapter.getGroup(groupPosition - lv_content.getHeaderViewsCount());

		Intent intent = null;

		// Type 0 opens the weibo screen, 1 the rizhi screen and 2 the suishoupai screen; any other
		// type opens nothing. The extra keys differ by screen, and type 1 passes messageuid
		// without converting it to a string.
		switch (sDePingLun.type) {
		case 0:
			// 微博
			intent = new Intent(getActivity(), WeiBoZhengWenActivity.class).putExtra("data_userid",
					String.valueOf(sDePingLun.messageuid)).putExtra("data_weiboid",
					String.valueOf(sDePingLun.messageid));
			startActivity(intent);
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		case 1:
			// 日志
			intent = new Intent(getActivity(), RiZhiXiangQingActivity.class).putExtra("id",
					String.valueOf(sDePingLun.messageid)).putExtra("uid", sDePingLun.messageuid);
			startActivity(intent);
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		case 2:
			// 随手拍
			intent = new Intent(getActivity(), Activity_SuiShouPaiXiangQing.class).putExtra("picid",
					String.valueOf(sDePingLun.messageid)).putExtra("uid", String.valueOf(sDePingLun.messageuid));
			startActivity(intent);
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		default:
			break;
		}

		// Returning true consumes the click, so the list does not collapse the group.
		return true;
	}

	@Override
	public void onLastItemVisible() {
		// Does nothing until a first successful response has arrived.
		if (dataPingLun != null) {
			if (listData.size() < dataPingLun.totalnum) {
				// For example, with totalnum 25 and 20 items loaded after page 1, this requests
				// page 2.
				loadData(dataPingLun.pagenum + 1);
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// 下拉刷新
		loadData(1);
	}

}

/*
 * Shows a user's log entries as a pull-to-refresh expandable list inside a scrolling tab holder,
 * using the uid argument or, when it is missing or empty, the current user's id. Page 1 is
 * requested when the activity is created, on pull-to-refresh and when a detail screen opened by a
 * group click returns RESULT_OK. Reaching the last row requests the next page until totalnum
 * entries are loaded. The shared handler first replays any cached reply for the request URI, then
 * replaces or appends rows from the network reply and caches each page-1 reply. A blank header row
 * sized by setHeaderHeight leaves room for the holder's header.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.other_version;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.rizhi.WoDeRiZhiInfo;
import com.dorvevan.dayi.bean.entity.rizhi.WoDeRiZhiLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.ScrollTabHolderFragment;
import com.dorvevan.dayi.modules.rizhi.RiZhiXiangQingActivity;
import com.dorvevan.dayi.modules.rizhi.adapter.HaoYouRiZhiAdapter2;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfo;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class ThirdRiZhiFragment extends ScrollTabHolderFragment implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener<ExpandableListView>,
		PullToRefreshBase.OnLastItemVisibleListener, AbsListView.OnScrollListener,
		ExpandableListView.OnGroupClickListener {

	private PullToRefreshExpandableListView refreshListView;
	private ExpandableListView lv_haoyourizhi;
	private HaoYouRiZhiAdapter2 adapter;
	private DongTaiInfo dongTaiInfo;
	/**
	 * Latest successful reply; while it is still null, onLastItemVisible does nothing.
	 */
	private WoDeRiZhiLieBiao woDeRiZhiLieBiao;
	private List<WoDeRiZhiInfo> list;
	private int curType;
	private RequestHandle requestHandle;
	private FrameLayout view_header_placeholder;
	private int mPosition;
	/**
	 * Must be set through setHeaderHeight before onActivityCreated applies it to the placeholder;
	 * if it is never set it stays 0.
	 */
	private int mHeaderHeight;

	public static final ScrollTabHolderFragment newInstance(int position,
			String userid) {
		ThirdRiZhiFragment f = new ThirdRiZhiFragment();
		Bundle b = new Bundle();
		b.putInt("position", position);
		b.putString("uid", userid);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view_header_placeholder = new FrameLayout(getActivity());
		refreshListView = new PullToRefreshExpandableListView(getActivity());
		return refreshListView;
	}

	private void adjustHeaderHeight(int height) {
		view_header_placeholder.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, height));
	}

	public void setHeaderHeight(int headerHeight) {
		mHeaderHeight = headerHeight;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_haoyourizhi = refreshListView.getRefreshableView();
		lv_haoyourizhi.setDividerHeight(0);
		lv_haoyourizhi.setHeaderDividersEnabled(false);
		lv_haoyourizhi.setFooterDividersEnabled(false);
		lv_haoyourizhi.setVerticalScrollBarEnabled(false);
		lv_haoyourizhi.setGroupIndicator(null);
		lv_haoyourizhi.setOnGroupClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		EmptyViewFactory.addStubView(lv_haoyourizhi);
		refreshListView.setOnScrollListener(this);
		// Added before setAdapter runs in onActivityCreated and cannot be selected, so the
		// placeholder holds position 0 and entries start at 1.
		lv_haoyourizhi.addHeaderView(view_header_placeholder, null, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dongTaiInfo = new DongTaiInfoImpl(getActivity());
		curType = getArguments().getInt("type");
		// isMyRiZhi is true only when the arguments carry type 1; a missing key reads as 0.
		boolean isMyRiZhi = curType == 1;
		adjustHeaderHeight(mHeaderHeight);
		list = new ArrayList<WoDeRiZhiInfo>();
		adapter = new HaoYouRiZhiAdapter2(getActivity(), list, isMyRiZhi);
		lv_haoyourizhi.setAdapter(adapter);
		if (requestHandle == null || requestHandle.isFinished()) {
			// If uid is missing or empty, the owner id falls back to the current user's id, so
			// both ids sent are then the same.
			requestHandle = dongTaiInfo
					.thirdRiZhi(
							User.getInstance().getUserId(getActivity()),
							getArguments() != null
									&& !TextUtils.isEmpty(getArguments()
											.getString("uid")) ? getArguments()
									.getString("uid") : User.getInstance()
									.getUserId(getActivity()), 1, handler);
		}
	}

	@Override
	public void onDestroyView() {
		// Cancels a pending request before the views it updates are torn down.
		if (requestHandle != null && !requestHandle.isFinished())
			requestHandle.cancel(true);
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 128 is the request code used in onGroupClick, so a RESULT_OK return from that detail
		// screen reloads page 1.
		if (requestCode == 128
				&& resultCode == Activity.RESULT_OK) {
			requestHandle = dongTaiInfo
					.thirdRiZhi(
							User.getInstance().getUserId(getActivity()),
							getArguments() != null
									&& !TextUtils.isEmpty(getArguments()
											.getString("uid")) ? getArguments()
									.getString("uid") : User.getInstance()
									.getUserId(getActivity()), 1, handler);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// A pull while a request is pending sends nothing; that request's onFinish still ends the
		// spinner.
		if (requestHandle == null || requestHandle.isFinished()) {
			requestHandle = dongTaiInfo
					.thirdRiZhi(
							User.getInstance().getUserId(getActivity()),
							getArguments() != null
									&& !TextUtils.isEmpty(getArguments()
											.getString("uid")) ? getArguments()
									.getString("uid") : User.getInstance()
									.getUserId(getActivity()), 1, handler);
		}
	}

	@Override
	public void onLastItemVisible() {
		// Pages while fewer entries are loaded than totalnum, e.g. totalnum 25 with 20 entries and
		// pagenum 2 asks for page 3. Once all entries are loaded, each further reach of the end
		// shows a no-more-data toast. Before the first successful reply, nothing happens.
		if (woDeRiZhiLieBiao != null) {
			if (list.size() < woDeRiZhiLieBiao.totalnum) {
				if (requestHandle == null || requestHandle.isFinished()) {
					requestHandle = dongTaiInfo
							.thirdRiZhi(
									User.getInstance().getUserId(getActivity()),
									getArguments() != null
											&& !TextUtils.isEmpty(getArguments()
													.getString("uid")) ? getArguments()
											.getString("uid")
											: User.getInstance().getUserId(
													getActivity()),
									woDeRiZhiLieBiao.pagenum + 1, handler);
				}
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPosition = getArguments().getInt("position");
	}

	@Override
	public void adjustScroll(int scrollHeight) {
		// Position 0 is the header placeholder, so setSelectionFromTop(1, h) puts the first entry
		// h pixels below the top; e.g. h = 120 leaves the lower 120 pixels of the header in view.
		// A zero height is ignored once the list is already past the header.
		if (scrollHeight == 0 && lv_haoyourizhi.getFirstVisiblePosition() >= 1) {
			return;
		}
		lv_haoyourizhi.setSelectionFromTop(1, scrollHeight);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (mScrollTabHolder != null)
			mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount, mPosition);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if (parent == lv_haoyourizhi) {
			WoDeRiZhiInfo item = adapter.getGroup(groupPosition);
			// Opens the detail screen with the entry's blog id and author id as strings; the
			// request code 128 brings the result back to onActivityResult.
			startActivityForResult(
					new Intent(getActivity(), RiZhiXiangQingActivity.class)
							.putExtra("id", String.valueOf(item.blogid))
							.putExtra("uid", String.valueOf(item.userid)),
					128);
			// Swaps the default activity transition for a fade.
			getActivity().overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
		// Consuming the click keeps a tap from collapsing the groups the handler expanded.
		return true;
	}

	private DaYiHttpJsonResponseHandler<WoDeRiZhiLieBiao> handler = new DaYiHttpJsonResponseHandler<WoDeRiZhiLieBiao>() {

		public void onStart() {
			// When a cached reply exists for this request's URI, it is delivered through
			// sendSuccessMessage, so it reaches onSuccess like a live reply and stored entries
			// show at once. The spinner is stopped here because a page is already on screen.
			NetWorkCacheDAO cacheDAO = new NetWorkCacheDAO(getActivity());
			byte[] cache = cacheDAO.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cache)) {
				this.sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(),
						cache);
				refreshListView.onRefreshComplete();
			}
		};

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, WoDeRiZhiLieBiao response) {
			System.out.println(rawJsonResponse);
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Kept only for a successful reply, since paging reads its pagenum and totalnum.
				woDeRiZhiLieBiao = response;
				// Page 1 replaces the list, and its raw JSON is cached under the request URI for
				// onStart to replay; later pages only append and are never cached.
				if (woDeRiZhiLieBiao.pagenum == 1) {
					list.clear();
					NetWorkCacheDAO cacheDAO = new NetWorkCacheDAO(
							getActivity());
					cacheDAO.writeCache(getRequestURI(),
							rawJsonResponse.getBytes());
				}
				if (!woDeRiZhiLieBiao.list.isEmpty()) {
					list.addAll(woDeRiZhiLieBiao.list);
				}
				adapter.notifyDataSetChanged();
				// Expands every group after each load so the children always show.
				for (int i = 0; i < adapter.getGroupCount(); i++) { // 展开
					lv_haoyourizhi.expandGroup(i);
				}
			} else {
				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,
				String rawJsonData, WoDeRiZhiLieBiao errorResponse) {
		}

		public void onFinish() {
			// Ends the pull-to-refresh spinner once the request is over.
			refreshListView.onRefreshComplete();
		}
	};

}

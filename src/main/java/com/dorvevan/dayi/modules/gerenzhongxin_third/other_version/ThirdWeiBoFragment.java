/*
 * Shows another user's microblog list as one scroll tab under a shared header. The view tree is
 * built in code: a pull-to-refresh expandable list whose first row is an empty placeholder, sized
 * in onActivityCreated to the height stored earlier through setHeaderHeight. onActivityCreated
 * requests page 1, pull-down repeats page 1, and reaching the last row asks for pagenum + 1; all
 * of these go through weiBoLieBiaoHandler, which fills weiBoLieBiaoList and expands every group.
 * requestHandle lets only one request run at a time and is cancelled in onDestroyView, and scroll
 * events are forwarded to mScrollTabHolder with this tab's position.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.other_version;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.bean.entity.weibo.WeiBoLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.ScrollTabHolderFragment;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.adapter.wodeadapter.WodeAdapter2;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfo;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 
 * @ClassName: ThirdWeiBoFragment
 * @Description: 他人中心－微博信息
 */
public class ThirdWeiBoFragment extends ScrollTabHolderFragment implements
		PullToRefreshBase.OnRefreshListener<ExpandableListView>, PullToRefreshBase.OnLastItemVisibleListener,
		ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, AbsListView.OnScrollListener {

	/**
	 * Empty row added as header row 0, so real list rows start at adapter position 1; its height
	 * keeps content clear of the header drawn over the list.
	 */
	private FrameLayout view_header_placeholder;
	private PullToRefreshExpandableListView refreshListView;
	private ExpandableListView lv_content;

	/**
	 * Tab index read from the "position" argument in onCreate and passed with each scroll event so
	 * the holder knows which tab scrolled.
	 */
	private int mPosition;
	/**
	 * Stays 0 unless setHeaderHeight is called before onActivityCreated, which is where it is
	 * applied.
	 */
	private int mHeaderHeight;

	private DongTaiInfo dongTaiInfo;
	private WeiBoLieBiao weiBoLieBiao;
	private List<WeiBo> weiBoLieBiaoList;
	private WodeAdapter2 adapter;

	/**
	 * Last started request; new loads start only when it is null or finished, so refresh and
	 * paging never overlap.
	 */
	private RequestHandle requestHandle;

	/**
	 * Returns a new instance of this fragment for the given section position.
	 */
	public static final ScrollTabHolderFragment newInstance(int position,
			String uid) {
		ThirdWeiBoFragment fragment = new ThirdWeiBoFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putString("uid", uid);
		fragment.setArguments(bundle);
		return fragment;
	}

	// #################################Fragment的方法#################################
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The placeholder is created here so it exists before onViewCreated adds it as a header.
		view_header_placeholder = new FrameLayout(getActivity());
		refreshListView = new PullToRefreshExpandableListView(getActivity());
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The inner ExpandableListView receives the adapter, listeners and header; the
		// pull-to-refresh wrapper only handles refresh, last-item and scroll callbacks.
		lv_content = refreshListView.getRefreshableView();

		// 设置无数据时布局
		EmptyViewFactory.addStubView(lv_content);

		lv_content.setDividerHeight(0);
		lv_content.setVerticalScrollBarEnabled(false);
		lv_content.setOnGroupClickListener(this);
		lv_content.setGroupIndicator(null);
		lv_content.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
		lv_content.setOnChildClickListener(this);

		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		refreshListView.setOnScrollListener(this);

		// Add a header to the list view that is the same height as the toolbar
		// so that it leaves space for it
		lv_content.addHeaderView(view_header_placeholder, null, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dongTaiInfo = new DongTaiInfoImpl(getActivity());
		// mHeaderHeight must already be set at this point; a later setHeaderHeight call does not
		// resize the placeholder.
		adjustHeaderHeight(mHeaderHeight);

		weiBoLieBiaoList = new ArrayList<WeiBo>();
		adapter = new WodeAdapter2(getActivity(), weiBoLieBiaoList);
		lv_content.setAdapter(adapter);

		// When "uid" is missing, the default is the signed-in user, so the strings match and the
		// adapter stays in own-profile mode; any other uid switches it on.
		if (!getArguments()
				.getString("uid", User.getInstance().getUserId(getActivity()))
				.equals(User.getInstance().getUserId(getActivity())))
			adapter.setHaoyou(true);

		// The first load always asks for page 1, so onSuccess clears the list and refreshes the
		// cache.
		requestHandle = dongTaiInfo.thirdWeiBo(getArguments()
				.getString("uid"), User.getInstance().getUserId(getActivity()),
				1, weiBoLieBiaoHandler);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// A pull-down while a request is still running is ignored; onFinish of the running request
		// still ends the refresh animation.
		if (requestHandle == null || requestHandle.isFinished())
			requestHandle = dongTaiInfo.thirdWeiBo(
					getArguments().getString("uid"), User.getInstance()
							.getUserId(getActivity()), 1, weiBoLieBiaoHandler);
	}

	@Override
	public void onLastItemVisible() {
		// weiBoLieBiao is only set after a successful response, so no paging happens before the
		// first page loads.
		if (weiBoLieBiao != null)
			if (weiBoLieBiaoList.size() < weiBoLieBiao.totalnum) {
				if (requestHandle == null || requestHandle.isFinished()) {
					requestHandle = dongTaiInfo.thirdWeiBo(getArguments()
							.getString("uid"), User.getInstance().getUserId(
							getActivity()), (weiBoLieBiao.pagenum + 1),
							weiBoLieBiaoHandler);
				}
			} else
				Toast.makeText(getActivity(), R.string.no_more_data,
						Toast.LENGTH_SHORT).show();
	}

	// #################################listview的点击事件#################################
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Only clicks from this fragment's own list are handled; the event is consumed either way.
		if (parent == lv_content) {
			WeiBo weiBo = (WeiBo) adapter.getGroup(groupPosition);
			startActivity(new Intent(getActivity(),
					WeiBoZhengWenActivity.class)
					.putExtra("data_userid", String.valueOf(weiBo.userid))
					.putExtra("data_weiboid",
							String.valueOf(weiBo.microblogid)));
			getActivity().overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
		// Returning true stops the list from collapsing the group, so groups stay expanded as
		// onSuccess left them.
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// A tap on a child opens the same microblog as a tap on its group.
		if (parent == lv_content)
			return onGroupClick(parent, v, groupPosition, id);
		return false;
	}

	// #################################listview的滚动事件#################################
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// mScrollTabHolder is inherited and may be null when no holder is attached, in which case
		// scrolling is not reported.
		if (mScrollTabHolder != null)
			mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount, mPosition);
	}

	/**
	 * Uses AbsListView.LayoutParams because the placeholder is a list header row, and the list
	 * requires that type for its rows.
	 */
	private void adjustHeaderHeight(int height) {
		android.widget.AbsListView.LayoutParams param = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, height);
		view_header_placeholder.setLayoutParams(param);
	}

	/**
	 * Only stores the value; adjustHeaderHeight applies it once, in onActivityCreated.
	 */
	public void setHeaderHeight(int headerHeight) {
		this.mHeaderHeight = headerHeight;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPosition = getArguments().getInt("position");
	}

	@Override
	public void onDestroyView() {
		// Cancelling stops an unfinished request's callbacks from reaching views that are being
		// torn down.
		if (requestHandle != null && !requestHandle.isFinished())
			requestHandle.cancel(true);
		super.onDestroyView();
	}

	@Override
	public void adjustScroll(int scrollHeight) {
		// A scrollHeight of 0 with the list already past the placeholder means the header is
		// collapsed and the list is scrolled, so the current position is kept.
		if (scrollHeight == 0 && lv_content.getFirstVisiblePosition() >= 1)
			return;
		// Places row 1, the first row after the placeholder, scrollHeight pixels from the top, so
		// this tab lines up with the shared header when tabs switch.
		lv_content.setSelectionFromTop(1, scrollHeight);
	}

	// #################################网络回调#################################
	private DaYiHttpJsonResponseHandler<WeiBoLieBiao> weiBoLieBiaoHandler = new DaYiHttpJsonResponseHandler<WeiBoLieBiao>() {

		@Override
		public void onStart() {
			// The cache is keyed by the request URI, so each page's URI has its own entry.
			NetWorkCacheDAO netWorkCacheDAO = new NetWorkCacheDAO(
					getActivity());
			byte[] data = netWorkCacheDAO.readCache(getRequestURI());
			// A cached body is replayed as a 200 success before the network answers, so stored
			// data shows at once; the live response later passes through onSuccess again.
			if (NetWorkCacheDAO.isNotEmpty(data)) {
				sendSuccessMessage(200, getRequestHeaders(), data);
				refreshListView.onRefreshComplete();
			}
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, WeiBoLieBiao response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Kept only for a successful response. onLastItemVisible reads its totalnum and
				// pagenum to decide on paging.
				weiBoLieBiao = response;
				// Page 1 replaces the list and is the only page written to the cache; later pages
				// are only appended.
				if (response.pagenum == 1) {
					weiBoLieBiaoList.clear();
					NetWorkCacheDAO netWorkCacheDAO = new NetWorkCacheDAO(
							getActivity());
					netWorkCacheDAO.writeCache(getRequestURI(),
							rawJsonResponse.getBytes());
				}
				// Only the first inner list of response.list is added to the rows.
				weiBoLieBiaoList.addAll(response.list.get(0));
				adapter.notifyDataSetChanged();
				// Sets the text shown by the empty-view stub when the list has no rows.
				EmptyViewFactory.addTextView(lv_content, "暂时没有微博信息");
				// Every group is expanded so its children are visible, because group clicks never
				// expand or collapse them.
				for (int i = 0; i < adapter.getGroupCount(); i++)
					lv_content.expandGroup(i);
			} else
				showMessage(getActivity(), response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WeiBoLieBiao errorResponse) {
			// On failure the rows already shown are kept; only a message is shown.
			showMessage(getActivity(), "网络连接失败，请稍后重试");
		}

		@Override
		public void onFinish() {
			// Runs after success and after failure, so the pull-to-refresh indicator always stops.
			refreshListView.onRefreshComplete();
		}
	};
}

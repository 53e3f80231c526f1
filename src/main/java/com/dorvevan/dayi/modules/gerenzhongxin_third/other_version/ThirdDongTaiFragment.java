/*
 * Shows another user's activity feed as a pull-to-refresh expandable list inside a scrolling tab
 * holder. The arguments carry the tab position and the profile owner's id. onActivityCreated
 * builds the adapter over dongTais and asks dongTaiOther for page 1, while pull-to-refresh and
 * reaching the last row request page 1 or the next page through the same handler. That handler
 * replaces the rows on page 1, appends them on later pages, keeps the reply in result for paging
 * and expands every group. A blank header row sized by setHeaderHeight leaves room for the
 * holder's header, and each scroll event goes to the holder with this tab's position.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.other_version;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;
import com.dorvevan.dayi.bean.entity.wode.DongTaiResult;
import com.dorvevan.dayi.modules.framework.ScrollTabHolderFragment;
import com.dorvevan.dayi.modules.gerenzhongxin_third.DongTaiAdapter3;
import com.dorvevan.dayi.modules.helper.factory.IntentFactory;
import com.dorvevan.dayi.modules.helper.factory.IntentToClass;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfo;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * Only one request runs at a time through requestHandle: the refresh and paging triggers send
 * nothing while it is unfinished.
 */
public class ThirdDongTaiFragment extends ScrollTabHolderFragment implements
		PullToRefreshBase.OnRefreshListener<ExpandableListView>,
		PullToRefreshBase.OnLastItemVisibleListener,
		AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {

	private PullToRefreshExpandableListView refreshListView;
	private ExpandableListView lv_dongtai;
	private DongTaiInfo dongTaiInfo;
	/**
	 * Backing list shared with the adapter, filled in place by the handler so the adapter sees
	 * each change after notifyDataSetChanged.
	 */
	private ArrayList<DongTaiListInfo> dongTais;
	private DongTaiAdapter3 adapter;
	private RequestHandle requestHandle;
	private DongTaiResult result;
	private FrameLayout view_header_placeholder;
	/**
	 * Tab index sent to the holder with every scroll event.
	 */
	private int mPosition;
	/**
	 * Must be set through setHeaderHeight before onActivityCreated, where it sizes the
	 * placeholder; if it is never set it stays 0 and the placeholder has no height.
	 */
	private int mHeaderHeight;
	private String userId;

	/**
	 * Stores position and uid in the arguments, which onCreate and onActivityCreated read back.
	 */
	public static final ScrollTabHolderFragment newInstance(int position,
			String userid) {
		ThirdDongTaiFragment f = new ThirdDongTaiFragment();
		Bundle b = new Bundle();
		b.putInt("position", position);
		b.putString("uid", userid);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Both views are built in code with no layout; the placeholder stays unsized until
		// onActivityCreated.
		view_header_placeholder = new FrameLayout(getActivity());
		refreshListView = new PullToRefreshExpandableListView(getActivity());
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_dongtai = refreshListView.getRefreshableView();
		lv_dongtai.setVerticalScrollBarEnabled(false);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		lv_dongtai.setGroupIndicator(null);
		lv_dongtai.setOnGroupClickListener(this);
		EmptyViewFactory.addLoadPb(lv_dongtai);
		refreshListView.setOnScrollListener(this);
		// Added here, before setAdapter runs in onActivityCreated; with false it cannot be
		// selected, and it takes list position 0 so data rows start at 1.
		lv_dongtai.addHeaderView(view_header_placeholder, null, false);
	}

	private void adjustHeaderHeight(int height) {
		view_header_placeholder.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, height));
	}

	public void setHeaderHeight(int headerHeight) {
		mHeaderHeight = headerHeight;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPosition = getArguments().getInt("position");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dongTaiInfo = new DongTaiInfoImpl(getActivity());
		adjustHeaderHeight(mHeaderHeight);
		dongTais = new ArrayList<DongTaiListInfo>();
		adapter = new DongTaiAdapter3(getActivity(), dongTais);
		lv_dongtai.setAdapter(adapter);
		if (getArguments() != null) {
			userId = getArguments().getString("uid");
		}
		// Requests page 1; the first id is the current user's and the second is the profile
		// owner's.
		requestHandle = dongTaiInfo.dongTaiOther(
				User.getInstance().getUserId(getActivity()), userId, 1, handler);
	}

	@Override
	public void onDestroyView() {
		// Cancels a request still in flight, because its callbacks update the list and the refresh
		// view that are being torn down.
		if (requestHandle != null && !requestHandle.isFinished())
			requestHandle.cancel(true);
		super.onDestroyView();
	}

	@Override
	public void onLastItemVisible() {
		// Pages only while fewer rows are loaded than totalnum, e.g. totalnum 25 with 20 rows and
		// pagenum 2 asks for page 3, and at 25 rows nothing is sent.
		if (result != null && dongTais.size() < result.totalnum) {
			if (requestHandle == null || requestHandle.isFinished()) {
				requestHandle = dongTaiInfo.dongTaiOther(User.getInstance()
						.getUserId(getActivity()), userId, result.pagenum + 1,
						handler);
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// Always reloads page 1, which makes the handler clear the list; a pull while a request is
		// pending sends nothing, and that request's onFinish still stops the spinner.
		if (requestHandle == null || requestHandle.isFinished()) {
			requestHandle = dongTaiInfo.dongTaiOther(User.getInstance()
					.getUserId(getActivity()), userId, 1, handler);
		}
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
	public void adjustScroll(int scrollHeight) {
		// Position 0 is the header placeholder, so setSelectionFromTop(1, h) puts the first data
		// row h pixels below the top; e.g. h = 120 leaves the lower 120 pixels of the header in
		// view. A zero height is ignored once the list is already scrolled past the header.
		if (scrollHeight == 0 && lv_dongtai.getFirstVisiblePosition() >= 1) {
			return;
		}
		lv_dongtai.setSelectionFromTop(1, scrollHeight);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		if (parent == lv_dongtai) {
			DongTaiListInfo listInfo = adapter.getGroup(groupPosition);
			IntentToClass toClass = IntentFactory.createIntentToClass(
					getActivity(),
					String.valueOf(listInfo.userid), String.valueOf(listInfo.newsId));
			// typer picks which detail screen opens; any other value opens nothing, but the click
			// is still consumed.
			switch (listInfo.typer) {
			case 0:
				toClass.toWeiBoDetalis();
				break;
			case 1:
				toClass.toRiZiDetails();
				break;
			// 随手拍
			case 2:
				toClass.toSuiShouPaiDetails();
				break;
			}
		}
		// Returning true consumes the click, so a tap does not collapse a group and the groups
		// stay as the handler expanded them.
		return true;
	}

	private DaYiHttpJsonResponseHandler<DongTaiResult> handler = new DaYiHttpJsonResponseHandler<DongTaiResult>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, DongTaiResult response) {
			System.out.println(rawJsonResponse);
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Stored only when errorcode is "0", so paging reads totalnum and pagenum from the
				// latest successful reply.
				result = response;
				if (response.pagenum == 1) {
					dongTais.clear();
				}
				if (!response.list.isEmpty()) {
					dongTais.addAll(response.list);
				}
				adapter.notifyDataSetChanged();
				// Every group is expanded after each load so its children always show.
				for (int i = 0; i < adapter.getGroupCount(); i++) { // 展开
					lv_dongtai.expandGroup(i);
				}
			} else {
				showMessage(getActivity(), response.message);
			}
		}

		public void onStart() {
			System.out.println(this.getRequestURI().toString());
		};

		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				DongTaiResult errorResponse) {
			// Any failure shows a generic network error and leaves result and the rows as they
			// were.
			showMessage(getActivity(), R.string.network_error);
		}

		public void onFinish() {
			// Runs after both success and failure, so the pull-to-refresh spinner always stops.
			refreshListView.onRefreshComplete();
		}
	};

}

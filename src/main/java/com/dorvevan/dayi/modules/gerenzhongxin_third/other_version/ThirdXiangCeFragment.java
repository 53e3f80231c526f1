/*
 * Shows another user's photo albums as one scroll tab under a shared header, in a pull-to-refresh
 * expandable list whose first row is a placeholder sized through setHeaderHeight.
 * onActivityCreated, pull-down refresh and a RESULT_OK return from the album detail screen each
 * reload the full album list through getPhotosHandler, which replaces list, caches the raw
 * response and expands every group. Album taps come from the adapter through imgClick and open the
 * detail screen with request code 137. requestHandle allows one load at a time and is cancelled in
 * onDestroyView, and scroll events go to mScrollTabHolder with this tab's position.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third.other_version;

import android.app.Activity;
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
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCe;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.ScrollTabHolderFragment;
import com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian.Activity_XiangCeXiangQing;
import com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian.AlbumAdapter3;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfo;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 
 * @ClassName: ThirdXiangCeFragment
 * @Description: 他人中心－相册
 */
public class ThirdXiangCeFragment extends ScrollTabHolderFragment implements
		PullToRefreshBase.OnRefreshListener<ExpandableListView>, AlbumAdapter3.ImgClick, AbsListView.OnScrollListener,
		ExpandableListView.OnGroupClickListener {

	/**
	 * Header row 0 of the list; real album rows start at position 1.
	 */
	private FrameLayout view_header_placeholder;
	private PullToRefreshExpandableListView refreshListView;
	private ExpandableListView listView;

	/**
	 * Tab index from the "position" argument, sent with each forwarded scroll event.
	 */
	private int mPosition;
	/**
	 * Applied once, in onActivityCreated; it stays 0 if setHeaderHeight was not called before
	 * that.
	 */
	private int mHeaderHeight;

	private List<WoDeXiangCeList> list;
	private AlbumAdapter3 albumAdapter;
	private DongTaiInfo dongTaiInfo;

	/**
	 * The current load; refresh and reload after a result start only when it is null or finished.
	 */
	private RequestHandle requestHandle;

	// #################################Fragment新建的方法#################################
	public static final ScrollTabHolderFragment newInstance(int position,
			String uid) {
		ThirdXiangCeFragment fragment = new ThirdXiangCeFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putString("uid", uid);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view_header_placeholder = new FrameLayout(getActivity());
		refreshListView = new PullToRefreshExpandableListView(getActivity());
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		listView = refreshListView.getRefreshableView();
		// The background color is set on the inner list, so it shows behind all rows.
		listView.setBackgroundColor(getResources().getColor(R.color.result_text));
		listView.setGroupIndicator(null);
		listView.setVerticalScrollBarEnabled(false);
		listView.setDivider(new ColorDrawable(Color.TRANSPARENT));

		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnScrollListener(this);
		// The group click listener only consumes taps, so albums are opened from adapter image
		// clicks instead of row clicks.
		listView.setOnGroupClickListener(this);

		listView.addHeaderView(view_header_placeholder, null, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dongTaiInfo = new DongTaiInfoImpl(getActivity());

		list = new ArrayList<WoDeXiangCeList>();
		// The header height is applied before the adapter is attached and the first load starts.
		adjustHeaderHeight(mHeaderHeight);

		albumAdapter = new AlbumAdapter3(getActivity(), list);
		listView.setAdapter(albumAdapter);

		// 实现Adapter中的图片点击事件相关
		albumAdapter.setImgClick(this);

		// Arguments are the viewing user's id, then the profile uid, which falls back to the
		// viewer's own id when the "uid" argument is missing.
		requestHandle = dongTaiInfo.thirdXiangCe(User.getInstance()
				.getUserId(getActivity()), 
				getArguments().getString("uid", User.getInstance().getUserId(getActivity())), getPhotosHandler);
	}

	@Override
	public void onDestroyView() {
		// Stops callbacks from an unfinished load reaching views that are being destroyed.
		if (requestHandle != null && !requestHandle.isFinished())
			requestHandle.cancel(true);
		super.onDestroyView();
	}

	// #################################接口回调#################################
	@Override
	public void imgClick(WoDeXiangCeList woDeXiangCeList) {
		// 空相册只有相册本人可以打开
		if (woDeXiangCeList.picnum == 0)
			if (TextUtils.equals(getArguments().getString("uid", User.getInstance().getUserId(getActivity())),
					User.getInstance().getUserId(getActivity())))
				startActivityForResult(new Intent(getActivity(),
						Activity_XiangCeXiangQing.class)
						.putExtra("photoAlbumid",
								woDeXiangCeList.photoAlbumid)
						.putExtra("title",
								woDeXiangCeList.photoAlbumName)
						.putExtra("turn_page", Page.OTHERXIANGCE)
						.putExtra(
								"photoAlbumuserid",
								getArguments().getString("uid", User.getInstance().getUserId(
										getActivity()))), 137);
			else
				Toast.makeText(getActivity(), "此相册暂无照片", Toast.LENGTH_SHORT)
						.show();
		else
			startActivityForResult(new Intent(getActivity(),
					Activity_XiangCeXiangQing.class)
					.putExtra("photoAlbumid", woDeXiangCeList.photoAlbumid)
					.putExtra("title", woDeXiangCeList.photoAlbumName)
					.putExtra("turn_page", Page.OTHERXIANGCE)
					.putExtra(
							"photoAlbumuserid",
							getArguments().getString("uid", User.getInstance().getUserId(
									getActivity()))), 137);
		// Called on every branch above, including the one that only shows the toast.
		TextHelper.showAnim(getActivity());
	}

	// #################################下拉刷新#################################
	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// A pull-down during a running load starts nothing; that load's onFinish still stops the
		// indicator.
		if (requestHandle == null || requestHandle.isFinished())
			requestHandle = dongTaiInfo.thirdXiangCe(User.getInstance()
					.getUserId(getActivity()),
					getArguments().getString("uid", User.getInstance().getUserId(getActivity())),
					getPhotosHandler);
	}

	// #################################获取相册#################################
	private DaYiHttpJsonResponseHandler<WoDeXiangCe> getPhotosHandler = new DaYiHttpJsonResponseHandler<WoDeXiangCe>() {

		@Override
		public void onStart() {
			// A cached response stored under this request URI is replayed as a 200 success, so
			// albums appear before the network replies.
			NetWorkCacheDAO netWorkCacheDAO = new NetWorkCacheDAO(
					getActivity());
			byte[] data = netWorkCacheDAO.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(data)) {
				// The cached body goes through onSuccess like a live response, so it is parsed and
				// shown the same way.
				sendSuccessMessage(200, getRequestHeaders(), data);
				refreshListView.onRefreshComplete();
			}
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
				WoDeXiangCe response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// There is no paging here: each successful response replaces the whole list and
				// overwrites the cache.
				list.clear();
				NetWorkCacheDAO netWorkCacheDAO = new NetWorkCacheDAO(
						getActivity());
				netWorkCacheDAO.writeCache(getRequestURI(),
						rawJsonResponse.getBytes());
				// An empty album list leaves list empty after the clear, and the adapter is still
				// notified so old rows disappear.
				if (!response.list.isEmpty())
					list.addAll(response.list);
				albumAdapter.notifyDataSetChanged();
				// All groups are expanded because group clicks are consumed and would never open
				// them.
				for (int i = 0; i < albumAdapter.getGroupCount(); i++)
					listView.expandGroup(i);
			} else
				showMessage(getActivity(), response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, WoDeXiangCe errorResponse) {
			// A failed load only prints the stack trace; rows already shown stay and no message is
			// shown.
			throwable.printStackTrace();
		}

		@Override
		public void onFinish() {
			// Runs after both success and failure, so the refresh indicator always stops.
			refreshListView.onRefreshComplete();
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return reloads the albums; a cancelled detail screen leaves the list as
		// it is.
		if (resultCode == Activity.RESULT_OK)
			switch (requestCode) {
			// 137 matches the request code used in imgClick for the album detail screen.
			case 137:
				// 刷新相册
				if (requestHandle == null || requestHandle.isFinished())
					requestHandle = dongTaiInfo.thirdXiangCe(User
							.getInstance().getUserId(getActivity()), 
							getArguments().getString("uid", User.getInstance().getUserId(
							getActivity())), getPhotosHandler);
				break;
			}
	}

	// #################################Fragment父亲的listview滑动事件处理#################################
	// tab中listview滑动，通知父亲
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// mScrollTabHolder is inherited and may be null, in which case scrolling is not reported.
		if (mScrollTabHolder != null)
			mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount, mPosition);
	}

	// 分组不响应点击，始终消费点击事件
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		return true;
	}

	// #################################父亲activity设置头部大小，用户监听scrollview#################################
	public void setHeaderHeight(int headerHeight) {
		this.mHeaderHeight = headerHeight;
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

	// #################################LifeCycle#################################
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The position must be in the arguments, as newInstance puts it there.
		mPosition = getArguments().getInt("position");
	}

	// #################################避免滑动到头部失败#################################
	// 标签位置改变，父亲activity调用
	@Override
	// 重置listview列表
	public void adjustScroll(int scrollHeight) {
		// With scrollHeight 0 and row 0 already off screen, the header is collapsed and the list
		// keeps its current scroll.
		if (scrollHeight == 0 && listView.getFirstVisiblePosition() >= 1)
			return;
		// Puts row 1, the first album row after the placeholder, scrollHeight pixels from the top
		// so it lines up with the shared header.
		listView.setSelectionFromTop(1, scrollHeight);
	}

}

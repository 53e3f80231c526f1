/*
 * Shows a pull-to-refresh two-column grid of VideoData items, loaded through TeaDaoYuan for the
 * current typeid with "0" as the second argument. init and pull-down ask for page 1, and reaching
 * the last visible cell asks for the next page. Every reply goes to one shared handler, which
 * clears the list on page 1 and appends on later pages. viderData holds the latest reply for
 * paging, and requestHandler blocks a new page load while one is running. Tapping a cell opens
 * VideoDetailsActivity2 with the item's courseid.
 */
package com.dorvevan.dayi.modules.teadaoyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.teadaoyuan.VideoData;
import com.dorvevan.dayi.bean.entity.teadaoyuan.VideoDataList;
import com.dorvevan.dayi.modules.guide.BaseFragment;
import com.dorvevan.dayi.modules.teadaoyuan.VideoDetailsActivity2;
import com.dorvevan.dayi.modules.teadaoyuan.adapter.TeaDaoYuanAdapter;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.teadaoyuan.TeaDaoYuan;
import com.dorvevan.dayi.network.teadaoyuan.TeaDaoYuanImpl;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class VideoFragment extends BaseFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<GridView>, PullToRefreshBase.OnLastItemVisibleListener {
	private PullToRefreshGridView refreshGridview;
	private GridView gridview;
	private TeaDaoYuanAdapter mAdapter;
	private List<VideoData> listData;
	private RequestHandle requestHandler;
	private TeaDaoYuan teaImpl;
	private VideoDataList viderData;
	/**
	 * The category in effect until init(String) changes it.
	 */
	private String typeid="1";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return refreshGridview = new PullToRefreshGridView(getActivity());
	}

	@Override
	public void findViews() {
		refreshGridview.setBackgroundColor(getResources().getColor(R.color.suishoupaiguangchangbackground));
		gridview = (GridView) refreshGridview.getRefreshableView();
		gridview.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridview.setNumColumns(TeaDaoYuanAdapter.COLUMN_NUM);
		EmptyViewFactory.addLoadPb(gridview);
	}

	@Override
	public void registeredEvents() {
		gridview.setOnItemClickListener(this);
		refreshGridview.setOnRefreshListener(this);
		refreshGridview.setOnLastItemVisibleListener(this);
	}

	@Override
	public void init() {
		// The adapter holds this same list object, so the handler clears it and adds to it but
		// never replaces it.
		listData = new ArrayList<VideoData>();
		mAdapter = new TeaDaoYuanAdapter(getActivity(), listData);
		gridview.setAdapter(mAdapter);
		teaImpl = new TeaDaoYuanImpl(getActivity());
		// The request is not kept in requestHandler, so the paging guard treats it as finished.
		teaImpl.videoDataList(typeid,"0", 1, handler);
	}
	/**
	 * Changes the category and reloads page 1. If called before init(), teaImpl is still null, so
	 * only typeid is saved for init() to use.
	 */
	public void init(String typeid){
		this.typeid = typeid;
		if(teaImpl!=null){
			teaImpl.videoDataList(typeid,"0", 1, handler);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only clicks that come from this fragment's grid are handled.
		if (parent == gridview) {
			VideoData videoData = mAdapter.getItem(position);
			startActivity(new Intent(getActivity(), VideoDetailsActivity2.class).putExtra("id", String.valueOf(videoData.courseid)));
			TextHelper.showAnim(getActivity());
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<GridView> refreshView) {
		// Pull-down reads with the cache on; paging below turns it off.
		handler.setNeedCache(true);
		requestHandler = teaImpl.videoDataList(typeid, "0", 1, handler);
	}

	@Override
	public void onLastItemVisible() {
		if (viderData != null) {
			// Example: with totalnum 30 and 20 items shown after page 2, page 3 is requested. At
			// 30 items the no-more-data toast appears instead.
			if (listData.size() < viderData.totalnum) {
				// Prevents a second page request while the tracked one is still running.
				if (requestHandler == null || requestHandler.isFinished()) {
					handler.setNeedCache(false);
					requestHandler = teaImpl.videoDataList(typeid, "0", viderData.pagenum + 1, handler);
				}
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}

	private GsonHttpResponseHandler<VideoDataList> handler = new GsonHttpResponseHandler<VideoDataList>(getActivity(), VideoDataList.class, true) {

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, VideoDataList errorResponse) {
			showMessage(getActivity(), R.string.network_error);
			EmptyViewFactory.addTextView(gridview, "网络异常，加载数据失败");
		}

		@Override
		public void onFinish() {
			// Runs after success or failure, so the pull-down indicator stops either way.
			refreshGridview.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, VideoDataList response, boolean fromCache) {
			// A non-"0" errorcode shows the empty text and the server message and leaves the list
			// as it was.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				viderData = response;
				// A page-1 reply replaces the list, which covers both refresh and category
				// changes.
				if (response.pagenum == 1) {
					listData.clear();
				}
				if (response.totalnum == 0) {
					EmptyViewFactory.addTextView(gridview, "暂无相关视频");
				} else {
					listData.addAll(response.list);
				}
				mAdapter.notifyDataSetChanged();
			} else {
				EmptyViewFactory.addTextView(gridview, "暂无相关视频");
				showMessage(getActivity(), response.message);
			}
		}
	};

}

/*
 * Lists the activities the current user takes part in. Pull-to-refresh reloads them, and a further
 * page is fetched when the last row comes into view. Every request goes through woCanYuDeHuoDong
 * with the same handler. That handler first replays any cached response for the request URI and
 * then merges the server's answer into canYuDeHuoDongs, the list the adapter reads. The adapter
 * and list are created in onActivityCreated, after onViewCreated has found the ListView, and the
 * first request is sent from there.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodequanzi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.CanYuDeHuoDong;
import com.dorvevan.dayi.bean.entity.wode.CanYuDeHuoDongList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.yiyouquan.remenhuodong.HuoDongXiangQingActivity2;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class CanYuHuoDongFragment extends DaYiFragment implements
		PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener,
		AdapterView.OnItemClickListener {

	private PullToRefreshListView refreshListView;
	private ListView lv_canyuhuodong;
	private ActivityAdapter adapter;
	private WoDe woDe;

	/**
	 * Holds the last response received; its pagenum and totalnum decide the next page. It stays
	 * null until the first success, so reaching the last row before then does nothing.
	 */
	private CanYuDeHuoDongList canYuDeHuoDongList;
	/**
	 * This is the same list object the adapter displays; edits show up once notifyDataSetChanged
	 * is called.
	 */
	private ArrayList<CanYuDeHuoDong> canYuDeHuoDongs;

	private DaYiHttpJsonResponseHandler<CanYuDeHuoDongList> handler = new DaYiHttpJsonResponseHandler<CanYuDeHuoDongList>() {

		@Override
		public void onFinish() {
			// Ends the refresh indicator once the request finishes.
			refreshListView.onRefreshComplete();
		}

		@Override
		public void onStart() {
			// 先用缓存的数据显示
			byte[] bytes = new NetWorkCacheDAO(getActivity())
					.readCache(getRequestURI());
			// If cached bytes exist for this URI, they are pushed through sendSuccessMessage as a
			// 200 response. onSuccess then shows them before the network answer arrives, and a
			// fresh page 1 later clears and replaces them.
			if (NetWorkCacheDAO.isNotEmpty(bytes)) {
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), bytes);
				refreshListView.onRefreshComplete();
			}
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, CanYuDeHuoDongList response) {
			canYuDeHuoDongList = response;
			// Only errorcode "0" changes the list; a null or other code leaves it as it is.
			if (TextUtils.equals(response.errorcode, "0")) {
				// Page 1 replaces the whole list and is the only page written to the cache.
				// Example: 20 rows are shown, and a refresh returns page 1 with 10 items, so 10
				// rows remain.
				if (response.pagenum == 1) {
					canYuDeHuoDongs.clear();
					new NetWorkCacheDAO(getActivity()).writeCache(
							getRequestURI(), rawJsonResponse.getBytes());
				}
				// response.list must be non-null. An empty page adds nothing but still notifies
				// the adapter.
				if (!response.list.isEmpty()) {
					canYuDeHuoDongs.addAll(response.list);
				}
				adapter.notifyDataSetChanged();

			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				CanYuDeHuoDongList errorResponse) {

		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		refreshListView = new PullToRefreshListView(getActivity());
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_canyuhuodong = refreshListView.getRefreshableView();
		lv_canyuhuodong.setVerticalScrollBarEnabled(false);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		lv_canyuhuodong.setOnItemClickListener(this);

		// This text appears whenever the adapter has no rows.
		EmptyViewFactory.addTextView(lv_canyuhuodong, "您尚未参与任何活动");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Created here, before the first request, because the handler's callbacks use both adapter
		// and canYuDeHuoDongs.
		woDe = new WoDeImpl(getActivity());

		adapter = new ActivityAdapter(getActivity(),
				canYuDeHuoDongs = new ArrayList<CanYuDeHuoDong>());
		lv_canyuhuodong.setAdapter(adapter);

		woDe.woCanYuDeHuoDong(User.getInstance().getUserId(getActivity()), 1,
				handler);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		woDe.woCanYuDeHuoDong(User.getInstance().getUserId(getActivity()), 1,
				handler);
	}

	@Override
	public void onLastItemVisible() {
		if (null != canYuDeHuoDongList) {
			// Example: totalnum is 25 and 20 items have come from pagenum 2, so page 3 is
			// requested; once all 25 are loaded, the no-more-data toast is shown instead.
			if (canYuDeHuoDongs.size() < canYuDeHuoDongList.totalnum) {
				woDe.woCanYuDeHuoDong(
						User.getInstance().getUserId(getActivity()),
						(canYuDeHuoDongList.pagenum + 1), handler);
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == lv_canyuhuodong) {
			// The position counts the ListView's header rows, so the header count is subtracted to
			// get the adapter index.
			CanYuDeHuoDong item = adapter.getItem(position
					- lv_canyuhuodong.getHeaderViewsCount());
			Bundle bundle = new Bundle();
			// The detail screen receives tid under "activityid" and subject under "name".
			bundle.putInt("activityid", item.tid);
			bundle.putString("name", item.subject);
			Intent intent =  new Intent(getActivity(),
					HuoDongXiangQingActivity2.class).putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(
					android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

}

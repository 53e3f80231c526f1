/*
 * Shows the current user's circles and topics as a pull-to-refresh, two-group expandable list.
 * onViewCreated wires the listeners, then onActivityCreated creates the network client, the two
 * backing lists and the adapter, and sends the first request. That order matters, because
 * onActivityCreated sets the adapter on the list that onViewCreated fetched. The first load and
 * every pull-down send the same request with one shared handler. On success the handler refills
 * the lists, redraws and expands the groups; when the request finishes it stops the refresh
 * indicator.
 */
package com.dorvevan.dayi.modules.yiyouquan.wode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dorvevan.dayi.bean.entity.yiyouquan.WoDeLieBiao;
import com.dorvevan.dayi.bean.entity.yiyouquan.WoDe_TopicList;
import com.dorvevan.dayi.bean.entity.yiyouquan.WoDe_YiYouQuanList;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.yiyouquan.wode.adapter.WoDeAdapter;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;

import java.util.ArrayList;

import org.apache.http.Header;

public class WoDeFragment extends DaYiFragment implements
		PullToRefreshBase.OnRefreshListener<ExpandableListView>,
		ExpandableListView.OnGroupClickListener,
		ExpandableListView.OnChildClickListener {

	private PullToRefreshExpandableListView refreshExpandableListView;
	private ExpandableListView elv_wode;
	private WoDeAdapter adapter;
	private ArrayList<WoDe_YiYouQuanList> woDe_YiYouQuanLists;
	private ArrayList<WoDe_TopicList> woDe_TopicLists;
	private WoDeLieBiao woDeLieBiao;
	private YiYouQuan yiYouQuan;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view is built in code instead of inflated, and onViewCreated later receives
		// this same object as its view.
		refreshExpandableListView = new PullToRefreshExpandableListView(
				getActivity());
		return refreshExpandableListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The pull-to-refresh widget wraps a plain ExpandableListView; the adapter and item
		// listeners go on that inner view, and the refresh listener goes on the wrapper.
		elv_wode = refreshExpandableListView.getRefreshableView();
		elv_wode.setVerticalScrollBarEnabled(false);
		// No expand arrow is drawn, since group clicks are consumed and the groups stay open.
		elv_wode.setGroupIndicator(null);
		refreshExpandableListView.setOnRefreshListener(this);
		elv_wode.setOnGroupClickListener(this);
		elv_wode.setOnChildClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(getActivity());
		woDe_TopicLists = new ArrayList<WoDe_TopicList>();
		woDe_YiYouQuanLists = new ArrayList<WoDe_YiYouQuanList>();
		adapter = new WoDeAdapter(getActivity(), woDe_TopicLists,
				woDe_YiYouQuanLists);
		elv_wode.setAdapter(adapter);
		yiYouQuan.woDeLieBiao(User.getInstance().getUserId(getActivity()),
				handler);
	}

	/**
	 * Created with the fragment, so it already exists when onActivityCreated and onRefresh pass it
	 * to the request.
	 */
	private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			woDeLieBiao = new Gson().fromJson(new String(responseBody),
					WoDeLieBiao.class);
			// Gson yields null for an empty body. Only a parsed reply whose errorcode is the
			// string "0" changes the lists; any other reply leaves the current entries on screen.
			if (woDeLieBiao != null
					&& woDeLieBiao.errorcode
							.equals(String.valueOf(0))) {
				// Each load replaces the entries of the previous one, so a list that comes back
				// empty clears them. The lists are cleared and refilled in place, not reassigned,
				// because the adapter holds these same list objects.
				woDe_YiYouQuanLists.clear();
				if (!woDeLieBiao.yiyouquanlist.isEmpty()) {
					woDe_YiYouQuanLists.addAll(woDeLieBiao.yiyouquanlist);
				}
				woDe_TopicLists.clear();
				if (!woDeLieBiao.topiclist.isEmpty()) {
					woDe_TopicLists.addAll(woDeLieBiao.topiclist);
				}
				adapter.notifyDataSetChanged();
				// getGroupCount is always two, so both groups are opened after each successful
				// load, even when a list is empty.
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					elv_wode.expandGroup(i);
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
		}

		// AsyncHttpResponseHandler calls this after onSuccess or onFailure, so the pull-down
		// indicator stops whichever way the request ends.
		@Override
		public void onFinish() {
			refreshExpandableListView.onRefreshComplete();
		}

	};

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		yiYouQuan.woDeLieBiao(User.getInstance().getUserId(getActivity()),
				handler);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning true marks the click as handled, so the list skips its default collapse.
		return true;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		return false;
	}

}

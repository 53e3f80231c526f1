/*
 * Shows the public list of log entries for the logged-in user, with pull-to-refresh and
 * page-by-page loading. Every request goes through riZhi.riZhiGuangChangLieBiao with one shared
 * handler. Its onStart replays any cached JSON for the request URI as a 200 success before the
 * live answer reaches onSuccess. onSuccess clears the list and rewrites the cache on page 1,
 * appends rows for every page, and keeps the response so onLastItemVisible can pick the next page.
 * riZhi, the list and the adapter are created in onActivityCreated, which must precede onResume's
 * first request.
 */
package com.dorvevan.dayi.modules.rizhi.fragment;

import android.app.Activity;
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
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.rizhi.GuangChangLieBiao;
import com.dorvevan.dayi.bean.entity.rizhi.RiZhiGuangChangInfo;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.rizhi.RiZhiXiangQingActivity;
import com.dorvevan.dayi.modules.rizhi.adapter.RiZhiGuangChangAdapter;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.rizhi.RiZhi;
import com.dorvevan.dayi.network.rizhi.RiZhiImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class RiZhiGuangChangFragment extends DaYiFragment implements View.OnClickListener,AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener<ListView>,PullToRefreshBase.OnLastItemVisibleListener{
	private RiZhi riZhi;
	
	private PullToRefreshListView refreshListView;
	private ListView lv_rizhiguangchang;
	private List<RiZhiGuangChangInfo> list;
	private RiZhiGuangChangAdapter adapter;
	/**
	 * Latest response, kept even when its errorcode is not 0; its pagenum and totalnum drive
	 * paging.
	 */
	private GuangChangLieBiao guangChangLieBiao;
	/**
	 * Tracks only next-page requests, so a second one is not started while one is still pending.
	 */
	private RequestHandle requestHandle;
	
	
	private DaYiHttpJsonResponseHandler<GuangChangLieBiao> handler = new DaYiHttpJsonResponseHandler<GuangChangLieBiao>() {

		@Override
		public void onFinish() {
			refreshListView.onRefreshComplete();
		}

		@Override
		public void onStart() {
			// Cached bytes are posted as a success with getRequestHeaders(), so the stored page
			// shows before the network responds.
			byte[] cacheBytes = new NetWorkCacheDAO(getActivity()).readCache(getRequestURI());
			if(NetWorkCacheDAO.isNotEmpty(cacheBytes)){
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), cacheBytes);
			}
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonData,
				GuangChangLieBiao response) {
			guangChangLieBiao = response;
			if(TextUtils.equals(response.errorcode, String.valueOf(0))){
				// Clearing on page 1 stops the cached replay and the live page 1 from stacking
				// duplicate rows; only page-1 JSON is cached, keyed by the request URI.
				if(response.pagenum==1){
					list.clear();
					new NetWorkCacheDAO(getActivity()).writeCache(getRequestURI(), rawJsonData.getBytes());
				}
				list.addAll(response.list);
				adapter.notifyDataSetChanged();
				EmptyViewFactory.addTextView(lv_rizhiguangchang, "暂无日志广场信息");
			}else{
				EmptyViewFactory.addTextView(lv_rizhiguangchang, "暂无日志广场信息");
				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				GuangChangLieBiao errorResponse) {
			// A late answer after detaching is dropped, since getString needs an attached
			// activity.
			if(getActivity()==null){
				return;
			}
			EmptyViewFactory.addTextView(lv_rizhiguangchang, getString(R.string.network_error));
			throwable.printStackTrace();
		}

	};

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built in code rather than inflated; onViewCreated then takes the inner
		// ListView from it.
		refreshListView = new PullToRefreshListView(getActivity());
		return refreshListView;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_rizhiguangchang = refreshListView.getRefreshableView();
		lv_rizhiguangchang.setDividerHeight(0);
		lv_rizhiguangchang.setHeaderDividersEnabled(false);
		lv_rizhiguangchang.setFooterDividersEnabled(false);
		lv_rizhiguangchang.setVerticalScrollBarEnabled(false);
		lv_rizhiguangchang.setOnItemClickListener(this);
		
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		EmptyViewFactory.addLoadPb(lv_rizhiguangchang);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		riZhi = new RiZhiImpl(getActivity());
		// Unlike the per-user list, no type flag is passed here; the adapter and the handler share
		// this same list instance.
		lv_rizhiguangchang.setAdapter(adapter = new RiZhiGuangChangAdapter(getActivity(), list = new ArrayList<RiZhiGuangChangInfo>()));
	}


	@Override
	public void onResume() {
		super.onResume();
		// Page 1 reloads on every resume, always for the logged-in user's id.
		riZhi.riZhiGuangChangLieBiao(User.getInstance().getUserId(getActivity()), 1, handler);
	}


	@Override
	public void onClick(View v) {
		
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(parent==lv_rizhiguangchang){
			// Subtracting getHeaderViewsCount turns the list position into an adapter index
			// whatever number of header rows sit above the entries; with one header, position 1 is
			// item 0.
			RiZhiGuangChangInfo info = adapter.getItem(position - lv_rizhiguangchang.getHeaderViewsCount());
			Intent intent = new Intent(getActivity(), RiZhiXiangQingActivity.class)
							   .putExtra("id", String.valueOf(info.blogid))
							   .putExtra("uid", String.valueOf(info.userid));
			// 0X80 ties this launch to onActivityResult, which reloads page 1 after RESULT_OK.
			startActivityForResult(intent, 0X80);
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==0X80&&resultCode==Activity.RESULT_OK){
			//详情页返回成功时刷新列表
			riZhi.riZhiGuangChangLieBiao(User.getInstance().getUserId(getActivity()), 1, handler);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		riZhi.riZhiGuangChangLieBiao(User.getInstance().getUserId(getActivity()), 1, handler);
	}

	@Override
	public void onLastItemVisible() {
		if(guangChangLieBiao!=null){
			// Example: with totalnum 40 and 20 rows loaded, page pagenum+1 is requested; at 40
			// rows a toast reports no more data instead.
			if(list.size()<guangChangLieBiao.totalnum){
				// requestHandle is null before the first paging call and finished once that call
				// completes; either state allows a new request.
				if(requestHandle==null||requestHandle.isFinished())
					requestHandle=riZhi.riZhiGuangChangLieBiao(User.getInstance().getUserId(getActivity()), guangChangLieBiao.pagenum+1, handler);
			}else{
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
}

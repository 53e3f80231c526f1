/*
 * Shows a pull-to-refresh list of members for the circle id passed in the fragment arguments. It
 * loads page 1 once the activity is created and reloads page 1 on pull. When the last row becomes
 * visible and fewer members are held than the reported total, it appends the next page. One
 * handler serves every request: it first replays any cached response for the request URI, then
 * replaces or extends the shared member list and refreshes the adapter. The list view is built in
 * onCreateView and onViewCreated, so it exists before onActivityCreated sends the first request.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.bean.entity.yiyouquan.ChengYuanList;
import com.dorvevan.dayi.bean.entity.yiyouquan.FuJinChengYuanLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldItemClickListener;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.adapter.FuJinChengYuanAdapter;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 加载圈子成员Fragment
 */
public class FuJinChengYuanFragment extends DaYiFragment implements PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener{
	private PullToRefreshListView refreshListView;
	private ListView listview;
	private YiYouQuan yiYouQuan;
	private RequestHandle requestHandle;
	/**
	 * Last successful response; its pagenum and count drive paging in onLastItemVisible, and it
	 * stays null until the first success.
	 */
	private FuJinChengYuanLieBiao fuJinChengYuanLieBiao;
	/**
	 * Same list instance the adapter shows; the handler clears it for page 1 and appends to it for
	 * later pages.
	 */
	private List<ChengYuanList> chengYuanLists;
	private FuJinChengYuanAdapter adapter;
	
	private DaYiHttpJsonResponseHandler<FuJinChengYuanLieBiao> handler = new DaYiHttpJsonResponseHandler<FuJinChengYuanLieBiao>(){
		@Override
		public void onStart() {
			// 先显示缓存数据
			byte[] cache = new NetWorkCacheDAO(getActivity()).readCache(this.getRequestURI());
			// Cached bytes go through the normal success path with status 200, so saved members
			// appear before the network answers.
			if(NetWorkCacheDAO.isNotEmpty(cache)){
				sendSuccessMessage(200,getRequestHeaders(), cache);
				refreshListView.onRefreshComplete();
				
			}
		}
		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, FuJinChengYuanLieBiao response) {
			fuJinChengYuanLieBiao = response;
			if(TextUtils.equals(response.errorcode, String.valueOf(0))){
				// Page 1 is a fresh load, so old rows are dropped to avoid duplicates after a
				// pull, and only page 1 is written to the cache.
				if(response.pagenum == 1){
					chengYuanLists.clear();
					new NetWorkCacheDAO(getActivity())
					.writeCache(getRequestURI(), rawJsonResponse.getBytes());
				}
				if(!response.result.isEmpty()){
					chengYuanLists.addAll(response.result);
				}
				
				adapter.notifyDataSetChanged();
				listview.setOnItemClickListener(new OnToThirldItemClickListener() {
					/**
					 * 获取到id
					 */
					@Override
					public String getUserId(int position) {
						// ListView positions count header views, so they are subtracted to index
						// the adapter; with one header, tapping position 3 reads adapter item 2.
						return String.valueOf(adapter.getItem(position - listview.getHeaderViewsCount()).uid);
					}
				});
				
				EmptyViewFactory.addTextView(listview, "暂无成员");
				
			}else {
				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,	String rawJsonData, FuJinChengYuanLieBiao errorResponse) {
			EmptyViewFactory.addTextView(listview, "加载失败");
			showMessage(getActivity(), "加载失败，请稍后重试");
		}
		@Override
		public void onFinish() {
			refreshListView.onRefreshComplete();
		}
	};
	/**
	 * The id is stored in the arguments, and every request reads it back from there.
	 */
	public static final Fragment getInstance(int fid){
		Fragment fragment = new FuJinChengYuanFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("fid", fid);
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		 refreshListView = new PullToRefreshListView(getActivity());
		
		return refreshListView;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {	
		super.onViewCreated(view, savedInstanceState);
		listview = refreshListView.getRefreshableView();
		listview.setVerticalScrollBarEnabled(false);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		EmptyViewFactory.addLoadPb(listview);
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(getActivity());
		chengYuanLists = new ArrayList<ChengYuanList>();
		// The adapter wraps the very list the handler mutates, so notifyDataSetChanged alone shows
		// new rows.
		listview.setAdapter(adapter = new FuJinChengYuanAdapter(getActivity(), chengYuanLists));
		//请求第一页数据
		requestHandle = yiYouQuan.qunChengYuanList(getArguments().getInt("fid"), 1, handler);
	}
	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull while a request is still running sends nothing, so two responses never race into
		// the shared list.
		if(requestHandle == null || requestHandle.isFinished()){
			requestHandle = yiYouQuan.qunChengYuanList(getArguments().getInt("fid"),1, handler);
		}
	}
	@Override
	public void onLastItemVisible() {
		// Example: count 45, 20 held, pagenum 1 requests page 2; with 40 held after page 2, page 3
		// is requested; at 45 held, no more requests are sent.
		if(fuJinChengYuanLieBiao != null && chengYuanLists.size() < fuJinChengYuanLieBiao.count){
			if(requestHandle == null || requestHandle.isFinished()){
				requestHandle = yiYouQuan.qunChengYuanList(getArguments().getInt("fid"),fuJinChengYuanLieBiao.pagenum + 1, handler);
			}
		}
	}


}

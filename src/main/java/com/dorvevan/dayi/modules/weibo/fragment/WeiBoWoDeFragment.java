/*
 * Shows one user's microblog entries in a pull-to-refresh list and pages through them with the
 * same request call and one shared response handler. The user id comes from the "uid" argument, or
 * from the logged-in user when that argument is missing or empty. Each request for page 1 first
 * replays the cached bytes for its URI as if they were a server reply, then overwrites that cache
 * with the fresh first page. Pull-down reloads page 1. Reaching the last row asks for the page
 * after the one last received, and the isLoadingMore flag stops a second page request until
 * onFinish clears it.
 */
package com.dorvevan.dayi.modules.weibo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.WeiBoLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.adapter.wodeadapter.WodeAdapter;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class WeiBoWoDeFragment extends DaYiFragment implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener<ListView>,PullToRefreshBase.OnLastItemVisibleListener {
	private ListView lv_content;
	private PullToRefreshListView refreshListView;
	private WodeAdapter adapter;
	private WeiBo weiBo;
	private WeiBoLieBiao weiBoLieBiao;
	private List<com.dorvevan.dayi.bean.entity.weibo.WeiBo> weiBoLieBiaoList;
	/**
	 * Set just before a next-page request and cleared in onFinish, so the last row scrolling into
	 * view again cannot start the same page twice.
	 */
	private boolean isLoadingMore;

	public static final Fragment getInstance() {
		WeiBoWoDeFragment f = new WeiBoWoDeFragment();
		Bundle bundle = new 
				Bundle();
		f.setArguments(bundle);
		return f;
	}
	/**
	 * The uid is compared with the logged-in user's id later, so it decides whether the list
	 * belongs to that user or to someone else.
	 */
	public static final Fragment getInstance(String uid) {
		WeiBoWoDeFragment f = new WeiBoWoDeFragment();
		Bundle bundle = new 
				Bundle();
		bundle.putString("uid", uid);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		refreshListView = new PullToRefreshListView(getActivity());
		lv_content = refreshListView.getRefreshableView();
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		EmptyViewFactory.addStubView(lv_content);
		lv_content.setVerticalScrollBarEnabled(false);
		lv_content.setDividerHeight(0);
		lv_content.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		weiBo = new WeiBoImpl(getActivity());
		weiBoLieBiaoList=new ArrayList<com.dorvevan.dayi.bean.entity.weibo.WeiBo>();
		adapter=new WodeAdapter(getActivity(), weiBoLieBiaoList);
		lv_content.setAdapter(adapter);
		// The logged-in user's id is the default, so a missing uid counts as viewing one's own
		// list; only a different id calls setHaoyou(true) on the adapter.
		if(!getArguments().getString("uid",User.getInstance().getUserId(getActivity())).equals(User.getInstance().getUserId(getActivity())))
		{
			adapter.setHaoyou(true);
		}
		// Loads page 1 with the fixed type value 2; a null or empty uid falls back to the
		// logged-in user's id.
		weiBo.guangChang$WeiBoLieBiao(getArguments() != null && !TextUtils.isEmpty(getArguments().getString("uid")) ? getArguments().getString("uid")
				: User.getInstance().getUserId(getActivity()),
				2, 1, weiBoLieBiaoHandler);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(parent==lv_content)
		{
			// Subtracts one to turn the list position into an adapter index, one row ahead of the
			// first entry; a click at position 1 opens entry 0.
			com.dorvevan.dayi.bean.entity.weibo.WeiBo weiBo=adapter.getItem(position-1);
			startActivity(new Intent(getActivity(), WeiBoZhengWenActivity.class)
							.putExtra("data_userid",String.valueOf(weiBo.userid))
							.putExtra("data_weiboid", String.valueOf(weiBo.microblogid)));
					getActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
		
	}

	/**
	 * The same handler serves the first load, pull-to-refresh and next-page requests, so the page
	 * number in each reply decides whether the list is replaced or extended.
	 */
	private AsyncHttpResponseHandler weiBoLieBiaoHandler = new AsyncHttpResponseHandler() {

		public void onFinish() {
			// Clears the paging guard after any result, success or failure, so the next last-row
			// event can ask for more.
			isLoadingMore = false;
			refreshListView.onRefreshComplete();
		}

		@Override
		public void onStart() {
			// Cached bytes are keyed by the request URI, so only a URI that earlier stored a first
			// page finds data here.
			NetWorkCacheDAO cache = new NetWorkCacheDAO(getActivity());
			byte[] cacheData = cache.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cacheData)) {
				// 如果缓存文件存在，则发送该文件的数据给handler,等同于onSuccess()接收到服务器发回信息
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(),
						cacheData);
				// Ends the refresh spinner as soon as cached data is shown instead of waiting for
				// the network.
				refreshListView.onRefreshComplete();
			}
			
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				byte[] responseBody) {
			try {
				System.out.println(new String(responseBody));
				weiBoLieBiao = new Gson().fromJson(new String(responseBody),
						WeiBoLieBiao.class);
				if (weiBoLieBiao != null) {
					// Only error code "0" changes the list; any other code leaves the current rows
					// and shows nothing.
					if (weiBoLieBiao.errorcode.equals(String.valueOf(0))) {
						// 假如返回码为0
						if (weiBoLieBiao.pagenum == 1) {
							// 假如为第一页面
							// 清空原有的数据
							weiBoLieBiaoList.clear();
							// Page 1 replaces everything, which also drops the rows shown from
							// cache before the fresh reply arrives.
							adapter.notifyDataSetChanged();
							// 更新缓存
							NetWorkCacheDAO weiBoLieBiaoCache = new NetWorkCacheDAO(
									getActivity());
							// Caches only the first page, so the next start replays page 1 rather
							// than a later page.
							weiBoLieBiaoCache.writeCache(getRequestURI(),
									responseBody);
						}
						// Only the first inner list of the reply is appended; an empty outer list
						// adds nothing.
						if (!weiBoLieBiao.list.isEmpty()) {
							// 更新数据：假如数据源不为空
							weiBoLieBiaoList.addAll(weiBoLieBiao.list.get(0));
							adapter.notifyDataSetChanged();
						}
					}
				}
				
			} catch (JsonSyntaxException e) {
				Toast.makeText(getActivity(), R.string.load_data_failure, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				byte[] responseBody, Throwable error) {
			if(getActivity()!=null)
			{
				Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
			}
			
			error.printStackTrace();
		}

	};
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		weiBo.guangChang$WeiBoLieBiao(getArguments() != null && !TextUtils.isEmpty(getArguments().getString("uid")) ? getArguments().getString("uid")
				: User.getInstance().getUserId(getActivity()), 2, 1,
				weiBoLieBiaoHandler);
	}
	@Override
	public void onLastItemVisible() {
		if (weiBoLieBiao != null && !isLoadingMore) {

			// Pages only while fewer rows are held than the server's total, for example 20 held of
			// 35 requests pagenum + 1.
			if (weiBoLieBiaoList.size() < weiBoLieBiao.totalnum) {
				isLoadingMore = true;
				weiBo.guangChang$WeiBoLieBiao(getArguments() != null && !TextUtils.isEmpty(getArguments().getString("uid")) ? getArguments().getString("uid")
						: User.getInstance().getUserId(getActivity()), 2,
						weiBoLieBiao.pagenum + 1, weiBoLieBiaoHandler);
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
		
	}
}

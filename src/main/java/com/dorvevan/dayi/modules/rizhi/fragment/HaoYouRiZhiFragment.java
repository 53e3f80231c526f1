/*
 * Shows a pull-to-refresh list of log entries: another user's when a uid argument is set,
 * otherwise the logged-in user's, filtered by a type argument. Every request goes through
 * riZhi.woDeRiZhiLieBiao with one shared handler. Its onStart first replays any cached JSON for
 * the same request URI. The live answer then reaches onSuccess, which clears the list and rewrites
 * the cache on page 1 and appends rows for every page. onActivityCreated must run before
 * onResume's first request, because it creates riZhi, the list and the adapter that the handler
 * fills.
 */
package com.dorvevan.dayi.modules.rizhi.fragment;

import android.app.Activity;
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.rizhi.WoDeRiZhiInfo;
import com.dorvevan.dayi.bean.entity.rizhi.WoDeRiZhiLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.rizhi.RiZhiXiangQingActivity;
import com.dorvevan.dayi.modules.rizhi.Type;
import com.dorvevan.dayi.modules.rizhi.adapter.HaoYouRiZhiAdapter;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.rizhi.RiZhi;
import com.dorvevan.dayi.network.rizhi.RiZhiImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class HaoYouRiZhiFragment extends DaYiFragment implements View.OnClickListener,AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener<ListView>,PullToRefreshBase.OnLastItemVisibleListener{
	private RiZhi riZhi;
	
	private PullToRefreshListView refreshListView;
	private ListView lv_haoyourizhi;
	private List<WoDeRiZhiInfo> list;
	private HaoYouRiZhiAdapter adapter;
	private int curType;
	/**
	 * Latest response, stored even when its errorcode is not 0; onLastItemVisible reads its
	 * pagenum and totalnum to decide whether to load a next page and which one.
	 */
	private WoDeRiZhiLieBiao woDeRiZhiLieBiao;
	/**
	 * Holds only next-page requests; page-1 reloads are not tracked here.
	 */
	private RequestHandle requestHandle;
	
	private DaYiHttpJsonResponseHandler<WoDeRiZhiLieBiao> handler = new DaYiHttpJsonResponseHandler<WoDeRiZhiLieBiao>() {

		@Override
		public void onFinish() {
			refreshListView.onRefreshComplete();
		}

		@Override
		public void onStart() {
			// If this URI was cached earlier, its bytes are posted as an HTTP 200 success before
			// the network answers, so the list fills at once from the stored page.
			byte[] cacheBytes = new NetWorkCacheDAO(getActivity()).readCache(getRequestURI());
			if(NetWorkCacheDAO.isNotEmpty(cacheBytes)){
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), cacheBytes);
			}
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonData,
				WoDeRiZhiLieBiao response) {
			woDeRiZhiLieBiao = response;
			if(TextUtils.equals(response.errorcode, String.valueOf(0))){
				// Page 1 means a fresh load. Clearing first stops a cached replay followed by the
				// live page 1 from showing every row twice, and only page 1 is written back to the
				// cache.
				if(response.pagenum==1){
					list.clear();
					new NetWorkCacheDAO(getActivity()).writeCache(getRequestURI(), rawJsonData.getBytes());
				}
				list.addAll(response.list);
				EmptyViewFactory.addTextView(lv_haoyourizhi, "暂无日志信息");
				adapter.notifyDataSetChanged();
			}else{
				EmptyViewFactory.addTextView(lv_haoyourizhi, "暂无日志信息");
				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				WoDeRiZhiLieBiao errorResponse) {
			// An answer can arrive after the fragment has left its activity; getString would then
			// throw, so nothing is shown.
			if(getActivity()==null){
				return;
			}
			throwable.printStackTrace();
			EmptyViewFactory.addTextView(lv_haoyourizhi, getString(R.string.network_error));
		}

	};

	/***
	 * 看他人日志,参数是他人的UID
	 */
	public static final Fragment getInstance(String uid){
		// Opens another user's logs: the type is fixed to Type.WoDe, and the stored uid overrides
		// the current user in every request.
		Bundle bundle = new Bundle();
		bundle.putInt("type", Type.WoDe.type);
		bundle.putString("uid",uid);
		Fragment fragment = new HaoYouRiZhiFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	/***
	 * 按类型看当前用户的日志
	 */
	public static final Fragment getInstance(Type type){
		// No uid is stored, so requests fall back to the logged-in user's id.
		Bundle bundle = new Bundle();
		bundle.putInt("type", type.type);
		Fragment fragment = new HaoYouRiZhiFragment();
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
		lv_haoyourizhi = refreshListView.getRefreshableView();
		lv_haoyourizhi.setDividerHeight(0);
		lv_haoyourizhi.setHeaderDividersEnabled(false);
		lv_haoyourizhi.setFooterDividersEnabled(false);
		lv_haoyourizhi.setVerticalScrollBarEnabled(false);
		lv_haoyourizhi.setOnItemClickListener(this);
		
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		// The loading indicator stays until the handler's first callback calls addTextView on the
		// same list.
		EmptyViewFactory.addLoadPb(lv_haoyourizhi);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		riZhi = new RiZhiImpl(getActivity());
		curType = getArguments().getInt("type");
		// The adapter's third argument is true only when the type argument equals 1. The list
		// created here is shared by reference with the adapter, so the handler's edits followed by
		// notifyDataSetChanged show on screen.
		lv_haoyourizhi.setAdapter(adapter = new HaoYouRiZhiAdapter(getActivity(), list = new ArrayList<WoDeRiZhiInfo>(), curType == 1? true : false));
	}


	@Override
	public void onResume() {
		super.onResume();
		// Reloads page 1 on every resume. A non-empty uid argument wins over the logged-in user's
		// id; for example, getInstance("42") queries user 42, while getInstance(Type) queries the
		// current user.
		riZhi.woDeRiZhiLieBiao(getArguments()!=null&&!TextUtils.isEmpty(getArguments().getString("uid"))?getArguments().getString("uid"):User.getInstance().getUserId(getActivity()), 1, curType, handler);
	}


	@Override
	public void onClick(View v) {
		
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position counts header rows, so subtracting one maps it to the adapter index when
		// exactly one header sits above the rows; position 1 opens item 0.
		if(parent==lv_haoyourizhi){
			//打开日志详情
			WoDeRiZhiInfo info = adapter.getItem(position-1);
			// Request code 0X80 is matched in onActivityResult, which reloads page 1 when the
			// detail screen returns RESULT_OK.
			startActivityForResult(new Intent(getActivity(), RiZhiXiangQingActivity.class)
					.putExtra("id", String.valueOf(info.blogid))
					.putExtra("uid", String.valueOf(info.userid))
					, 0X80);
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		};
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==0X80&&resultCode==Activity.RESULT_OK){
			//详情页返回成功时刷新列表
			riZhi.woDeRiZhiLieBiao(getArguments()!=null&&!TextUtils.isEmpty(getArguments().getString("uid"))?getArguments().getString("uid"):User.getInstance().getUserId(getActivity()), 1, curType, handler);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		riZhi.woDeRiZhiLieBiao(getArguments()!=null&&!TextUtils.isEmpty(getArguments().getString("uid"))?getArguments().getString("uid"):User.getInstance().getUserId(getActivity()), 1, curType, handler);
	}

	@Override
	public void onLastItemVisible() {
		// Nothing happens until at least one response, cached or live, has arrived.
		if(woDeRiZhiLieBiao!=null){
			// Example: with totalnum 25 and 10 rows after page 1, page 2 is requested; once all 25
			// are in, a toast reports no more data.
			if(list.size()<woDeRiZhiLieBiao.totalnum){
				// Skips the call while the previous next-page request is still running, so
				// repeated scroll events don't fetch the same page twice.
				if(requestHandle==null||requestHandle.isFinished())
					requestHandle=riZhi.woDeRiZhiLieBiao(getArguments()!=null&&!TextUtils.isEmpty(getArguments().getString("uid"))?getArguments().getString("uid"):User.getInstance().getUserId(getActivity()), woDeRiZhiLieBiao.pagenum+1, curType, handler);
			}else{
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
}

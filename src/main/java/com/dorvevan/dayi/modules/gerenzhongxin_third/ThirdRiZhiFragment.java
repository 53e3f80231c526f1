/*
 * Shows a paged, pull-to-refresh list of diary entries for one user, fetched through
 * DongTaiInfo.thirdRiZhi with the viewer's id and a target uid. The target uid falls back to the
 * viewer's own id when none was passed. Every request, whether first load, pull-down, return from
 * the detail screen or scrolling to the end, goes to the one handler, which replaces the list on
 * page 1 and appends rows on later pages. The raw JSON of page 1 is cached by request URI and
 * replayed from onStart, so stored entries appear before the network answers. The latest request
 * handle is kept so the first load, refresh and paging skip starting while one is running, and so
 * it can be cancelled when the view is destroyed.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third;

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
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfo;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class ThirdRiZhiFragment extends DaYiFragment implements View.OnClickListener,AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener<ListView>,PullToRefreshBase.OnLastItemVisibleListener{
	
	private PullToRefreshListView refreshListView;
	private ListView lv_haoyourizhi;
	private DongTaiInfo dongTaiInfo;
	private HaoYouRiZhiAdapter adapter;
	private List<WoDeRiZhiInfo> list;
	private WoDeRiZhiLieBiao woDeRiZhiLieBiao;
	private int curType;
	private RequestHandle requestHandle;
	
	/**
	 * Shared by every request of this fragment; its callbacks touch list, adapter and
	 * refreshListView, so those must exist before the first request is sent.
	 */
	private DaYiHttpJsonResponseHandler<WoDeRiZhiLieBiao> handler=new DaYiHttpJsonResponseHandler<WoDeRiZhiLieBiao>() {

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, WoDeRiZhiLieBiao response) {
			System.out.println(rawJsonResponse);
			if(TextUtils.equals(response.errorcode, String.valueOf(0))){
				// Kept only for a successful response, because onLastItemVisible reads pagenum
				// and totalnum from the latest one.
				woDeRiZhiLieBiao=response;
				// Page 1 starts over: earlier rows are dropped, and only this page's raw JSON is
				// stored as the cache that onStart replays.
				if(response.pagenum==1){
					list.clear();
					new NetWorkCacheDAO(getActivity()).writeCache(getRequestURI(), rawJsonResponse.getBytes());
				}
				if(!response.list.isEmpty()){
					list.addAll(response.list);
				}
				adapter.notifyDataSetChanged();
			}else{
				showMessage(getActivity(), response.message);
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WoDeRiZhiLieBiao errorResponse) {
			// The fragment may already be detached when the failure arrives, so the toast is shown
			// only while there is an activity; it prefers the server's message and otherwise uses
			// a fixed text.
			if(getActivity()!=null){
				Toast.makeText(getActivity(), errorResponse!=null&&!TextUtils.isEmpty(errorResponse.message)?errorResponse.message:"加载失败", Toast.LENGTH_SHORT).show();
			}
		}
		
		@Override
		public void onFinish() {
			// Ends the pull-to-refresh animation whether the request succeeded or failed.
			refreshListView.onRefreshComplete();
		}
		@Override
		public void onStart() {
			// show the cached first page before the network answers
			byte[] bs=new NetWorkCacheDAO(getActivity()).readCache(getRequestURI());
			// Cached bytes go through sendSuccessMessage as a 200 response, so they reach
			// onSuccess and are parsed exactly like a live reply.
			if(NetWorkCacheDAO.isNotEmpty(bs)){
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), bs);
				refreshListView.onRefreshComplete();
			}
		}
	};
	
	/**
	 * Stores the type from Type.WoDe together with the target user's id.
	 */
	public static final Fragment getInstance(String uid){
		Bundle bundle=new Bundle();
		bundle.putInt("type", Type.WoDe.type);
		bundle.putString("uid", uid);
		ThirdRiZhiFragment bendifragment=new ThirdRiZhiFragment();
		bendifragment.setArguments(bundle);
		return bendifragment;
	}
	
	/**
	 * No uid is stored, so every request falls back to the current user's id as the target.
	 */
	public static final Fragment getInstance(Type type){
		Bundle bundle=new Bundle();
		bundle.putInt("type", type.type);
		ThirdRiZhiFragment bendifragment=new ThirdRiZhiFragment();
		bendifragment.setArguments(bundle);
		return bendifragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// No layout is inflated; the pull-to-refresh list is the whole view and is kept in a field
		// for onViewCreated and the handler.
		return (refreshListView=new PullToRefreshListView(getActivity()));
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_haoyourizhi=refreshListView.getRefreshableView();
		lv_haoyourizhi.setDividerHeight(0);
		lv_haoyourizhi.setHeaderDividersEnabled(false);
		lv_haoyourizhi.setFooterDividersEnabled(false);
		lv_haoyourizhi.setVerticalScrollBarEnabled(false);
		lv_haoyourizhi.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		EmptyViewFactory.addStubView(lv_haoyourizhi);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dongTaiInfo=new DongTaiInfoImpl(getActivity());
		// A type of 1 switches the adapter into its isMyRiZhi display mode; any other value uses
		// the other mode.
		curType=getArguments().getInt("type");
		boolean isMyRiZhi;
		if(curType==1){
			isMyRiZhi=true;
		}else{
			isMyRiZhi=false;
		}
		// The adapter receives the same list object that the handler clears and fills, so
		// notifyDataSetChanged is enough to show new rows.
		lv_haoyourizhi.setAdapter(adapter=new HaoYouRiZhiAdapter(getActivity(), list=new ArrayList<WoDeRiZhiInfo>(),isMyRiZhi));
		if(requestHandle==null||requestHandle.isFinished()){
			// First load of page 1, skipped if a request from this fragment is still running.
			requestHandle=dongTaiInfo.thirdRiZhi(User.getInstance().getUserId(getActivity()),getArguments()==null||TextUtils.isEmpty(getArguments().getString("uid"))?User.getInstance().getUserId(getActivity()):getArguments().getString("uid"), 1, handler);
		}
	}
	
	@Override
	public void onDestroyView() {
		if(requestHandle!=null){
			// Cancels the pending request before the view it fills is torn down.
			requestHandle.cancel(true);
		}
		super.onDestroyView();
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(parent==lv_haoyourizhi){
			// The clicked position is one higher than the adapter index, so position 1 opens item
			// 0; the detail screen gets the entry id and its author's id under request code 128.
			WoDeRiZhiInfo info=adapter.getItem(position-1);
			startActivityForResult(new Intent(getActivity(),RiZhiXiangQingActivity.class).putExtra("id", String.valueOf(info.blogid)).putExtra("uid", String.valueOf(info.userid)),128);
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the detail screen opened with code 128 returns RESULT_OK, page 1 is requested
		// again, which replaces the whole list.
		if(requestCode==128&&resultCode==getActivity().RESULT_OK){
			requestHandle=dongTaiInfo.thirdRiZhi(User.getInstance().getUserId(getActivity()),getArguments()==null||TextUtils.isEmpty(getArguments().getString("uid"))?User.getInstance().getUserId(getActivity()):getArguments().getString("uid"), 1, handler);
		}
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull-down reloads page 1, but only when no request is running.
		if(requestHandle==null||requestHandle.isFinished()){
			requestHandle=dongTaiInfo.thirdRiZhi(User.getInstance().getUserId(getActivity()),getArguments()==null||TextUtils.isEmpty(getArguments().getString("uid"))?User.getInstance().getUserId(getActivity()):getArguments().getString("uid"), 1, handler);
		}
	}

	@Override
	public void onLastItemVisible() {
		// Nothing happens until one successful response has arrived. With totalnum 25 and 20 rows
		// shown after pagenum 2, page 3 is requested; once the row count reaches totalnum, a
		// no-more-data toast is shown instead.
		if(woDeRiZhiLieBiao!=null){
			if(list.size()<woDeRiZhiLieBiao.totalnum){
				if(requestHandle==null||requestHandle.isFinished()){
					requestHandle=dongTaiInfo.thirdRiZhi(User.getInstance().getUserId(getActivity()),getArguments()==null||TextUtils.isEmpty(getArguments().getString("uid"))?User.getInstance().getUserId(getActivity()):getArguments().getString("uid"), woDeRiZhiLieBiao.pagenum+1, handler);
				}
			}else{
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}

}

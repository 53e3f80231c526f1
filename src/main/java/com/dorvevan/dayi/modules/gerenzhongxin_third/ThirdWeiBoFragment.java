/*
 * Shows a user's microblog posts in a pull-to-refresh expandable list in which every group is
 * expanded, and a click on a group or on its child opens that post. Posts come from
 * DongTaiInfo.thirdWeiBo, called with the uid argument and the current user's id. Every response
 * lands in one handler that restarts the list on page 1 and appends rows on later pages. The raw
 * JSON of page 1 is cached by request URI and replayed from onStart ahead of the network reply.
 * The latest request handle is kept so refresh and paging do not overlap, and so it can be
 * cancelled when the view is destroyed.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.bean.entity.weibo.WeiBoLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.adapter.wodeadapter.WodeAdapter2;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfo;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class ThirdWeiBoFragment extends DaYiFragment implements PullToRefreshBase.OnRefreshListener<ExpandableListView>,PullToRefreshBase.OnLastItemVisibleListener,ExpandableListView.OnGroupClickListener,ExpandableListView.OnChildClickListener{
	
	private DongTaiInfo dongTaiInfo;
	private PullToRefreshExpandableListView refreshListView;
	private ExpandableListView lv_content;
	private WodeAdapter2 adapter;
	private WeiBoLieBiao weiBoLieBiao;
	private List<WeiBo> weiBoLieBiaoList;
	private RequestHandle requestHandle;
	
	private DaYiHttpJsonResponseHandler<WeiBoLieBiao> weiBoLieBiaoHandler=new DaYiHttpJsonResponseHandler<WeiBoLieBiao>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, WeiBoLieBiao response) {
			// This is stored after the error check, so paging reads pagenum and totalnum from the
			// latest successful response.
			if(!TextUtils.equals(response.errorcode, String.valueOf(0))){
				showMessage(getActivity(), response.message);
				return;
			}
			weiBoLieBiao=response;
			// Page 1 resets the list and becomes the cached copy that onStart replays.
			if(response.pagenum==1){
				weiBoLieBiaoList.clear();
				new NetWorkCacheDAO(getActivity()).writeCache(getRequestURI(), rawJsonResponse.getBytes());
			}
			// Rows are taken only from the first entry of response.list.
			weiBoLieBiaoList.addAll(response.list.get(0));
			adapter.notifyDataSetChanged();
			EmptyViewFactory.addTextView(lv_content, "暂时没有微博信息");
			// Every group is expanded after each load, so child rows show without a tap; because
			// onGroupClick consumes group clicks, the user cannot collapse them.
			for(int i=0;i<adapter.getGroupCount();i++){
				lv_content.expandGroup(i);
			}
		}
		
		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WeiBoLieBiao errorResponse) {
			
		}
		
		@Override
		public void onFinish() {
			// Ends the pull-to-refresh animation after any outcome.
			refreshListView.onRefreshComplete();
		}
		
		@Override
		public void onStart() {
			// show the cached first page before the network answers
			byte[] bs=new NetWorkCacheDAO(getActivity()).readCache(getRequestURI());
			if(NetWorkCacheDAO.isNotEmpty(bs)){
				// Cached bytes are fed to onSuccess as a 200 response, so they go through the same
				// parsing and list update as a live reply.
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), bs);
				refreshListView.onRefreshComplete();
			}
		}
	};
	
	/**
	 * No uid is stored, so the check in onActivityCreated treats the list as the current user's
	 * own posts.
	 */
	public static final Fragment getInstance(){
		ThirdWeiBoFragment bendifragment=new ThirdWeiBoFragment();
		Bundle arguments = new Bundle();
		bendifragment.setArguments(arguments);
		return bendifragment;
	}
	
	public static final Fragment getInstance(String uid){
		ThirdWeiBoFragment bendifragment=new ThirdWeiBoFragment();
		Bundle bundle=new Bundle();
		bundle.putString("uid", uid);
		bendifragment.setArguments(bundle);
		return bendifragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// No layout is inflated; the pull-to-refresh list is the whole view and is kept in a field
		// for onViewCreated and the handler.
		refreshListView=new PullToRefreshExpandableListView(getActivity());
		return refreshListView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_content=refreshListView.getRefreshableView();
		EmptyViewFactory.addStubView(lv_content);
		lv_content.setDividerHeight(0);
		lv_content.setVerticalScrollBarEnabled(false);
		lv_content.setOnGroupClickListener(this);
		// Hides the expand arrow, because groups are expanded in code rather than by the user.
		lv_content.setGroupIndicator(null);
		lv_content.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
		lv_content.setOnChildClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dongTaiInfo=new DongTaiInfoImpl(getActivity());
		// The adapter shares the list that the handler clears and fills, so notifyDataSetChanged
		// shows new rows.
		lv_content.setAdapter(adapter=new WodeAdapter2(getActivity(), weiBoLieBiaoList=new ArrayList<WeiBo>()));
		// The uid argument defaults to the current user's id, so setHaoyou(true) is called only
		// when another user's uid was passed.
		if(!getArguments().getString("uid",User.getInstance().getUserId(getActivity())).equals(User.getInstance().getUserId(getActivity()))){
			adapter.setHaoyou(true);
		}
		// Requests page 1 straight away.
		requestHandle=dongTaiInfo.thirdWeiBo(getArguments().getString("uid"),User.getInstance().getUserId(getActivity()), 1, weiBoLieBiaoHandler);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// A pull-down reloads page 1, but only when no request is running.
		if(requestHandle==null||requestHandle.isFinished()){
			requestHandle=dongTaiInfo.thirdWeiBo(getArguments().getString("uid"),User.getInstance().getUserId(getActivity()), 1, weiBoLieBiaoHandler);
		}
	}
	
	@Override
	public void onLastItemVisible() {
		// Paging waits for one successful response. With totalnum 25 and 20 posts shown after
		// pagenum 2, page 3 is requested; once the count reaches totalnum, a no-more-data toast is
		// shown instead.
		if(weiBoLieBiao!=null){
			if(weiBoLieBiaoList.size()<weiBoLieBiao.totalnum){
				if(requestHandle==null||requestHandle.isFinished()){
					requestHandle=dongTaiInfo.thirdWeiBo(getArguments().getString("uid"),User.getInstance().getUserId(getActivity()), weiBoLieBiao.pagenum+1, weiBoLieBiaoHandler);
				}
			}else{
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,int groupPosition, long id) {
		if(parent==lv_content){
			// Group positions count the list's header views, so their number is subtracted before
			// indexing the adapter.
			WeiBo weiBo=adapter.getGroup(groupPosition-lv_content.getHeaderViewsCount());
			Intent intent=new Intent(getActivity(),WeiBoZhengWenActivity.class).putExtra("data_userid",String.valueOf(weiBo.userid)).putExtra("data_weiboid",String.valueOf(weiBo.microblogid));
			startActivity(intent);
			getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		// Returning true marks the click as handled, so ExpandableListView does not collapse or
		// expand the group.
		return true;
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		if(parent==lv_content){
			// A child row opens the same post as its group.
			return onGroupClick(parent, v, groupPosition, id);
		}
		return false;
	}
	
	@Override
	public void onDestroyView() {
		if(requestHandle!=null){
			// Cancels the pending request before the view it fills is torn down.
			requestHandle.cancel(true);
		}
		super.onDestroyView();
	}
	
}

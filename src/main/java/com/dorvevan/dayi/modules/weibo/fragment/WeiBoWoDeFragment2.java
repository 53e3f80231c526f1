/*
 * Shows one user's microblog entries as an expandable list, where each entry is a group and every
 * group is kept expanded. Page 1 loads when the activity is created, on pull-down, and when
 * request code 145 returns RESULT_OK; reaching the last row asks for the next page while the total
 * is not yet reached. A request starts from onRefresh or onLastItemVisible only when no earlier
 * RequestHandle is still running. The shared handler replays the cached first page before each
 * request, replaces the list on page 1 and appends on later pages. Tapping an entry opens its
 * detail screen, and tapping the second child of a repost opens the reposted original.
 */
package com.dorvevan.dayi.modules.weibo.fragment;

import android.app.Activity;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.WeiBoLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.adapter.wodeadapter.WodeAdapter2;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * 可折叠的我的微博列表
 */
public class WeiBoWoDeFragment2 extends DaYiFragment implements
		PullToRefreshBase.OnRefreshListener<ExpandableListView>,PullToRefreshBase.OnLastItemVisibleListener,ExpandableListView.OnGroupClickListener ,ExpandableListView.OnChildClickListener{
	private ExpandableListView lv_content;
	private PullToRefreshExpandableListView refreshListView;
	private WodeAdapter2 adapter;
	private WeiBo weiBo;
	private WeiBoLieBiao weiBoLieBiao;
	private List<com.dorvevan.dayi.bean.entity.weibo.WeiBo> weiBoLieBiaoList;
	/**
	 * Handle of the most recent request; refresh and paging check it so they never run alongside
	 * an unfinished request.
	 */
	private RequestHandle requestHandle;

	public static final Fragment getInstance() {
		WeiBoWoDeFragment2 f = new WeiBoWoDeFragment2();
		Bundle bundle = new 
				Bundle();
		f.setArguments(bundle);
		return f;
	}
	
	public static final Fragment getInstance(String uid) {
		WeiBoWoDeFragment2 f = new WeiBoWoDeFragment2();
		Bundle bundle = new 
				Bundle();
		bundle.putString("uid", uid);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		refreshListView=new PullToRefreshExpandableListView(getActivity());
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_content=refreshListView.getRefreshableView();
		// A loading indicator fills the empty list until the first reply swaps in a text message.
		EmptyViewFactory.addLoadPb(lv_content);
		lv_content.setDividerHeight(0);
		lv_content.setVerticalScrollBarEnabled(false);
		lv_content.setOnGroupClickListener(this);
		lv_content.setGroupIndicator(null);
		lv_content.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
		lv_content.setOnChildClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		refreshListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, false));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		weiBo = new WeiBoImpl(getActivity());
		weiBoLieBiaoList=new ArrayList<com.dorvevan.dayi.bean.entity.weibo.WeiBo>();
		adapter=new WodeAdapter2(getActivity(), weiBoLieBiaoList);
		lv_content.setAdapter(adapter);
		// A missing uid defaults to the logged-in user's id and counts as the user's own list; a
		// different id sets setHaoyou(true).
		if(!getArguments().getString("uid",User.getInstance().getUserId(getActivity())).equals(User.getInstance().getUserId(getActivity())))
		{
			adapter.setHaoyou(true);
		}
		requestHandle=weiBo.guangChang$WeiBoLieBiao(getArguments().getString("uid",User.getInstance().getUserId(getActivity())), 2, 1, weiBoLieBiaoHandler);
	}

	private DaYiHttpJsonResponseHandler<WeiBoLieBiao> weiBoLieBiaoHandler = new DaYiHttpJsonResponseHandler<WeiBoLieBiao>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, WeiBoLieBiao response) {
			// Stored before the error code is checked, so pagenum and totalnum from any reply
			// drive the next-page request.
			weiBoLieBiao=response;
			// TextUtils.equals also treats a null error code as a failure and sends it to the
			// message branch.
			if(TextUtils.equals(response.errorcode, String.valueOf(0)))
			{
				// 假如返回码为0
				if (response.pagenum == 1) {
					// 假如为第一页面
					// 清空原有的数据
					weiBoLieBiaoList.clear();
					// 更新缓存
					NetWorkCacheDAO weiBoLieBiaoCache = new NetWorkCacheDAO(
							getActivity());
					// Only page 1 is written back to the cache under this request's URI, matching
					// what onStart replays.
					weiBoLieBiaoCache.writeCache(getRequestURI(),
							rawJsonResponse.getBytes());
				}
				weiBoLieBiaoList.addAll(response.list.get(0));
				adapter.notifyDataSetChanged();
				// The empty-list text replaces the loading indicator once any successful reply has
				// arrived.
				EmptyViewFactory.addTextView(lv_content, "暂无我的微博");
				// Expands every group after each update so each entry's child rows are always
				// visible.
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					lv_content.expandGroup(i);
				}
			}else {
				
				showMessage(getActivity(), response.message);
			}
			
		}


		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WeiBoLieBiao errorResponse) {
			// Stops when the fragment is no longer attached, because getString below needs a
			// context.
			if (getActivity() == null) {
				return;
			}
			EmptyViewFactory.addTextView(lv_content, getString(R.string.network_error));
			throwable.printStackTrace();
		}

		public void onFinish() {
			refreshListView.onRefreshComplete();
		}

		@Override
		public void onStart() {
			
			NetWorkCacheDAO cache = new NetWorkCacheDAO(getActivity());
			byte[] cacheData = cache.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cacheData)) {
				// 如果缓存文件存在，则发送该文件的数据给handler,等同于onSuccess()接收到服务器发回信息
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(),
						cacheData);
			}
			
		}



	};
	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// A pull-down while another request is still running starts nothing new.
		if(requestHandle==null||requestHandle.isFinished())
		{
			requestHandle=weiBo.guangChang$WeiBoLieBiao(getArguments().getString("uid",User.getInstance().getUserId(getActivity())), 2, 1,
					weiBoLieBiaoHandler);
		}
	}
	
	@Override
	public void onLastItemVisible() {
		if (weiBoLieBiao != null) {

			// For example 20 entries held of a total of 35 asks for pagenum + 1; equal or more
			// shows the no-more-data toast.
			if (weiBoLieBiaoList.size() < weiBoLieBiao.totalnum) {
				if(requestHandle==null||requestHandle.isFinished())
				{
					requestHandle=weiBo.guangChang$WeiBoLieBiao(getArguments().getString("uid",User.getInstance().getUserId(getActivity())), 2,
							weiBoLieBiao.pagenum + 1, weiBoLieBiaoHandler);
				}
				
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
		
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		 if(parent==lv_content)
		{
			// Subtracts the header count to turn the list position into an adapter group index.
			com.dorvevan.dayi.bean.entity.weibo.WeiBo weiBo=adapter.getGroup(groupPosition - lv_content.getHeaderViewsCount());
			Intent intent=new Intent(getActivity(), WeiBoZhengWenActivity.class)
							.putExtra("data_userid",String.valueOf(weiBo.userid))
							.putExtra("data_weiboid", String.valueOf(weiBo.microblogid));
					startActivity(intent);
					getActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
		// Returning true consumes the click, so tapping a group never collapses it and its
		// children stay shown.
		return true;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==Activity.RESULT_OK)
		{
			switch (requestCode) {
			// Only request code 145 with RESULT_OK reloads page 1.
			case 145:
				requestHandle=weiBo.guangChang$WeiBoLieBiao(getArguments().getString("uid",User.getInstance().getUserId(getActivity())), 2, 1, weiBoLieBiaoHandler);
				break;
			default:
				break;
			}
		}
	}
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		if(parent==lv_content)
		{
			// The first child of a group acts like the group itself and opens the same entry.
			if(childPosition==0)
			{
				return onGroupClick(parent, v, groupPosition, id);
			}
			if(childPosition==1)
			{
				com.dorvevan.dayi.bean.entity.weibo.WeiBo weiBo=adapter.getChild(groupPosition, childPosition);
				// On a repost, the second child opens the reposted original, taking its ids from
				// contentDetail.micoblog rather than from the entry itself.
				if(weiBo.isRepost==1)
				{
					Intent intent=new Intent(getActivity(), WeiBoZhengWenActivity.class)
					.putExtra("data_userid", String.valueOf(weiBo.contentDetail.micoblog.userid))
					.putExtra("data_weiboid", String.valueOf(weiBo.contentDetail.micoblog.microblogid));
                    startActivityForResult(intent, 110);
                    getActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                    return true;
				}
                
			}
		}
		// Other children, and a second child that is not a repost, return false and are left to
		// the list's default handling.
		return false;
	}
	
}

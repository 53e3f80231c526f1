/*
 * Fragment showing a pull-to-refresh, paged feed of friend activity posts for one user, opening
 * the matching detail screen on tap. The getInstance factories store a type and, optionally, a uid
 * in the arguments; getUid uses that uid or the logged-in user. onActivityCreated creates the
 * network helpers and the adapter over listData, then loads page 1. The first page and refresh go
 * through dongTaiInfo, later pages and the reload after a returned result through haoYou, and both
 * deliver to the shared handler, which clears listData on page 1, appends each page and keeps the
 * last reply in dResult for paging.
 */
package com.dorvevan.dayi.modules.haoyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;
import com.dorvevan.dayi.bean.entity.wode.DongTaiResult;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.gerenzhongxin_third.DongTaiAdapter2;
import com.dorvevan.dayi.modules.haoyou.adapter.HaoYouDongTaiAdapter;
import com.dorvevan.dayi.modules.helper.factory.IntentFactory;
import com.dorvevan.dayi.modules.helper.factory.IntentToClass;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfo;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfoImpl;
import com.dorvevan.dayi.network.haoyou.HaoYou;
import com.dorvevan.dayi.network.haoyou.HaoYouImpl;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class HaoYouDongTaiFragment extends DaYiFragment implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener<ListView>,PullToRefreshBase.OnLastItemVisibleListener{
	private HaoYouDongTaiAdapter adapter;
	private DongTaiAdapter2 mAdapter;
	private HaoYou haoYou;
	private DongTaiInfo dongTaiInfo;
	private List<DongTaiListInfo> listData;
	/**
	 * Numeric value written by getInstance as the "type" argument: 0 for WoDe, 1 for HaoYou.
	 */
	public enum Type{
		WoDe(0),HaoYou(1);
		
		public int type;
		
		Type(int type)
		{
			this.type = type;
		}
	}
	private ListView lv_haoyoudongtai;
	
	private PullToRefreshListView refreshListView;
	
	private DongTaiResult dResult;
	
	/**
	 * Stores only the type; with no uid, getUid falls back to the logged-in user.
	 */
	public static final Fragment getInstance(Type type)
	{
		Bundle bundle = new Bundle();
		bundle.putInt("type", type.type);
		
		Fragment fragment = new HaoYouDongTaiFragment();
		fragment.setArguments(bundle);
		
		return fragment;
	}
	
	/**
	 * For a given user: fixes the type to WoDe and stores the uid for getUid.
	 */
	public static final Fragment getInstance(String userId)
	{
		Bundle bundle = new Bundle();
		
		bundle.putInt("type", Type.WoDe.type);
		bundle.putString("uid", userId);
		
		Fragment fragment = new HaoYouDongTaiFragment();
		fragment.setArguments(bundle);
		
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The pull-to-refresh wrapper is the whole view; its inner ListView is taken out in
		// onViewCreated.
		refreshListView = new PullToRefreshListView(getActivity());
		return refreshListView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		lv_haoyoudongtai = refreshListView.getRefreshableView();
		lv_haoyoudongtai.setDividerHeight(0);
		lv_haoyoudongtai.setVerticalScrollBarEnabled(false);
		lv_haoyoudongtai.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		EmptyViewFactory.addLoadPb(lv_haoyoudongtai);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		dongTaiInfo = new DongTaiInfoImpl(getActivity());
		haoYou = new HaoYouImpl(getActivity());
		
		// listData is the adapter's backing list; the handler edits it in place before
		// notifyDataSetChanged.
		lv_haoyoudongtai.setAdapter(mAdapter=new DongTaiAdapter2(getActivity(), listData=new ArrayList<DongTaiListInfo>()));
		mAdapter.setHaoyou(true);
		
		loadDongtai();
		
	}
	
	public void loadDongtai()
	{
		dongTaiInfo.dongTaiHaoYou(getUid(), 1, handler);
	}
	
	private String getUid()
	{
		// Null arguments and a missing "uid" both fall back to the current user id.
		String uid = getArguments() != null ? getArguments().getString("uid") : null;
		return uid != null ? uid : User.getInstance().getUserId(getActivity());
	}
	
	private GsonHttpResponseHandler<DongTaiResult> handler = new GsonHttpResponseHandler<DongTaiResult>(getActivity(), DongTaiResult.class,true){

		
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, DongTaiResult response,boolean fromCache) {

			// Kept even on an error reply, so onLastItemVisible then pages from this response.
			dResult = response;
			if(TextUtils.equals(response.errorcode, String.valueOf(0)))
			{
				// Page 1, from a first load, refresh or returned result, replaces the list; later
				// pages append.
				if(response.pagenum==1)
				{
					listData.clear();
				}
				
				// Posted to this thread's looper, so the empty text is set after this callback
				// returns, on every successful reply.
				new Handler().post(new Runnable(){

					@Override
					public void run() {
						EmptyViewFactory.addTextView(lv_haoyoudongtai, "暂无好友动态");
					}});
				
				// A null list keeps the existing rows, but the adapter is still notified.
				if(response.list!=null)
				{
					listData.addAll(response.list);
				}
				mAdapter.notifyDataSetChanged();

			}else{
				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				DongTaiResult errorResponse) {
			// The list stays as it was; only the network error message is shown.
			showMessage(getActivity(), R.string.network_error);
		}

		@Override
		public void onFinish() {
			// Stops the refresh spinner after success and failure alike.
			refreshListView.onRefreshComplete();
		}
	};
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts header rows: with one header, position 1 is item 0.
		DongTaiListInfo data = mAdapter.getItem(position-lv_haoyoudongtai.getHeaderViewsCount());
		IntentToClass toClass = IntentFactory.createIntentToClass(getActivity(), String.valueOf(data.userid),String.valueOf(data.newsId));
		// typer 0, 1 and 2 open the three detail screens; any other value does nothing.
		switch(data.typer)
		{
		case 0:
			toClass.toWeiBoDetalis();
			break;
		case 1:
			toClass.toRiZiDetails();
			break;
		case 2:
			toClass.toSuiShouPaiDetails();
			break;
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		
		loadDongtai();
	}

	@Override
	public void onLastItemVisible() {
		// Nothing happens before the first reply. With 15 shown of totalnum 40 it asks for
		// dResult.pagenum+1; once listData.size() reaches totalnum it shows the no-more-data
		// toast.
		if(dResult!=null)
		{
			if(listData.size()<dResult.totalnum)
			{
				haoYou.haoYouDongTai(dResult.pagenum+1, getUid(), handler);
			}else{
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 129 with RESULT_OK reloads page 1, which replaces the list.
		if(requestCode==129&&resultCode==Activity.RESULT_OK)
		{
			haoYou.haoYouDongTai(1, getUid(), handler);
		}
	}

	
}

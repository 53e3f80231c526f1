/*
 * Shows a paged, pull-to-refresh list of events. Tapping one opens HuoDongXiangQingActivity2 with
 * the row's tid and subject. Page 1 loads with caching when the activity is created and again on
 * pull-to-refresh. Reaching the last row loads the next page until the list holds totalnum items.
 * Every response goes through a new ResultResponseHandler, which resets the list on page 1 and
 * appends on later pages. requestHandle keeps the requests from overlapping.
 */
package com.dorvevan.dayi.modules.yiyouquan.remenhuodong;

import android.content.Context;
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
import com.dorvevan.dayi.bean.entity.yiyouquan.HuoDongList;
import com.dorvevan.dayi.bean.entity.yiyouquan.ReMenHuoDongLieBiao;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.yiyouquan.remenhuodong.adapter.ReMenHuoDongAdapter2;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class ReMenHuoDongFragment extends DaYiFragment implements AdapterView.OnItemClickListener ,PullToRefreshBase.OnRefreshListener<ListView>,PullToRefreshBase.OnLastItemVisibleListener{
	private PullToRefreshListView refreshListView;
	private ListView lv_remenhuodong;
	private ReMenHuoDongAdapter2 adapter;
	private List<HuoDongList> huoDongLists;
	private ReMenHuoDongLieBiao reMenHuoDongLieBiao;
	private YiYouQuan yiYouQuan;
	private Intent intent;
	private Bundle bundle;
	/**
	 * The most recent request. A refresh or next page starts only when it is null or finished.
	 */
	private RequestHandle requestHandle;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		refreshListView = new PullToRefreshListView(getActivity());
		return refreshListView;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_remenhuodong = refreshListView.getRefreshableView();
		lv_remenhuodong.setVerticalScrollBarEnabled(false);
		lv_remenhuodong.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		EmptyViewFactory.addLoadPb(lv_remenhuodong);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs after onViewCreated, so lv_remenhuodong is already set.
		yiYouQuan = new YiYouQuanImpl(getActivity());
		huoDongLists = new ArrayList<HuoDongList>();
		adapter = new ReMenHuoDongAdapter2(getActivity(), huoDongLists);
		lv_remenhuodong.setAdapter(adapter);
		requestHandle = yiYouQuan.reMenHuoDongLieBiao(1, 
				new ResultResponseHandler(getActivity(), ReMenHuoDongLieBiao.class, true));
	}
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		if(parent == lv_remenhuodong){
			intent = new Intent(getActivity(),HuoDongXiangQingActivity2.class);
			bundle= new Bundle();
			// Clicked positions include the header views, so the header count is subtracted. For
			// example, with one header, position 1 maps to item 0.
			bundle.putInt("activityid",adapter.getItem(position - lv_remenhuodong.getHeaderViewsCount()).tid);
			bundle.putString("name",adapter.getItem(position - lv_remenhuodong.getHeaderViewsCount()).subject);
			intent.putExtras(bundle);
			startActivity(intent);
			getActivity().overridePendingTransition(android.R.anim.fade_in,  android.R.anim.fade_out);
		 }
	}

	/** http请求回调响应处理类 */
	class ResultResponseHandler extends GsonHttpResponseHandler<ReMenHuoDongLieBiao> {
		public ResultResponseHandler(Context context,
				Class<ReMenHuoDongLieBiao> clazz, boolean needCache) {
			super(context, clazz, needCache);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,
				String rawJsonData, ReMenHuoDongLieBiao errorResponse) {
			Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
				ReMenHuoDongLieBiao response, boolean fromCache) {
			// The last response is kept because its pagenum and totalnum drive onLastItemVisible.
			reMenHuoDongLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page 1 replaces the whole list, which covers both the first load and
				// pull-to-refresh.
				if(response.pagenum == 1){
					huoDongLists.clear();
				}
				// A page is skipped when every item is already present, which relies on the
				// equality of HuoDongList. After a page-1 clear the list is empty, so the page is
				// always added.
				if(!response.list.isEmpty() && !huoDongLists.containsAll(response.list)){
					huoDongLists.addAll(response.list);
				}
				adapter.notifyDataSetChanged();
			} else {
				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFinish() {
			// Runs after either success or failure, and stops the refresh spinner.
			refreshListView.onRefreshComplete();
		}
	}
	@Override
	public void onLastItemVisible() {
		// Nothing is requested before the first response arrives, because pagenum and totalnum are
		// unknown until then.
		if(reMenHuoDongLieBiao != null ){
			// For example, with totalnum 25 and 20 items loaded, page pagenum + 1 is requested.
			// With 25 loaded, the no-more-data toast is shown.
			if(huoDongLists.size() < reMenHuoDongLieBiao.totalnum){
				if(requestHandle == null || requestHandle.isFinished()){
					requestHandle = yiYouQuan.reMenHuoDongLieBiao(reMenHuoDongLieBiao.pagenum + 1,
							new ResultResponseHandler(getActivity(), ReMenHuoDongLieBiao.class, false));
				}
			}else{
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A refresh during a running request sends nothing new. The running request's onFinish
		// still stops the spinner.
		if(requestHandle == null || requestHandle.isFinished()){
			requestHandle = yiYouQuan.reMenHuoDongLieBiao(1, 
					new ResultResponseHandler(getActivity(), ReMenHuoDongLieBiao.class, true));
		}
	}
}

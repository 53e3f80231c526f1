/*
 * Shows a paged list of recommendations selected by a Type code, in a pull-to-refresh list built
 * in code. Page 1 is requested once the activity is created, and pulling down reloads page 1.
 * Reaching the last row requests the next page until the loaded count reaches the server's
 * totalnum. requestHandle tracks the request in flight, so refresh and paging start no new request
 * while it runs, and the latest successful response supplies pagenum and totalnum for paging.
 * Tapping a row opens ChaZhuangXiangQingActivity with that row's teahouseid.
 */
package com.dorvevan.dayi.modules.chichaqu.fragment;

import android.content.Context;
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
import com.dorvevan.dayi.bean.entity.chichaqu.ChaZhuangListInfo;
import com.dorvevan.dayi.bean.entity.chichaqu.TuiJianChaZhuangLieBiao;
import com.dorvevan.dayi.modules.chichaqu.ChaZhuangXiangQingActivity;
import com.dorvevan.dayi.modules.chichaqu.adapter.TuiJianChaZhuangAdapter;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class LeiXingFragment extends DaYiFragment implements PullToRefreshBase.OnRefreshListener<ListView>,PullToRefreshBase.OnLastItemVisibleListener,AdapterView.OnItemClickListener {
	 
	/**
	 * The int code, 0 to 3, is what goes into the arguments and on to each request as the type
	 * parameter.
	 */
	public static enum Type{AnJuLi(0),AnPingJia(1),AnFuWu(2),AnHuanJing(3);
					public int type;
					Type( int type){this.type=type;}
				}

	private PullToRefreshListView refreshListView;
	private ListView lv_leixing;
	private RequestHandle requestHandle;
	private ChichaQu chiChaQu;
	private TuiJianChaZhuangAdapter adapter;
	private List<ChaZhuangListInfo> chaZhuangLists,chazhuangchuandi;
	private TuiJianChaZhuangLieBiao tuiJianChaZhuangLieBiao;
	
	/**
	 * The fragment must be created here, because onActivityCreated and every later request read
	 * the "type" argument, and getArguments() would be null without it.
	 */
	public static final Fragment getInstance(Type type){
		Bundle bundle=new Bundle();
		bundle.putInt("type", type.type);
		LeiXingFragment fragment=new LeiXingFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The pull-to-refresh view itself is the root; no layout is inflated.
		refreshListView=new PullToRefreshListView(getActivity());
		return refreshListView;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_leixing=refreshListView.getRefreshableView();
		lv_leixing.setVerticalScrollBarEnabled(false);
		lv_leixing.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		// A loading indicator stands in for the empty list until a response replaces it with a
		// text view.
		EmptyViewFactory.addLoadPb(lv_leixing);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onViewCreated, so lv_leixing exists here. The adapter and chaZhuangLists
		// share one list object, so the handler's additions show after notifyDataSetChanged.
		chiChaQu=new ChiChaQuImpl(getActivity());
		chazhuangchuandi=new ArrayList<ChaZhuangListInfo>();
		lv_leixing.setAdapter(adapter=new TuiJianChaZhuangAdapter(getActivity(), chaZhuangLists=new ArrayList<ChaZhuangListInfo>()));
		// The first load asks for page 1 with caching on; it skips the requestHandle check because
		// nothing is in flight yet.
		requestHandle=chiChaQu.chiChaQu$TueiJianChaZhuang(User.getInstance().getUserId(getActivity()),
				getArguments().getInt("type"), 1, new ResultResponseHandler(getActivity(), true)
				);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(parent==lv_leixing){
				// With one header row, a tap at position 3 reads adapter item 2.
				Intent intent =new Intent(getActivity(), ChaZhuangXiangQingActivity.class);
				Bundle bundle =new Bundle();
				//此处点击的是列表项，不是头部，故减去列表头数量
				bundle.putInt("teahouseid", adapter.getItem(position-lv_leixing.getHeaderViewsCount()).teahouseid);
				intent.putExtras(bundle);
				startActivity(intent);
				getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	@Override
	public void onLastItemVisible() {
		// Nothing is paged before the first successful response, since pagenum and totalnum come
		// from it. For example, with 20 rows loaded and a totalnum of 45, page pagenum+1 is
		// requested; at 45 rows a no-more-data toast shows instead.
		if(tuiJianChaZhuangLieBiao!=null){
			if(chaZhuangLists.size()<tuiJianChaZhuangLieBiao.totalnum){
				//pagenum 当前页码 ； totalnum 总条数
				if(requestHandle==null || requestHandle.isFinished())
					requestHandle=chiChaQu.chiChaQu$TueiJianChaZhuang(User.getInstance().getUserId(getActivity()),
							getArguments().getInt("type"), tuiJianChaZhuangLieBiao.pagenum+1, 
							new ResultResponseHandler(getActivity(), false)
							);
			}else{
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
		// Runs on every path, so the indicator is released even when no request starts.
		refreshListView.onRefreshComplete();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reloads from page 1, which onSuccess treats as a replacement. The indicator closes at
		// once, before the response arrives.
		if(requestHandle==null || requestHandle.isFinished())
			requestHandle=chiChaQu.chiChaQu$TueiJianChaZhuang(User.getInstance().getUserId(getActivity()),
					getArguments().getInt("type"), 1, 
					new ResultResponseHandler(getActivity(), true)
					);
		refreshListView.onRefreshComplete();
	}
	
	private final class ResultResponseHandler extends GsonHttpResponseHandler<TuiJianChaZhuangLieBiao>{

		/**
		 * needCache is true for page 1 loads and false for later pages.
		 */
		public ResultResponseHandler(Context context, boolean needCache) {
			super(context,TuiJianChaZhuangLieBiao.class, needCache);
		}

		@Override
		public void onStart() {
			super.onStart();
			System.out.println("LeiXingFragment.ResultResponseHandler.onStart()==>"+getRequestURI().toString());
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable,
				String rawJsonData, TuiJianChaZhuangLieBiao errorResponse) {
			// The error text becomes the empty view; rows already loaded stay in place.
			EmptyViewFactory.addTextView(lv_leixing, lv_leixing.getResources().getString(R.string.network_error));
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, TuiJianChaZhuangLieBiao response, boolean fromCache) {
			// Any errorcode other than the inherited STATUS_SUCCESS shows the server message and
			// leaves the list and the stored paging state unchanged.
			if(TextUtils.equals(response.errorcode,STATUS_SUCCESS)){
				tuiJianChaZhuangLieBiao=response; 
				// Page 1 clears the list, so a refresh replaces rows instead of appending them.
				// chazhuangchuandi is cleared every time, so it holds only the latest response's
				// rows.
				if(response.pagenum==1){chaZhuangLists.clear();}
				chazhuangchuandi.clear();
				chazhuangchuandi.addAll(response.list);
				chaZhuangLists.addAll(response.list);
				adapter.notifyDataSetChanged();
				// After any successful load, the loading indicator is swapped for a fixed text
				// empty view.
				EmptyViewFactory.addTextView(lv_leixing,"无推荐茶庄数据");
			}else{
				showMessage(getActivity(), response.message);
			}
		}
	}
	/**
	 * Returns the live list that each successful response clears and refills, not a copy; it is
	 * empty before the first response.
	 */
	public List<ChaZhuangListInfo> getChazhuangchuandi() {
		return chazhuangchuandi;
	}
	
	
}

/*
 * Shows one sort order of nearby teahouses as a paged pull-to-refresh list, and opens a detail
 * screen when a row is tapped. The list view is created in onCreateView and wired up in
 * onViewCreated. onActivityCreated then gives it an adapter and sends the first page request, so
 * chiChaQu and the adapter exist only after that step. Pull-down, refreshList and the first load
 * all request page 1, and reaching the last row requests the next page. Every response goes
 * through ResultResponseHandler, which updates the shared lists and ends the refresh indicator.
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
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.ChaZhuangListInfo;
import com.dorvevan.dayi.bean.entity.chichaqu.TuiJianChaZhuangLieBiao;
import com.dorvevan.dayi.modules.chichaqu.ChaZhuangXiangQingActivity;
import com.dorvevan.dayi.modules.chichaqu.ZhouBianChaZhuangFragment;
import com.dorvevan.dayi.modules.chichaqu.adapter.TuiJianChaZhuangAdapter;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * The fragment registers itself as the row click, pull-down and last-row listener of its own list.
 */
public class ZhouBianLeiXingFragment extends DaYiFragment implements
		AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener {

	private PullToRefreshListView refreshListView;
	private ListView lv_leixing;
	private ChichaQu chiChaQu;
	private TuiJianChaZhuangAdapter adapter;
	/**
	 * Pages are appended to this list and it is cleared only when page 1 arrives, so its size is
	 * compared with totalnum to decide whether more pages remain.
	 */
	private List<ChaZhuangListInfo> chaZhuangLists;

	/**
	 * Holds the last request started by onActivityCreated, onRefresh or onLastItemVisible. A next
	 * page starts only when this is null or finished, so repeated last-row events do not fetch the
	 * same page twice.
	 */
	private RequestHandle requestHandle;

	/**
	 * Last successful response, whose pagenum and totalnum drive paging; it stays null until the
	 * first success, so paging does nothing before then.
	 */
	private TuiJianChaZhuangLieBiao zhouBianChaZhuangLieBiao;
	/**
	 * Holds only the rows of the most recent successful page, replaced on each success, and is
	 * handed out by getChazhuangchuandi.
	 */
	private List<ChaZhuangListInfo> chazhuangchuandi;
	/**
	 * Sort code read from the arguments; it is sent with every request and indexes umengType.
	 */
	private int orderType;

	/**
	 * Indexed by orderType, so its order must match the Type codes: AnPingJia has code 1 and is
	 * reported as comment.
	 */
	static String[] umengType = {"distance","comment","service","atmosphere"}; 
	public enum Type {
		AnJuLi(0), AnPingJia(1),AnFuWu(2),AnHuanJing(3);

		Type(int type) {
			this.type = type;
		}

		public int type;
	}

	/**
	 * The code is stored under the key type, which onActivityCreated reads back, so the sort order
	 * survives the fragment being recreated from its arguments.
	 */
	public static final Fragment getInstance(Type type) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type.type);

		Fragment fragment = new ZhouBianLeiXingFragment();
		fragment.setArguments(bundle);
		return fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


		// The pull-to-refresh widget is the whole view; its inner ListView is taken in
		// onViewCreated.
		refreshListView = new PullToRefreshListView(getActivity());
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_leixing = refreshListView.getRefreshableView();
		lv_leixing.setVerticalScrollBarEnabled(false);
		lv_leixing.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		chiChaQu = new ChiChaQuImpl(getActivity());
		chazhuangchuandi=new ArrayList<ChaZhuangListInfo>();
		// The adapter and chaZhuangLists share one list instance, so later clear and addAll calls
		// on chaZhuangLists change what the adapter shows after notifyDataSetChanged.
		lv_leixing.setAdapter(adapter = new TuiJianChaZhuangAdapter(
				getActivity(), chaZhuangLists = new ArrayList<ChaZhuangListInfo>()));

		Bundle bundle = getArguments();
		// Requires the arguments bundle set by getInstance.
		orderType = bundle.getInt("type");

		requestHandle = chiChaQu.chiChaQu$ZhouBianChaZhuang(User.getInstance()
				.getUserId(getActivity()), orderType,1,getDiQuName(),new ResultResponseHandler(
				getActivity(), true, null));
	}

	/**
	 * Returns the parent's district name to filter by, or an empty string when the parent is not a
	 * ZhouBianChaZhuangFragment.
	 */
	private String getDiQuName() {
		Fragment parent = getParentFragment();
		String s = "";
		if(parent != null && parent instanceof ZhouBianChaZhuangFragment)
		{
			ZhouBianChaZhuangFragment zhoubian = (ZhouBianChaZhuangFragment)parent;
			// 如果行政区名称为“附近”,则不赋值，否则赋值
			s = ("附近".equals(zhoubian.getDiQu().name)) ? "" : zhoubian.getDiQu().name;
		}
		return s;
	}

	@Override
	public void onLastItemVisible() {
		// Example: with totalnum 25, 20 rows loaded and pagenum 2, page 3 is requested without
		// cache; with 25 rows loaded the no-more-data toast shows instead.
		if (zhouBianChaZhuangLieBiao != null) {
			if (chaZhuangLists.size() < zhouBianChaZhuangLieBiao.totalnum) {
				if (requestHandle == null || requestHandle.isFinished()) {
					requestHandle = chiChaQu.chiChaQu$ZhouBianChaZhuang(User.getInstance().getUserId(getActivity()), 
							orderType, zhouBianChaZhuangLieBiao.pagenum + 1,getDiQuName(), new ResultResponseHandler(getActivity(), false,null));
				}
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
		// Stops the indicator on every path, including before the first response arrives.
		refreshListView.onRefreshComplete();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		requestHandle = chiChaQu.chiChaQu$ZhouBianChaZhuang(User.getInstance()
				.getUserId(getActivity()), orderType,1, getDiQuName(), new ResultResponseHandler(
						getActivity(), true, null));
	}

	/**
	 * Callable from outside, so it checks for null in case the view or client does not exist yet.
	 * The listener is told once a success or failure arrives, and this request is not stored in
	 * requestHandle.
	 */
	public void refreshList(final OnRefreshCompletedListener listener) {
		if (refreshListView != null) {
			refreshListView.setRefreshing();
		}
		if (chiChaQu != null) {
			chiChaQu.chiChaQu$ZhouBianChaZhuang(User
					.getInstance().getUserId(getActivity()), orderType,1, getDiQuName(),
					new ResultResponseHandler(getActivity(), true, listener));
		}
	}
	
	
	public interface OnRefreshCompletedListener{
		void onRefreshCompleted();
	}

	/**
	 * Every request ends here; the optional listener is called at most once and then cleared.
	 */
	private final class ResultResponseHandler extends
	GsonHttpResponseHandler<TuiJianChaZhuangLieBiao> {

		OnRefreshCompletedListener  onRefreshListener;
		
		public ResultResponseHandler(Context context,
				boolean needCache,OnRefreshCompletedListener onRefreshListener) {
			super(context, TuiJianChaZhuangLieBiao.class, needCache);
			this.onRefreshListener = onRefreshListener;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				TuiJianChaZhuangLieBiao errorResponse) {
			showMessage(getActivity(), R.string.network_error);
			// Shows the network error as the list's empty view, so an empty list says why it is
			// empty.
			EmptyViewFactory.addTextView(lv_leixing, mContext.getText(R.string.network_error));
			if (refreshListView != null) {
				refreshListView.onRefreshComplete();
			}
			
			if(onRefreshListener != null){
				onRefreshListener.onRefreshCompleted();
				onRefreshListener = null;
			}
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, TuiJianChaZhuangLieBiao response,
				boolean fromCache) {
			// Only an errorcode of "0" counts as success; any other code shows the server message
			// and leaves both lists unchanged.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				zhouBianChaZhuangLieBiao = response;
				// Page 1 replaces the list and later pages append: 10 rows loaded plus a page 2 of
				// 10 rows gives 20.
				if (response.pagenum == 1) {
					chaZhuangLists.clear();
				}
				chazhuangchuandi.clear();
				chazhuangchuandi.addAll(response.list);
				chaZhuangLists.addAll(response.list);
				adapter.notifyDataSetChanged();
				EmptyViewFactory.addTextView(lv_leixing, "周边无茶庄");
			} else {
				showMessage(getActivity(), response.message);
			}
			// Runs on both branches, so the indicator and listener are released even when the
			// server reports an error.
			if (refreshListView != null) {
				refreshListView.onRefreshComplete();
			}
			
			if(onRefreshListener != null){
				onRefreshListener.onRefreshCompleted();
				onRefreshListener = null;
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == lv_leixing) {

			Intent intent = new Intent(getActivity(),
					ChaZhuangXiangQingActivity.class);

			Bundle bundle = new Bundle();
			// The position counts the list's header views, so they are subtracted to index the
			// adapter.
			bundle.putInt("teahouseid",
					adapter.getItem(position - lv_leixing.getHeaderViewsCount()).teahouseid);
			intent.putExtras(bundle);
			startActivity(intent);
			getActivity().overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			Map<String, String> shuoshuo = new HashMap<String,String>();
			// Records which sort order led to the detail view; for example, orderType 0 sends
			// distance.
			shuoshuo.put("pathway", umengType[orderType]);
			MobclickAgent.onEvent(getActivity(), "viewer_path_business_detail", shuoshuo);
		}
	}

	public List<ChaZhuangListInfo> getChazhuangchuandi() {
		return chazhuangchuandi;
	}

}

/*
 * Shows one paged, pull-to-refresh list of the user's coupons, filtered by the type passed in
 * through its arguments. init maps that type to a request code and loads page 1. Pulling down
 * reloads page 1. Reaching the last item asks for the page after the last one received, but only
 * while fewer items are shown than the server's total. One shared response handler stores each
 * response for paging, clears the list when page 1 arrives, appends items or shows an empty-state
 * text, and ends the refresh indicator. Tapping a row opens the details screen for that coupon's
 * oid.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodeyouhuijuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.YouHuiJuanInfo;
import com.dorvevan.dayi.bean.entity.chichaqu.YouHuiJuanList;
import com.dorvevan.dayi.modules.gerenzhongxin.wodeyouhuijuan.adapter.YouHuiJuanAdapter;
import com.dorvevan.dayi.modules.guide.BaseFragment;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.chichaqu.ChiChaQuImpl;
import com.dorvevan.dayi.network.chichaqu.ChichaQu;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class YouHuiJuanFragment extends BaseFragment implements
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>,
		AdapterView.OnItemClickListener {

	public enum YouHuiType {
		UNUSE, USED
	}

	private YouHuiType youHuiType;
	private PullToRefreshListView freshListview;
	private ListView listview;
	private ChichaQu chichaqu;
	private List<YouHuiJuanInfo> listData;
	private YouHuiJuanAdapter adapter;
	private RequestHandle requestHandle;
	/**
	 * Request filter sent with every page request; it stays "1" unless the arguments name USED.
	 */
	private String type = "1";
	// 存储服务器的响应
	private YouHuiJuanList youhuijuanlist;

	/**
	 * @param youhuitype
	 *            ,未使用或已使用类型
	 */
	public static final Fragment getInstance(YouHuiType youhuitype) {
		YouHuiJuanFragment fragment = new YouHuiJuanFragment();
		Bundle bundle = new Bundle();
		// The same "turn_page" key is read back in init.
		bundle.putSerializable("turn_page", youhuitype);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		 // The list is built in code rather than inflated, and findViews depends on it, so it must
		 // run after this method.
		 freshListview = new PullToRefreshListView(getActivity());	 
		return freshListview; 
	}

	@Override
	public void findViews() {
		// ListView rows are reached through the refreshable view; item positions it reports
		// include any header views.
		listview = freshListview.getRefreshableView();
		
		//添加一个（正在加载）的视图
		EmptyViewFactory.addLoadPb(listview);
		listview.setScrollbarFadingEnabled(false);
		//代码实现分隔线
		 listview.setDivider(null);
		 listview.setDividerHeight(5);
	}

	@Override
	public void registeredEvents() {
		freshListview.setOnRefreshListener(this);
		freshListview.setOnLastItemVisibleListener(this);
		listview.setOnItemClickListener(this);

	}

	@Override
	public void init() {

		chichaqu = new ChiChaQuImpl(getActivity());
		listData = new ArrayList<YouHuiJuanInfo>();
		adapter = new YouHuiJuanAdapter(getActivity(), listData);
		listview.setAdapter(adapter);

		Serializable serializable = getArguments()
				.getSerializable("turn_page");

		// If the argument is missing or of another type, youHuiType stays null and type keeps its
		// default of "1".
		if (serializable instanceof YouHuiType) {
			youHuiType = (YouHuiType) serializable;

			// UNUSE maps to "1" and USED maps to "2".
			switch (youHuiType) {
			case UNUSE:
				type = "1";
				break;
			case USED:
				type = "2";
				break;
			default:
				break;
			}

		}
		// 第一次加载数据从服务器
		chichaqu.chiChaQu$YouHuiJuan(User.getInstance().getUserId(
				getActivity()), 1, type, handler);

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A refresh always asks for page 1, so on success the handler clears the old rows before
		// adding the new ones.
		handler.setNeedCache(true);
		requestHandle = chichaqu.chiChaQu$YouHuiJuan(
				User.getInstance().getUserId(getActivity()), 1,
				type, handler);

	}

	@Override
	public void onLastItemVisible() {
		handler.setNeedCache(false);
		
		// Until the first successful response arrives there is no total to compare against, so
		// nothing is requested.
		if (youhuijuanlist != null) {

			// For example, with totalnum 25 and 10 rows shown after page 1, 10 < 25, so page 2 is
			// requested; once all 25 rows are shown, a toast reports that there is no more data.
			if (listData.size() < youhuijuanlist.totalnum) {
				// 上一次加载数据没有完成不进行新添加的事件
				if (requestHandle == null || requestHandle.isFinished()) {
					requestHandle = chichaqu.chiChaQu$YouHuiJuan(User
							.getInstance().getUserId(getActivity()),
							youhuijuanlist.pagenum + 1, type, handler);
				}

			} else {
				TextHelper.showToast(getActivity(), R.string.no_more_data);

			}
		}

	}

	private GsonHttpResponseHandler<YouHuiJuanList> handler = new GsonHttpResponseHandler<YouHuiJuanList>(
			getActivity(), YouHuiJuanList.class, true) {

		@Override
		public void onStart() {
			System.out.println(getRequestURI().toString());
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, YouHuiJuanList response,
				boolean fromCache) {
			System.out.println(rawJsonResponse);
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {

				// Stored only on an errorcode of "0"; any other code leaves the list and paging
				// state unchanged.
				youhuijuanlist = response;
				// 第一页
				if (response.pagenum == 1) {
					// Page 1 means a first load or a refresh, so earlier rows are dropped to avoid
					// duplicates.
					listData.clear();
					adapter.notifyDataSetChanged();
				}

				// A total of zero shows an empty-state text instead of adding rows; any other
				// total appends this page's items after those already shown.
				if (response.totalnum == 0) {
					EmptyViewFactory
							.addTextView(listview, "亲，你还没有优惠券");

				} else {
					listData.addAll(response.list);
					adapter.notifyDataSetChanged();

				}

			}

		}

		@Override
		public void onFinish() {
			// Runs after both success and failure, so the pull-to-refresh indicator is always
			// dismissed.
			freshListview.onRefreshComplete();
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				YouHuiJuanList errorResponse) {
			System.out.println(rawJsonData);
			EmptyViewFactory.addTextView(listview, "网络异常，加载数据失败");

		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The tap position counts header views, so they are subtracted; with one header, tapping
		// the first coupon gives position 1 and index 0.
		YouHuiJuanInfo youHuiJuanInfo = adapter.getItem(position - listview.getHeaderViewsCount());

		Intent intent = new Intent(getActivity(), YouHuiDingDanDetails.class);
		// The details screen reads this oid back under the "id" key.
		intent.putExtra("id", youHuiJuanInfo.oid);
		startActivity(intent);

		TextHelper.showAnim(getActivity());
		
	}

}

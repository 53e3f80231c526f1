/*
 * Lists one user's dynamics in a pull-to-refresh list, reading the user id from the fragment
 * arguments set by getInstance. Page 1 is requested when the activity is created and again on
 * pull-to-refresh, and later pages are requested when the last row comes into view. All requests
 * share one handler that clears the list on page 1 and appends otherwise. requestHandle keeps at
 * most one request running and is cancelled when the view is destroyed. Tapping a row opens the
 * weibo, log or snapshot detail page according to the item's typer.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third;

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
import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;
import com.dorvevan.dayi.bean.entity.wode.DongTaiResult;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.helper.factory.IntentFactory;
import com.dorvevan.dayi.modules.helper.factory.IntentToClass;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfo;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;

import org.apache.http.Header;

public class ThirdDongTaiFragment extends DaYiFragment implements
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener,
		AdapterView.OnItemClickListener {
	private String userId;
	private DongTaiInfo dongTaiInfo;
	private RequestHandle requestHandle;
	private PullToRefreshListView refreshListView;
	private ListView lv_dongtai;
	private DongTaiResult result;
	private ArrayList<DongTaiListInfo> dongTais;
	private DongTaiAdapter2 adapter;

	public static final Fragment getInstance(String userid) {
		ThirdDongTaiFragment thirdDongTaiFragment = new ThirdDongTaiFragment();
		Bundle bundle = new Bundle();
		bundle.putString("uid", userid);
		thirdDongTaiFragment.setArguments(bundle);
		return thirdDongTaiFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built in code rather than from a layout; onViewCreated takes its inner
		// ListView.
		return refreshListView = new PullToRefreshListView(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_dongtai = refreshListView.getRefreshableView();
		lv_dongtai.setVerticalScrollBarEnabled(false);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		lv_dongtai.setOnItemClickListener(this);
		EmptyViewFactory.addLoadPb(lv_dongtai);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dongTaiInfo = new DongTaiInfoImpl(getActivity());
		lv_dongtai.setAdapter(adapter = new DongTaiAdapter2(getActivity(),
				dongTais = new ArrayList<DongTaiListInfo>()));
		// Without arguments userId stays null and that null is sent in the request.
		if (getArguments() != null)
			userId = getArguments().getString("uid");
		requestHandle = dongTaiInfo.dongTaiOther(User.getInstance().getUserId(
				getActivity()), userId, 1, handler);
	}

	@Override
	public void onDestroyView() {
		// Cancels a still-running request so its handler does not touch the destroyed list view.
		if (requestHandle != null && !requestHandle.isFinished())
			requestHandle.cancel(true);
		super.onDestroyView();
	}

	@Override
	public void onLastItemVisible() {
		// result is null until the first success, so paging waits for it; e.g. pagenum 2 with 20
		// of totalnum 35 loaded requests page 3.
		if (result != null && dongTais.size() < result.totalnum) {
			if (requestHandle == null || requestHandle.isFinished()) {
				requestHandle = dongTaiInfo.dongTaiOther(User.getInstance().getUserId(
						getActivity()), userId, result.pagenum + 1, handler);
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull while another request is running sends nothing; the refresh indicator then stays
		// until that request's onFinish.
		if (requestHandle == null || requestHandle.isFinished()) {
			requestHandle = dongTaiInfo.dongTaiOther(User.getInstance().getUserId(
					getActivity()), userId, 1, handler);
		}

	}

	private DaYiHttpJsonResponseHandler<DongTaiResult> handler = new DaYiHttpJsonResponseHandler<DongTaiResult>() {
		@Override
		public void onFinish() {
			// Runs after success or failure, so the pull-to-refresh indicator is always reset.
			refreshListView.onRefreshComplete();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, DongTaiResult response) {
			System.out.println(rawJsonResponse);
			// Success is the errorcode "0"; any other code shows the server message and leaves the
			// list unchanged.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				result = response;
				// Page 1 replaces the list, so a refresh drops earlier pages instead of
				// duplicating them.
				if (response.pagenum == 1)
					dongTais.clear();
				if (!response.list.isEmpty())
					dongTais.addAll(response.list);
				adapter.notifyDataSetChanged();
			} else {

				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				DongTaiResult errorResponse) {
			showMessage(getActivity(), R.string.network_error);

		}

		@Override
		public void onStart() {
			System.out.println((getRequestURI().toString()));
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == lv_dongtai) {
			// Positions include the list's header rows, so the header count is subtracted to index
			// the adapter.
			DongTaiListInfo listInfo = adapter.getItem(position
					- lv_dongtai.getHeaderViewsCount());
			IntentToClass toClass = IntentFactory.createIntentToClass(
					getActivity(), String.valueOf(listInfo.userid),
					String.valueOf(listInfo.newsId));
			// typer picks the detail page: 0 weibo, 1 log, 2 snapshot; any other value does
			// nothing.
			switch (listInfo.typer) {
			// 微博详细界面跳转
			case 0:
				toClass.toWeiBoDetalis();
				break;
			// 日志详细界面跳转
			case 1:
				toClass.toRiZiDetails();
				break;
			// 随手拍详细界面跳转
			case 2:
				toClass.toSuiShouPaiDetails();
				break;

			default:
				break;

			}
		}

	}

}

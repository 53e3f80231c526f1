/*
 * Loads and shows one sign-up list in a pull-to-refresh list. getInstance stores the activity id
 * and a pass flag in the fragment's arguments. onCreateView builds the pull view, and
 * onViewCreated takes its inner ListView. onActivityCreated creates the client, binds an adapter
 * to an empty list and sends the first request. The flag chooses baoMingLieBiao (true) or
 * baoMingLieBiao2 (false). Each pull sends the same request again. One shared handler receives
 * every response: it replaces the list contents or shows the server message, and it ends the pull
 * indicator.
 */
package com.dorvevan.dayi.modules.yiyouquan.remenhuodong;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.BaoMingLieBiao;
import com.dorvevan.dayi.bean.entity.yiyouquan.BaoMingList;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldItemClickListener;
import com.dorvevan.dayi.modules.yiyouquan.remenhuodong.adapter.BaoMingLieBiaoAdapter;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 报名列表fragment
 * 
 */
public class BaoMingLieBiaoYiFragment extends DaYiFragment implements
		PullToRefreshBase.OnRefreshListener<ListView> {

	/**
	 * hasPass is stored under "type" and tid under "tid". onActivityCreated and onRefresh read
	 * both back.
	 */
	public static final Fragment getInstance(boolean hasPass, int tid) {
		Bundle bundle = new Bundle();
		bundle.putInt("tid", tid);
		bundle.putBoolean("type", hasPass);
		BaoMingLieBiaoYiFragment baoMingLieBiaoYiFragment = new BaoMingLieBiaoYiFragment();
		baoMingLieBiaoYiFragment.setArguments(bundle);
		return baoMingLieBiaoYiFragment;
	}

	private PullToRefreshListView pullToRefreshListView;
	private ListView lv_baominglist;
	private YiYouQuan yiYouQuan;
	private BaoMingLieBiaoAdapter adapter;
	private List<BaoMingList> baoMingList;

	/**
	 * The first load and every refresh use this handler. It relies on adapter, baoMingList and
	 * lv_baominglist being set before any response arrives.
	 */
	private DaYiHttpJsonResponseHandler<BaoMingLieBiao> handler = new DaYiHttpJsonResponseHandler<BaoMingLieBiao>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, BaoMingLieBiao response) {
			// errorcode is compared as the string "0". Any other value, including null, falls to
			// the message branch.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Clearing first means each response replaces the rows instead of appending. The
				// adapter holds this same list object, so notifyDataSetChanged shows the new rows.
				baoMingList.clear();
				if (!response.list.isEmpty()) {
					baoMingList.addAll(response.list);
				}
				adapter.notifyDataSetChanged();

				EmptyViewFactory.addTextView(lv_baominglist, "暂无报名人员");

				// The listener is set again on every successful load.
				lv_baominglist
						.setOnItemClickListener(new OnToThirldItemClickListener() {

							@Override
							public String getUserId(int position) {
								// position counts header rows, so the header count is subtracted
								// to get the adapter index. For example, with one header, position
								// 1 maps to item 0.
								return adapter.getItem(
										position
												- lv_baominglist
														.getHeaderViewsCount()).uid;
							}
						});
			} else {
				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				BaoMingLieBiao errorResponse) {
			showMessage(getActivity(), R.string.network_error);
		}

		@Override
		public void onFinish() {
			// Ends the pull indicator once the request finishes.
			pullToRefreshListView.onRefreshComplete();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The whole view is built in code, not from a layout, and it is the root the fragment
		// returns.
		pullToRefreshListView = new PullToRefreshListView(getActivity());
		return pullToRefreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_baominglist = pullToRefreshListView.getRefreshableView();
		lv_baominglist.setVerticalScrollBarEnabled(false);
		pullToRefreshListView.setOnRefreshListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		yiYouQuan = new YiYouQuanImpl(getActivity());

		// baoMingList is created inside this call, so the adapter and the handler share the same
		// list.
		lv_baominglist
				.setAdapter(adapter = new BaoMingLieBiaoAdapter(getActivity(),
						baoMingList = new ArrayList<BaoMingList>()));

		if (getArguments().getBoolean("type")) {
			yiYouQuan.baoMingLieBiao(getArguments().getInt("tid"), handler);
		} else {
			yiYouQuan.baoMingLieBiao2(getArguments().getInt("tid"), handler);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Uses the same branch as the first load, so a refresh always repeats this tab's own
		// request.
		if (getArguments().getBoolean("type")) {
			yiYouQuan.baoMingLieBiao(getArguments().getInt("tid"), handler);
		} else {
			yiYouQuan.baoMingLieBiao2(getArguments().getInt("tid"), handler);
		}
	}
}

package com.dorvevan.dayi.modules.xianaixin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.xianaixin.BaoMingLieBiao;
import com.dorvevan.dayi.bean.entity.xianaixin.BaoMingLieBiaoInfo;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.xianaixin.adapter.BaoMingLieBiaoAdapter;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.xianaixin.XianAiXin;
import com.dorvevan.dayi.network.xianaixin.XianAiXinImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * Sign-up list for one activity. It shows two fixed groups that are kept expanded.
 */
public class BaoMingLieBiaoFragment extends DaYiFragment implements
		OnRefreshListener<ExpandableListView>, OnGroupClickListener {

	private ExpandableListView elv_baomingliebiao;
	private BaoMingLieBiaoAdapter adapter;
	private ArrayList<String> groupArray;
	private Map<String, List<BaoMingLieBiaoInfo>> childArray;
	private XianAiXin xianAiXin;
	private PullToRefreshExpandableListView refreshExpandableListView;

	public static final Fragment getInstance(int activityid) {
		Fragment fragment = new BaoMingLieBiaoFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("activityid", activityid);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The pull-to-refresh wrapper is the root view. It is kept in a field so onViewCreated can
		// reach the inner list.
		return refreshExpandableListView = new PullToRefreshExpandableListView(
				getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		elv_baomingliebiao = refreshExpandableListView.getRefreshableView();
		elv_baomingliebiao.setVerticalScrollBarEnabled(false);
		elv_baomingliebiao.setGroupIndicator(null);
		refreshExpandableListView.setOnRefreshListener(this);
		elv_baomingliebiao.setOnGroupClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		xianAiXin = new XianAiXinImpl(getActivity());
		groupArray = new ArrayList<String>();
		// Group order is fixed: index 0 is audited, index 1 is pending. onSuccess fills them by
		// these indices, and the strings are also the map keys.
		groupArray.add("已审核");
		groupArray.add("未审核");
		// LinkedHashMap keeps the insertion order that onSuccess sets, audited before pending.
		childArray = new LinkedHashMap<String, List<BaoMingLieBiaoInfo>>();
		adapter = new BaoMingLieBiaoAdapter(getActivity(), childArray);
		elv_baomingliebiao.setAdapter(adapter);
		xianAiXin.baoMingLieBiao(getArguments().getInt("activityid"),
				new ResultResponseHandler(getActivity(), false));
	}
	
	/**
	 * Called by the sign-up fragment after a successful sign-up. It needs onActivityCreated to
	 * have run first, since xianAiXin is set there.
	 */
	public void reloadData(){
		 xianAiXin.baoMingLieBiao(getArguments().getInt("activityid"),
					new ResultResponseHandler(getActivity(), false));
	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		xianAiXin.baoMingLieBiao(getArguments().getInt("activityid"),
				new ResultResponseHandler(getActivity(), false));
		// The refresh indicator is dismissed right after the request is sent, not when the
		// response arrives.
		refreshExpandableListView.onRefreshComplete();
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Consuming group clicks stops groups from collapsing, so both stay open after onSuccess
		// expands them.
		return true;
	}

	private final class ResultResponseHandler extends
			GsonHttpResponseHandler<BaoMingLieBiao> {

		public ResultResponseHandler(Context context, boolean needCache) {
			super(context, BaoMingLieBiao.class, needCache);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				BaoMingLieBiao errorResponse) {
			throwable.printStackTrace();
			showMessage(getActivity(), R.string.network_error);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, BaoMingLieBiao response,
				boolean fromCache) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Both lists are replaced together. On an error response the previous data stays
				// on screen.
				childArray.clear();
				childArray.put(groupArray.get(0), response.theauditlist);
				childArray.put(groupArray.get(1), response.toauditlist);
				adapter.notifyDataSetChanged();
				// Expanding must follow notifyDataSetChanged, because the group count comes from
				// the new data.
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					elv_baomingliebiao.expandGroup(i);
				}
			} else {
				showMessage(getActivity(), response.message);
			}
		}
	}

}

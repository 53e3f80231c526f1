/*
 * Shows one forum's topic list, identified by the fid argument, as a pull-to-refresh list that
 * loads more pages when the end is reached. Every request goes through the one shared handler,
 * which writes results into the list that backs the adapter. Before a request runs, the handler
 * replays any cached response for the same URI through the success path. Page 1 responses replace
 * the list and are cached, while later pages are appended. The loadingNextPage flag is set when a
 * next-page request starts and cleared in onFinish, so only one such request runs at a time.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.JinRiHuaTiLieBiao;
import com.dorvevan.dayi.bean.entity.yiyouquan.JinRiHuaTiList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.adapter.JinRiHuaTiAdapter;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class JinRiHuaTiFragment extends DaYiFragment implements OnItemClickListener, OnRefreshListener<ListView>, OnLastItemVisibleListener {

    /**
     * The fid stored here is read again by every request and by onItemClick, so the fragment must
     * be created through this factory for getArguments() to be non-null.
     */
    public static final Fragment getInstance(int fid) {
	Fragment fragment = new JinRiHuaTiFragment();
	Bundle bundle = new Bundle();
	bundle.putInt("fid", fid);
	fragment.setArguments(bundle);

	return fragment;
    }

    private PullToRefreshListView refreshListView;
    private ListView listview;

    private YiYouQuan yiYouQuan;
    private List<JinRiHuaTiList> jinRiHuaTiLists;
    private JinRiHuaTiAdapter adapter;
    private JinRiHuaTiLieBiao jinRiHuaTiLieBiao;

    private Intent intent;
    private Bundle bundle;
    /**
     * Set only in onLastItemVisible and cleared in the handler's onFinish; pull-to-refresh does
     * not check or set it.
     */
    private boolean loadingNextPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	// The pull-to-refresh widget is the whole view, and it is kept in a field because
	// onViewCreated and the handler use it.
	return refreshListView = new PullToRefreshListView(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);

	listview = refreshListView.getRefreshableView();
	listview.setVerticalScrollBarEnabled(false);
	listview.setOnItemClickListener(this);
	refreshListView.setOnRefreshListener(this);
	refreshListView.setOnLastItemVisibleListener(this);

	EmptyViewFactory.addLoadPb(listview);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);

	yiYouQuan = new YiYouQuanImpl(getActivity());

	jinRiHuaTiLists = new ArrayList<JinRiHuaTiList>();
	// The adapter wraps this same list instance, so the handler's clear and addAll calls followed
	// by notifyDataSetChanged update the rows.
	listview.setAdapter(adapter = new JinRiHuaTiAdapter(getActivity(), jinRiHuaTiLists));

	// This runs after the list and adapter exist, because the handler writes into both.
	yiYouQuan.jinRiHuaTiLieBiao(getArguments().getInt("fid"), 1, handler);
    }

    /**
     * The same instance serves the first load, refresh, next-page loads and the reload in
     * onActivityResult.
     */
    private DaYiHttpJsonResponseHandler<JinRiHuaTiLieBiao> handler = new DaYiHttpJsonResponseHandler<JinRiHuaTiLieBiao>() {

	@Override
	public void onStart() {
	    // Show the cached response, if any, while the request is running
	    NetWorkCacheDAO networkCacheDAO = new NetWorkCacheDAO(getActivity());
	    byte[] data = networkCacheDAO.readCache(getRequestURI());
	    boolean notEmpty = NetWorkCacheDAO.isNotEmpty(data);

	    if (notEmpty) {
		sendSuccessMessage(200, getRequestHeaders(), data);
		// Ends the refresh indicator as soon as cached rows are shown, without waiting for the
		// network.
		refreshListView.onRefreshComplete();
	    }
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawJsonData, JinRiHuaTiLieBiao response) {
	    jinRiHuaTiLieBiao = response;
	    // Any errorcode other than the string "0" shows the server's message and leaves the list
	    // unchanged.
	    if (TextUtils.equals(jinRiHuaTiLieBiao.errorcode, String.valueOf(0))) {
		// Only page 1 clears the list and is cached, so a cache replay always shows the first
		// page; for example, after loading pages 1 and 2 the list holds both but the cache holds
		// page 1.
		if (jinRiHuaTiLieBiao.pagenum == 1) {
		    jinRiHuaTiLists.clear();
		    NetWorkCacheDAO networkCacheDAO = new NetWorkCacheDAO(getActivity());
		    networkCacheDAO.writeCache(getRequestURI(), rawJsonData.getBytes());
		}
		if (!jinRiHuaTiLieBiao.result.isEmpty()) {
		    jinRiHuaTiLists.addAll(jinRiHuaTiLieBiao.result);
		}
		adapter.notifyDataSetChanged();

		// count is the server's total, so the empty-list text appears only when there are no
		// topics at all.
		if (jinRiHuaTiLieBiao.count == 0) {
		    EmptyViewFactory.addTextView(listview, "无话题");
		}

		if (getActivity() instanceof QuanZiXiangQingActivity2) ((QuanZiXiangQingActivity2) getActivity()).setShu();
	    } else {
		showMessage(getActivity(), jinRiHuaTiLieBiao.message);
	    }
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, JinRiHuaTiLieBiao errorResponse) {
	    showMessage(getActivity(), R.string.network_error);
	}

	@Override
	public void onFinish() {
	    loadingNextPage = false;
	    refreshListView.onRefreshComplete();
	}
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	if (parent == listview) {
	    intent = new Intent(getActivity(), TieZiXiangQingActivity.class);
	    bundle = new Bundle();
	    // Positions include header rows, so the header count is subtracted; with one header,
	    // position 1 maps to item 0.
	    bundle.putInt("tid", adapter.getItem(position - listview.getHeaderViewsCount()).tid);
	    bundle.putInt("id", getArguments().getInt("fid"));
	    intent.putExtras(bundle);
	    startActivity(intent);
	    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
    }

    @Override
    public void onLastItemVisible() {
	// The value is null until the first response arrives, so scrolling before then does nothing.
	if (jinRiHuaTiLieBiao != null && !loadingNextPage) {
	    // For example, count 25 with 20 rows loaded and pagenum 2 requests page 3; with 25 rows
	    // loaded, the no-more-data toast is shown instead.
	    if (jinRiHuaTiLists.size() < jinRiHuaTiLieBiao.count) {
		loadingNextPage = true;
		yiYouQuan.jinRiHuaTiLieBiao(getArguments().getInt("fid"), jinRiHuaTiLieBiao.pagenum + 1, handler);
	    } else {
		Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
	    }
	}
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
	yiYouQuan.jinRiHuaTiLieBiao(getArguments().getInt("fid"), 1, handler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	System.out.println("JinRiHuaTiFragment.onActivityResult()");
	if (resultCode == Activity.RESULT_OK) {
	    switch (requestCode) {
	    // A successful result for request code 134 reloads from page 1, which replaces the list.
	    case 134:
		yiYouQuan.jinRiHuaTiLieBiao(getArguments().getInt("fid"), 1, handler);
		break;
	    }
	}
    }
}

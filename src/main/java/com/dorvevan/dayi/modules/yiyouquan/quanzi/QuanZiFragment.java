/*
 * Shows a paginated, pull-to-refresh list of circles of one Type, whose int value is sent with
 * each request along with the user id and a fixed "0". Each request gets a new
 * ResultResponseHandler, and requestHandle tracks the latest one, so a refresh or next-page load
 * starts only when no tracked request is still running. Page 1 requests ask the handler base class
 * for caching and later pages do not. Page 1 replaces the list, and later pages are appended.
 * Tapping a row opens the circle detail screen with its fid and a display name chosen by type.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi;

import android.content.Context;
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
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.TongChengHuiLieBiao;
import com.dorvevan.dayi.bean.entity.yiyouquan.YiYouQuanList;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.adapter.QuanZiAdapter2;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuan;
import com.dorvevan.dayi.network.yiyouquan.YiYouQuanImpl;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class QuanZiFragment extends DaYiFragment implements OnItemClickListener, OnLastItemVisibleListener,
	OnRefreshListener<ListView> {

    /**
     * The int values (0 and 2) are what goes into the arguments and the request, not the ordinals.
     */
    public enum Type {
	QuanZi(0), YiGongLianMeng(2);
	Type(int type) {
	    this.type = type;
	}

	public int type;
    }

    public static final Fragment getInstance(Type type) {
	Bundle bundle = new Bundle();
	// Only the int is stored, and onActivityCreated, onRefresh and onLastItemVisible read it back
	// from the arguments.
	bundle.putInt("type", type.type);

	QuanZiFragment fragment = new QuanZiFragment();
	fragment.setArguments(bundle);

	return fragment;
    }

    private PullToRefreshListView refreshListView;
    private ListView lv_quanzi;

    private YiYouQuan yiYouQuan;
    private List<YiYouQuanList> yiYouQuanLists;
    private QuanZiAdapter2 adapter;
    private TongChengHuiLieBiao quanZiLieBiao;

    private Intent intent;
    private Bundle bundle;

    /**
     * This is read in onActivityCreated, and onItemClick and the empty text compare it with
     * Type.QuanZi.type.
     */
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	refreshListView = new PullToRefreshListView(getActivity());
	return refreshListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
	super.onViewCreated(view, savedInstanceState);

	lv_quanzi = refreshListView.getRefreshableView();
	lv_quanzi.setVerticalScrollBarEnabled(false);
	lv_quanzi.setOnItemClickListener(this);
	refreshListView.setOnRefreshListener(this);
	refreshListView.setOnLastItemVisibleListener(this);

	EmptyViewFactory.addLoadPb(lv_quanzi);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);

	yiYouQuan = new YiYouQuanImpl(getActivity());
	lv_quanzi.setAdapter(adapter = new QuanZiAdapter2(getActivity(), yiYouQuanLists = new ArrayList<YiYouQuanList>()));

	type = getArguments().getInt("type");

	// Storing the handle makes a pull-to-refresh or scroll during the first load a no-op until
	// that load finishes.
	requestHandle = yiYouQuan.yiYouTongChengHuiLieBiao(User.getInstance().getUserId(getActivity()), 1, type,
		String.valueOf(0), new ResultResponseHandler(getActivity(), true));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	if (parent == lv_quanzi) {
	    intent = new Intent(getActivity(), QuanZiXiangQingActivity2.class);
	    bundle = new Bundle();
	    bundle.putInt("fid", adapter.getItem(position - lv_quanzi.getHeaderViewsCount()).fid);
	    // Any type other than QuanZi gets the second label.
	    if (type == Type.QuanZi.type) {
		bundle.putString("name", "圈子");
	    } else {
		bundle.putString("name", "益工联盟");
	    }
	    intent.putExtras(bundle);
	    startActivity(intent);
	    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
    }

    /**
     * Holds the most recent request so that new ones are skipped while it is unfinished.
     */
    private RequestHandle requestHandle;

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
	// A skipped refresh still ends its indicator, because the running request's onFinish calls
	// onRefreshComplete.
	if (requestHandle == null || requestHandle.isFinished()) {
	    requestHandle = yiYouQuan.yiYouTongChengHuiLieBiao(User.getInstance().getUserId(getActivity()), 1, getArguments()
		    .getInt("type"), String.valueOf(0), new ResultResponseHandler(getActivity(), true));
	}
    }

    @Override
    public void onLastItemVisible() {
	if (quanZiLieBiao != null) {
	    // For example, count 30 with 20 rows loaded and pagenum 2 requests page 3 without caching;
	    // with 30 rows loaded, the no-more-data toast is shown.
	    if (yiYouQuanLists.size() < quanZiLieBiao.count) {
		if (requestHandle == null || requestHandle.isFinished()) {
		    requestHandle = yiYouQuan.yiYouTongChengHuiLieBiao(User.getInstance().getUserId(getActivity()),
			    quanZiLieBiao.pagenum + 1, getArguments().getInt("type"), String.valueOf(0), new ResultResponseHandler(
				    getActivity(), false));
		}
	    } else {
		Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
	    }
	}
    }

    /**
     * The caching flag goes to the base class, and it is true only for page 1 requests.
     */
    private final class ResultResponseHandler extends GsonHttpResponseHandler<TongChengHuiLieBiao> {

	public ResultResponseHandler(Context context, boolean mNeedCaching) {
	    super(context, TongChengHuiLieBiao.class, mNeedCaching);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
		TongChengHuiLieBiao errorResponse) {
	    throwable.printStackTrace();
	    showMessage(getActivity(), R.string.network_error);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, TongChengHuiLieBiao response, boolean fromCache) {
	    quanZiLieBiao = response;
	    if (TextUtils.equals(quanZiLieBiao.errorcode, String.valueOf(0))) {
		// Page 1 replaces the rows, so a refresh does not duplicate them, while later pages
		// append.
		if (quanZiLieBiao.pagenum == 1) {
		    yiYouQuanLists.clear();
		}
		yiYouQuanLists.addAll(quanZiLieBiao.result);
		adapter.notifyDataSetChanged();
		// This runs on every successful response, with text that names the list's type.
		EmptyViewFactory.addTextView(lv_quanzi, "暂无" + (type == Type.QuanZi.type ? "圈子" : "益工联盟") + "信息");
	    } else {
		showMessage(getActivity(), quanZiLieBiao.message);
	    }
	}

	@Override
	public void onFinish() {
	    // This runs after success and after failure, so the refresh indicator never stays stuck.
	    refreshListView.onRefreshComplete();
	}
    }
}

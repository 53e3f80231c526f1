/*
 * Shows a pull-to-refresh list filled page by page from a paged request. Page 1 is requested when
 * the activity is created. The shared handler first replays any cached reply for the request, then
 * merges server pages into comments. Page 1 replaces the list and is written to the cache; later
 * pages append. Reaching the last row asks for the next page while fewer than totalnum items are
 * loaded, and pulling down reloads page 1. Both paths start a request only when no earlier one is
 * still running. Tapping a row opens WeiBoZhengWenActivity for that item's uid and feedid.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.atwode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.AtMap;
import com.dorvevan.dayi.bean.entity.wode.AtWoDePingLun;
import com.dorvevan.dayi.bean.entity.wode.AtWoDePingLunLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.adapter.WeiBoXiangQing_PingLunLieBiaoAdapter;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class AtWoDePingLunFragment extends DaYiFragment implements
        WeiBoXiangQing_PingLunLieBiaoAdapter.onClickPingLunMore, PullToRefreshBase.OnRefreshListener<ListView>,
        PullToRefreshBase.OnLastItemVisibleListener, AdapterView.OnItemClickListener {
    private PullToRefreshListView refreshListView;
    private ListView lv_content;
    private AtWoDePingLun atWoDePingLun;
    private WoDe woDe;

    private AtWoDePingLunAdapter commentAdapter;
    private List<AtWoDePingLunLieBiao> comments;
    private RequestHandle handle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The list is built in code rather than inflated, and it serves as the fragment's whole
        // view.
        refreshListView = new PullToRefreshListView(getActivity());
        refreshListView.setVerticalScrollBarEnabled(false);
        return refreshListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inner ListView carries the adapter, item clicks and the empty view.
        lv_content = refreshListView.getRefreshableView();
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnLastItemVisibleListener(this);
        lv_content.setOnItemClickListener(this);
        EmptyViewFactory.addTextView(lv_content, "暂无@我的评论");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // woDe is created here, so refresh and load-more only work after this callback has run.
        woDe = new WoDeImpl(getActivity());
        // The adapter and comments share one list object, so changing comments and calling
        // notifyDataSetChanged updates the rows.
        lv_content.setAdapter(commentAdapter = new AtWoDePingLunAdapter(getActivity(),
                comments = new ArrayList<AtWoDePingLunLieBiao>()));
        handle = woDe.atWoDePingLun(
                User.getInstance().getUserId(getActivity()),
                1,
                commentHandler);
    }

    /**
     * One handler serves the first load, pull refreshes and next-page loads alike.
     */
    private DaYiHttpJsonResponseHandler<AtWoDePingLun> commentHandler = new DaYiHttpJsonResponseHandler<AtWoDePingLun>() {
        @Override
        public void onStart() {
            // Show cached data first while the request is running
            NetWorkCacheDAO cacheDAO = new NetWorkCacheDAO(getActivity());
            // The cache is keyed by the request URI.
            byte[] response = cacheDAO.readCache(getRequestURI());
            if (NetWorkCacheDAO.isNotEmpty(response)) {
                // Cached bytes go through the same success path as a network reply, with status
                // 200.
                sendSuccessMessage(200, getRequestHeaders(), response);
                // The refresh indicator stops as soon as cached data is shown, without waiting for
                // the network.
                refreshListView.onRefreshComplete();
            }
        }

        @Override
        public void onFinish() {
            refreshListView.onRefreshComplete();
        }

        @Override
        public synchronized void onSuccess(int statusCode, Header[] headers,
                String rawJsonResponse, AtWoDePingLun response) {
            // The error code arrives as a string and only "0" counts as success.
            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                // Kept so onLastItemVisible knows the last page number and total count.
                AtWoDePingLunFragment.this.atWoDePingLun = response;
                // Page 1 clears everything and replaces the cache with the raw JSON. For example,
                // a pull refresh after three pages drops all three and starts over.
                if (response.pagenum == 1) {
                    comments.clear();
                    NetWorkCacheDAO cacheDAO = new NetWorkCacheDAO(getActivity());
                    cacheDAO.writeCache(getRequestURI(), rawJsonResponse.getBytes());
                }
                // response.list must be non-null; an empty list just adds nothing.
                if (!response.list.isEmpty()) {
                    for (AtMap map : response.list) {
                        comments.add(map.map);
                    }
                }
                commentAdapter.notifyDataSetChanged();
            } else {
                // A non-zero error code leaves the shown list unchanged.
                showMessage(getActivity(), R.string.load_data_failure);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                Throwable throwable, String rawJsonData, AtWoDePingLun errorResponse) {
            showMessage(getActivity(), R.string.load_data_failure);
        }
    };

    @Override
    public void onDestroyView() {
        // Cancels an in-flight request so its handler does not touch the list after the view is
        // gone.
        if (handle != null) {
            handle.cancel(true);
        }
        super.onDestroyView();
    }
    /**
     * The position chosen via ClickPingLunIndex; -1 means none.
     */
    private int index = -1;

    @Override
    public void ClickPingLunIndex(View v, int index) {
        this.index = index;
        // Opens the host activity's options menu, which this fragment joins.
        getActivity().openOptionsMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds no menu items of its own.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Selecting item id 5 clears the remembered position.
            case 5:
                index = -1;
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_content) {
            // ListView positions count header views, so they are subtracted to get the adapter
            // index.
            AtWoDePingLunLieBiao pingLun = commentAdapter.getItem(position
                    - lv_content.getHeaderViewsCount());
            startActivity(new Intent(getActivity(),
                    WeiBoZhengWenActivity.class)
                    .putExtra("data_userid",
                            String.valueOf(pingLun.uid))
                    .putExtra("data_weiboid",
                            String.valueOf(pingLun.feedid)));
            getActivity().overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }
    }

    @Override
    public void onLastItemVisible() {
        // Stays null until the first successful reply, so nothing loads before page 1 arrives.
        if (atWoDePingLun != null) {
            // For example, with totalnum 45 and 20 loaded, page pagenum + 1 is requested; once 45
            // are loaded, the no-more-data toast shows instead.
            if (comments.size() < atWoDePingLun.totalnum) {
                // Skipped while a request is still running, so the same page is not fetched twice.
                if( handle == null || handle.isFinished())
                handle = woDe
                        .atWoDePingLun(User.getInstance().getUserId(getActivity()),
                                atWoDePingLun.pagenum + 1,
                                commentHandler);
            } else {
                Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull during a running request starts nothing; that request's onFinish still stops the
        // indicator.
        if (handle == null || handle.isFinished())
            handle = woDe
                    .atWoDePingLun(User.getInstance().getUserId(getActivity()),
                            1,
                            commentHandler);
    }
}

/*
 * Shows a flat pull-to-refresh list of posts and loads the next page when the last row becomes
 * visible. onActivityCreated builds the shared list and a WodeAdapter with setHaoyou(true), then
 * requests page 1. Pull-to-refresh requests page 1 again, and onLastItemVisible requests the page
 * after the last one received. One handler serves all three requests. Page 1 clears the list and
 * is cached by request URI, later pages are appended, and the latest response is kept for the next
 * paging decision.
 */
package com.dorvevan.dayi.modules.weibo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.bean.entity.weibo.WeiBoLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.modules.weibo.adapter.wodeadapter.WodeAdapter;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class WeiBoHaoYaoFragment extends DaYiFragment implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener {
    private ListView lv_content;
    private PullToRefreshListView refreshListView;
    private WodeAdapter adapter;
    private com.dorvevan.dayi.network.weibo.WeiBo weiBo;
    /**
     * This list is owned here and read by the adapter; onSuccess adds into this same instance.
     */
    private List<WeiBo> weiBoLieBiaoList;
    /**
     * Holds the latest response, stored even when its errorcode is nonzero. It stays null until
     * the first reply, and its pagenum and totalnum decide the next page.
     */
    private WeiBoLieBiao weiBoLieBiao;
    /**
     * Set when a next-page request starts and cleared in onFinish. Repeated last-item callbacks
     * during one load therefore send only one request.
     */
    private boolean isLoadingMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        refreshListView = new PullToRefreshListView(getActivity());
        return refreshListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_content = refreshListView.getRefreshableView();
        lv_content.setDividerHeight(0);
        EmptyViewFactory.addStubView(lv_content);
        lv_content.setVerticalScrollBarEnabled(false);
        lv_content.setOnItemClickListener(this);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnLastItemVisibleListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        weiBo = new WeiBoImpl(getActivity());
        weiBoLieBiaoList = new ArrayList<WeiBo>();
        adapter = new WodeAdapter(getActivity(), weiBoLieBiaoList);
        lv_content.setAdapter(adapter);
        adapter.setHaoyou(true);
        weiBo.guangChang$WeiBoLieBiao(User.getInstance().getUserId(this.getActivity()), 1, 1, weiBoLieBiaoHandler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == lv_content) {
        	// ListView positions count header rows, so the header count is subtracted first. With
        	// one header, position 3 maps to adapter item 2.
        	WeiBo weiBo = adapter.getItem(position - lv_content.getHeaderViewsCount());
            Intent intent = new Intent(getActivity(), WeiBoZhengWenActivity.class).putExtra("data_userid", String.valueOf(weiBo.userid)).putExtra(
                    "data_weiboid", String.valueOf(weiBo.microblogid));
            startActivity(intent);
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        weiBo.guangChang$WeiBoLieBiao(User.getInstance().getUserId(this.getActivity()), 1, 1, weiBoLieBiaoHandler);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onLastItemVisible() {
        // Paging waits for the first reply (weiBoLieBiao non-null) and for any running page load
        // to finish.
        if (weiBoLieBiao != null && !isLoadingMore) {
            // The rows held are compared with the server total. For example, with totalnum 25 and
            // 10 rows after page 1, page 2 is requested; at 25 rows the no-more-data toast shows
            // instead.
            if (weiBoLieBiaoList.size() < weiBoLieBiao.totalnum) {
                isLoadingMore = true;
                weiBo.guangChang$WeiBoLieBiao(User.getInstance().getUserId(this.getActivity()), 1, weiBoLieBiao.pagenum + 1, weiBoLieBiaoHandler);
            } else {
                Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private DaYiHttpJsonResponseHandler<WeiBoLieBiao> weiBoLieBiaoHandler = new DaYiHttpJsonResponseHandler<WeiBoLieBiao>() {

        @Override
        public void onStart() {
            // A cached reply for this URI is replayed through the success path as a 200, and the
            // spinner stops at once. onSuccess writes the cache only for page 1, so later page
            // URIs find one only if it was written elsewhere.
            NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
            String requestURI = getRequestURI().toString();
            byte[] cache = dao.readCache(requestURI);
            if (NetWorkCacheDAO.isNotEmpty(cache)) {
                sendSuccessMessage(200, getRequestHeaders(), cache);
                refreshListView.onRefreshComplete();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
                WeiBoLieBiao errorResponse) {

        }

        @Override
        public void onFinish() {
            // Clearing the flag here, after success or failure, lets onLastItemVisible page again.
            isLoadingMore = false;
            refreshListView.onRefreshComplete();
        }

        @Override
        public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, WeiBoLieBiao response) {
            // Assigned before the errorcode check, so a failed reply still replaces the pagenum
            // and totalnum used for paging.
            weiBoLieBiao = response;
            if (weiBoLieBiao.errorcode.equals(String.valueOf(0))) {
                // Page 1 is a fresh load: the old rows are dropped, and only this page's raw reply
                // is cached.
                if (weiBoLieBiao.pagenum == 1) {
                    weiBoLieBiaoList.clear();
                    NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
                    String requestURI = getRequestURI().toString();
                    dao.writeCache(requestURI, rawJsonResponse.getBytes());
                }

                if (!weiBoLieBiao.list.isEmpty()) {
                    // Each response carries a list of lists. They are flattened in order onto the
                    // end, so page 2 and later pages land after the earlier rows.
                    for (List<WeiBo> weibo : weiBoLieBiao.list) {
                        weiBoLieBiaoList.addAll(weibo);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

}

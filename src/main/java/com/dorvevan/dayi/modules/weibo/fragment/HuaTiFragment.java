/*
 * Shows a pull-to-refresh expandable list of topics, grouped under string keys, and replays a
 * cached copy before the network reply arrives. onCreateView builds the refresh wrapper and
 * onViewCreated wires up its inner list. onActivityCreated then creates the API client, the shared
 * map and the adapter, and sends the first request. Pull-to-refresh sends the same request again.
 * One response handler refills the map in place, caches good replies by request URI and expands
 * every group. Group taps open TuiJianHuaTiActivity with the group as "title", and child taps open
 * HuaTiXiangQingActivity with that child.
 */
package com.dorvevan.dayi.modules.weibo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.weibo.HuaTi;
import com.dorvevan.dayi.bean.entity.weibo.HuaTiLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.HuaTiXiangQingActivity;
import com.dorvevan.dayi.modules.weibo.TuiJianHuaTiActivity;
import com.dorvevan.dayi.modules.weibo.adapter.HuaTiAdapter2;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class HuaTiFragment extends DaYiFragment implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener, PullToRefreshBase.OnRefreshListener<ExpandableListView> {
    private ExpandableListView elv_content;
    private PullToRefreshExpandableListView refreshExpandableListView;
    private WeiBo weiBo;
    /**
     * The adapter holds this same map by reference, and the handler clears and refills it.
     * Reassigning the field would leave the adapter showing the old map.
     */
    private Map<String, List<HuaTi>> huaTis;
    private HuaTiAdapter2 adapter;
    /**
     * Both the first load and pull-to-refresh send this value, 3, unchanged with every list
     * request.
     */
    private static final int PAGE_SIZE = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        refreshExpandableListView = new PullToRefreshExpandableListView(getActivity());
        return refreshExpandableListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        elv_content = refreshExpandableListView.getRefreshableView();
        // Before the first response, an empty list shows EmptyViewFactory's load view.
        EmptyViewFactory.addLoadPb(elv_content);
        elv_content.setVerticalScrollBarEnabled(false);
        // No expand arrow is drawn, because groups are expanded in code after each load and group
        // clicks never toggle them.
        elv_content.setGroupIndicator(null);
        elv_content.setOnGroupClickListener(this);
        elv_content.setOnChildClickListener(this);
        refreshExpandableListView.setOnRefreshListener(this);
        // Universal Image Loader pauses image loading while the list is dragged (true) but keeps
        // loading during flings (false).
        refreshExpandableListView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, false));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        weiBo = new WeiBoImpl(getActivity());
        huaTis = new HashMap<String, List<HuaTi>>();
        adapter = new HuaTiAdapter2(getActivity(), huaTis);
        elv_content.setAdapter(adapter);
        // The first load runs here, not in onViewCreated, because it needs weiBo, huaTis and the
        // adapter, which are all created just above.
        weiBo.huaTi$HuaTiLieBiao(User.getInstance().getUserId(this.getActivity()), PAGE_SIZE, handler);
    }

    private DaYiHttpJsonResponseHandler<HuaTiLieBiao> handler = new DaYiHttpJsonResponseHandler<HuaTiLieBiao>() {

        @Override
        public void onStart() {
            // Before the network call goes out, any cached reply stored under the same request URI
            // is pushed through the success path as a 200. The list therefore fills from the cache
            // first, and the live reply then replaces it.
            NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
            String requestURI = getRequestURI().toString();
            byte[] cache = dao.readCache(requestURI);
            if (NetWorkCacheDAO.isNotEmpty(cache)) {
                sendSuccessMessage(200, getRequestHeaders(), cache);
            }
        }

        @Override
        public void onFinish() {
            // This runs after both success and failure, so the refresh spinner stops either way.
            refreshExpandableListView.onRefreshComplete();
        }

        @Override
        public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, HuaTiLieBiao response) {
            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
                String requestURI = getRequestURI().toString();
                // Only replies with errorcode "0" are cached, under the URI that onStart reads, so
                // the next start replays the last good list. A replayed cache reply is written
                // back unchanged.
                dao.writeCache(requestURI, rawJsonResponse.getBytes());
                // The map is cleared and filled, not reassigned, because the adapter holds this
                // instance.
                huaTis.clear();
                huaTis.putAll(response.list);
                adapter.notifyDataSetChanged();
                EmptyViewFactory.addTextView(elv_content, "暂无话题信息");
                // 展开所有group
                for (int i = 0, count = adapter.getGroupCount(); i < count; i++) {
                    elv_content.expandGroup(i);
                }
            } else {
                // A nonzero errorcode leaves the shown map and the cache as they were and only
                // shows the server's message.
                showMessage(getActivity(), response.message);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, HuaTiLieBiao errorResponse) {
            throwable.printStackTrace();
            showMessage(getActivity(), R.string.network_error);
        }
    };

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so the group is never collapsed. A click from any
        // other list is consumed as well.
        if (parent == elv_content) {
            startActivity(new Intent(getActivity(), TuiJianHuaTiActivity.class).putExtra("title", adapter.getGroup(groupPosition)));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return true;
        }
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        boolean b = false;
        if (parent == elv_content) {
            HuaTi huaTi = adapter.getChild(groupPosition, childPosition);
            // The HuaTi object itself travels in the intent under "topic", not an id.
            startActivity(new Intent(getActivity(), HuaTiXiangQingActivity.class).putExtra("topic", huaTi));
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            b = true;
        }
        return b;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        weiBo.huaTi$HuaTiLieBiao(User.getInstance().getUserId(this.getActivity()), PAGE_SIZE, handler);
    }
}

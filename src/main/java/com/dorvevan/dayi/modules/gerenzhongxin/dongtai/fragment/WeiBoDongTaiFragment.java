/*
 * Shows a pull-to-refresh, paged list of microblog activity for one user, and opens the full post
 * when a row is tapped. The user is the "uid" argument or, without one, the logged-in user.
 * onActivityCreated requests page 1. Pulling down reloads page 1, and reaching the last row
 * requests the page after the last one received. Every request goes through the one shared
 * handler. It replays a cached first page when a request starts, stores the newest response in
 * dongTai, and fills dongTaiLists, the list the adapter shows.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.dongtai.fragment;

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
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.DongTai;
import com.dorvevan.dayi.bean.entity.wode.DongTaiList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.haoyou.adapter.HaoYouDongTaiAdapter;
import com.dorvevan.dayi.modules.weibo.WeiBoZhengWenActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.Header;

/**
 * 微博动态的Fragment
 */
public class WeiBoDongTaiFragment extends DaYiFragment implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>,
        PullToRefreshBase.OnLastItemVisibleListener {

    private WoDe woDe;
    /**
     * Shared by page-1 loads, refreshes and next-page loads, so every result lands in the same
     * list.
     */
    private DaYiHttpJsonResponseHandler<DongTai> handler = new DaYiHttpJsonResponseHandler<DongTai>() {

        @Override
        public void onStart() {
            // Before the network answers, cached bytes for this request URI are sent through the
            // success path as if they were a 200 reply, so the saved list shows at once; the
            // refresh spinner is then stopped.
            byte[] data = new NetWorkCacheDAO(getActivity())
                    .readCache(getRequestURI());
            if (NetWorkCacheDAO.isNotEmpty(data)) {
                this.sendSuccessMessage(200, getRequestHeaders(), data);
                refreshListView.onRefreshComplete();
            }
        }
        
        @Override
        public void onFinish() {
        	// Runs after success or failure, so the pull-to-refresh spinner never stays on.
        	refreshListView.onRefreshComplete();
        }

        @Override
        public synchronized void onSuccess(int statusCode, Header[] headers,
                String rawJsonResponse, DongTai response) {
            // Kept even when errorcode is not "0"; onLastItemVisible reads its pagenum and
            // totalnum to pick the next page.
            dongTai = response;
            if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
                // Page 1 means a fresh start: the old rows are dropped and the raw JSON is cached
                // under this URI for onStart to replay. Later pages only append.
                if (response.pagenum == 1) {
                    dongTaiLists.clear();
                    new NetWorkCacheDAO(getActivity()).writeCache(
                            getRequestURI(), rawJsonResponse.getBytes());
                }
                if (!response.list.isEmpty()) {
                    for (Iterator<DongTaiList> it = response.list.iterator(); it
                            .hasNext();) {
                        // Every incoming item gets type 0 before it reaches the adapter.
                        it.next().type = 0;
                    }
                    dongTaiLists.addAll(response.list);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers,
                Throwable throwable, String rawJsonData, DongTai errorResponse) {
            // A reply can arrive after the fragment is detached, when getActivity() returns null
            // and no toast can be shown.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), R.string.network_error,
                        Toast.LENGTH_SHORT).show();
            }
        }

    };

    /**
     * With no "uid" argument, getUid falls back to the logged-in user.
     */
    public final static Fragment getInstance() {
        Fragment fragment = new WeiBoDongTaiFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
    
    public final static Fragment getInstance(String uid){
    	WeiBoDongTaiFragment wdf = new WeiBoDongTaiFragment();
    	Bundle b = new Bundle();
    	b.putString("uid", uid);
    	wdf.setArguments(b);
    	return wdf;
    }

    private PullToRefreshListView refreshListView;
    private ListView lv_content;
    private HaoYouDongTaiAdapter adapter;
    private ArrayList<DongTaiList> dongTaiLists;
    private DongTai dongTai;
    private int page = 1;

    /**
     * A "uid" argument takes priority; otherwise the current user's id is used. Every request
     * calls this, so all pages use the same user.
     */
    private String getUid() {
        String uid = getArguments() != null ? getArguments().getString("uid") : null;
        return uid != null ? uid : User.getInstance().getUserId(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The view is built in code; lv_content is the inner ListView that later gets the adapter
        // and the click listener.
        refreshListView = new PullToRefreshListView(getActivity());
        lv_content = refreshListView.getRefreshableView();
        return refreshListView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EmptyViewFactory.addStubView(lv_content);
        lv_content.setVerticalScrollBarEnabled(false);
        lv_content.setDividerHeight(0);
        lv_content.setOnItemClickListener(this);

        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnLastItemVisibleListener(this);
    }
    
    

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already set lv_content by this point, so the adapter can be attached
        // before the first request goes out.
        woDe = new WoDeImpl(getActivity());

        dongTaiLists = new ArrayList<DongTaiList>();
        lv_content.setAdapter(adapter = new HaoYouDongTaiAdapter(getActivity(),
                dongTaiLists));
        woDe.dongTaiWB(getUid(), 1, handler);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (parent == lv_content) {
            // The click position is one higher than the adapter index, so subtracting one maps it
            // back; for example, position 1 reads item 0.
            DongTaiList weiBodt = adapter.getItem(position - 1);
            startActivity(new Intent(getActivity(), WeiBoZhengWenActivity.class)
                    .putExtra("data_userid", String.valueOf(weiBodt.userid))
                    .putExtra("data_weiboid", String.valueOf(weiBodt.newsid)));
            getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        
        // A pull always reloads page 1, and onSuccess then replaces the list instead of appending
        // to it.
        woDe.dongTaiWB(getUid(), 1, handler);
    }

    @Override
    public void onLastItemVisible() {
        // dongTai is null until the first reply, so reaching the end before then does nothing.
        // Example: 10 rows loaded, totalnum 25, pagenum 1 requests page 2. With 25 of 25 loaded, a
        // "no more data" toast is shown instead.
        if (dongTai != null) {
            if (dongTaiLists.size() < dongTai.totalnum) {
                woDe.dongTaiWB(getUid(),
                        dongTai.pagenum + 1, handler);
            } else {
                Toast.makeText(getActivity(), R.string.no_more_data,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

}

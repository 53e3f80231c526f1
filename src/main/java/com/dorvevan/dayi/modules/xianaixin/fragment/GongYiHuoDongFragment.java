/*
 * Lists charity events in a pull-to-refresh list, loading pages from the server and appending them
 * to one list given to the adapter. Pulling down requests page 1, which clears the list on
 * success. Reaching the last item requests pagenum+1 of the last reply until the list holds
 * totalnum items. The requestHandle field lets neither trigger start a request while the previous
 * one is unfinished. Tapping a row opens the event details with its activityid.
 */
package com.dorvevan.dayi.modules.xianaixin.fragment;

import android.content.Context;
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
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.xianaixin.GongYiHuoDongLieBiao;
import com.dorvevan.dayi.bean.entity.xianaixin.GongYiHuoDongList;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.xianaixin.HuoDongXiangQingActivity;
import com.dorvevan.dayi.modules.xianaixin.adapter.GongYiHuoDongAdapter;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.xianaixin.XianAiXin;
import com.dorvevan.dayi.network.xianaixin.XianAiXinImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GongYiHuoDongFragment extends DaYiFragment implements
                                                        AdapterView.OnItemClickListener,
                                                        PullToRefreshBase.OnLastItemVisibleListener,
                                                        PullToRefreshBase.OnRefreshListener<ListView> {
    private ListView            lv_gongyihuodong;
    private PullToRefreshListView refreshListView;
    /**
     * Last page reply received. onLastItemVisible does nothing while it is null, and otherwise
     * reads pagenum and totalnum from it.
     */
    private GongYiHuoDongLieBiao  gongYiHuoDongLieBiao;
    private List<GongYiHuoDongList> gongYiHuoDongLists;
    private XianAiXin             xianAiXin;
    /**
     * Handle of the latest list request; a new request starts only when this is null or finished.
     */
    private RequestHandle         requestHandle;
    private GongYiHuoDongAdapter   adapter;
    public GongYiHuoDongFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        refreshListView = new PullToRefreshListView(getActivity());
        return refreshListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lv_gongyihuodong = refreshListView.getRefreshableView();
        lv_gongyihuodong.setVerticalScrollBarEnabled(false);
        lv_gongyihuodong.setOnItemClickListener(this);
        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnLastItemVisibleListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        xianAiXin=new XianAiXinImpl(getActivity());
        // The list passed here is the one onSuccess clears and appends to before calling
        // notifyDataSetChanged.
        lv_gongyihuodong.setAdapter(adapter=new GongYiHuoDongAdapter(getActivity(),gongYiHuoDongLists=new ArrayList<GongYiHuoDongList>()));
        // The first page is requested with caching on, as the pull-down refresh does; next-page
        // requests pass false.
        requestHandle=xianAiXin.gongYiHuoDongLieBiao(1,new ResultResponseHandler(getActivity(),true));
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if(requestHandle==null||requestHandle.isFinished()) {
            requestHandle=xianAiXin.gongYiHuoDongLieBiao(1, new ResultResponseHandler(getActivity(), true));
        }
        // The refresh indicator is closed at once rather than when the reply arrives, so a pull
        // made while a request is running just closes it.
        refreshListView.onRefreshComplete();
    }

    @Override
    public void onLastItemVisible() {
        if(gongYiHuoDongLieBiao!=null){
            // For example, 20 items held with totalnum 35 and pagenum 2 requests page 3, while 35
            // items held shows the no-more-data toast.
            if(gongYiHuoDongLists.size()<gongYiHuoDongLieBiao.totalnum){
                if(requestHandle==null||requestHandle.isFinished()) {
                    requestHandle=xianAiXin.gongYiHuoDongLieBiao(gongYiHuoDongLieBiao.pagenum+1,new ResultResponseHandler(getActivity(), false));
                }
            }else {
                Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
            }
        }
        refreshListView.onRefreshComplete();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(parent==lv_gongyihuodong) {
            Intent intent=new Intent(getActivity(), HuoDongXiangQingActivity.class);
            Bundle bundle=new Bundle();
            // Header rows shift the list positions, so their count is subtracted to get the
            // adapter index.
            bundle.putInt("activityid", adapter.getItem(position - lv_gongyihuodong.getHeaderViewsCount()).activityid);
            intent.putExtras(bundle);
            startActivity(intent);
            getActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        }
    }

    private final class ResultResponseHandler extends GsonHttpResponseHandler<GongYiHuoDongLieBiao> {

        public ResultResponseHandler(Context context, boolean needCache) {
            super(context, GongYiHuoDongLieBiao.class, needCache);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, GongYiHuoDongLieBiao errorResponse) {
            throwable.printStackTrace();
            showMessage(getActivity(), R.string.network_error);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, GongYiHuoDongLieBiao response, boolean fromCache) {
            gongYiHuoDongLieBiao=response;
            if (response.errorcode.equals(String.valueOf(0))) {
                // A page-1 reply replaces the list, so a refresh drops rows loaded earlier; later
                // pages are appended.
                if(response.pagenum==1){gongYiHuoDongLists.clear();}
                // A page whose items are all already held is skipped, for example the same page
                // delivered twice. containsAll decides this through GongYiHuoDongList.equals.
                if (!response.list.isEmpty() && !gongYiHuoDongLists.containsAll(response.list)) {
                    gongYiHuoDongLists.addAll(response.list);
                }
                adapter.notifyDataSetChanged();
            } else {
                showMessage(getActivity(), response.message);
            }
        }
    }
}

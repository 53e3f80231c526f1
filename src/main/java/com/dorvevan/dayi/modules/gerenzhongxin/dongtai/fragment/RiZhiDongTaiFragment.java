/*
 * Paged pull-to-refresh list of log dynamics, fetched through WoDe.dongTaiRiZhi into dongTaiLists,
 * the list the HaoYouDongTaiAdapter shows. Each request goes to the shared handler. Its onStart
 * replays a cached reply for the same request URI, and its onSuccess clears the list on page 1,
 * stores that page's raw JSON as the cache, stamps every item with type 1 and appends the items.
 * The latest reply, kept in dongTai, drives paging in onLastItemVisible. The view is built in
 * onCreateView, the listeners are set in onViewCreated, and the data and first request are created
 * in onActivityCreated.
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
import com.dorvevan.dayi.modules.rizhi.RiZhiXiangQingActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * Paged list of the log dynamics of the user in the "uid" argument, or of the current user when
 * there is none. Page 1 is cached and shown from the cache before the network reply arrives.
 */
public class RiZhiDongTaiFragment extends DaYiFragment implements AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<ListView>, PullToRefreshBase.OnLastItemVisibleListener{

	private ListView lv_content;
	
	private HaoYouDongTaiAdapter adapter;
	
	private PullToRefreshListView refreshListView;
	
	private DaYiHttpJsonResponseHandler<DongTai> handler = new DaYiHttpJsonResponseHandler<DongTai>() {

		@Override
		public void onFinish() {
			refreshListView.onRefreshComplete();
		}

		@Override
		public void onStart() {
			// 读取缓存
			NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
			// The cache is keyed by request URI, so a hit needs a URI matching an earlier stored
			// reply.
			byte[] data = dao.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(data)) {
				// Sends the cached bytes through the normal success path with status 200, so
				// onSuccess parses and shows them before the network reply arrives. When that
				// reply is page 1, it clears the cached rows and replaces them.
				sendSuccessMessage(200, getRequestHeaders(), data);
				refreshListView.onRefreshComplete();
			}
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse,
				DongTai response) {
			// Stored even when errorcode is not "0", so paging reads pagenum and totalnum from the
			// newest reply of any kind.
			dongTai = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				if (response.pagenum == 1) {
					dongTaiLists.clear();
					
					// 第一次加载保存缓存
					NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
					// Only page 1 replies are written, under the same URI that onStart reads.
					dao.writeCache(getRequestURI(), rawJsonResponse.getBytes());
				}
				if (!response.list.isEmpty()) {
					
					for (DongTaiList list : response.list) {
						// Marks each item as a log entry for the adapter, a class also used by the
						// suishoupai list, which sets 2.
						list.type = 1;
					}
					
					dongTaiLists.addAll(response.list);
					adapter.notifyDataSetChanged();
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, DongTai errorResponse) {
			showMessage(getActivity(), R.string.network_error);
		}
	};
	
	private ArrayList<DongTaiList> dongTaiLists;
	
	private WoDe woDe;
	
	private int page = 1;
	
	private DongTai dongTai;
	
	
	public static final Fragment getInstance() {
		RiZhiDongTaiFragment f = new RiZhiDongTaiFragment();
		f.setArguments(new Bundle());
		return f;
	}
	
	public static final Fragment getInstance(String uid) {
		RiZhiDongTaiFragment f = new RiZhiDongTaiFragment();
		Bundle args = new Bundle();
		args.putString("uid", uid);
		f.setArguments(args);
		return f;
	}
	
	private String getUid() {
		// Arguments are absent when the fragment is built with its constructor instead of
		// getInstance; a missing or null uid falls back to the logged-in user's id.
		String uid = getArguments() != null ? getArguments().getString("uid") : null;
		return uid != null ? uid : User.getInstance().getUserId(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The pull-to-refresh view is created in code rather than inflated, and its inner ListView
		// holds the rows.
		refreshListView = new PullToRefreshListView(getActivity());
		lv_content = refreshListView.getRefreshableView();
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		EmptyViewFactory.addStubView(lv_content);		
		lv_content.setDividerHeight(0);
		lv_content.setVerticalScrollBarEnabled(false);
		lv_content.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		woDe = new WoDeImpl(getActivity());
		
		dongTaiLists = new ArrayList<>();
		// The list and adapter must exist before the first request, because the handler writes
		// into dongTaiLists and notifies adapter.
		lv_content.setAdapter(adapter = new HaoYouDongTaiAdapter(getActivity(), dongTaiLists));
		woDe.dongTaiRiZhi(getUid(), 1, handler);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == lv_content) {
			// The position is reduced by one before indexing the adapter, so the first row after
			// one leading list row maps to item 0.
			DongTaiList riZhidt = adapter.getItem(position - 1);
			startActivity(new Intent(getActivity(), RiZhiXiangQingActivity.class)
				.putExtra("id", String.valueOf(riZhidt.newsid)).putExtra("uid", riZhidt.userid));
			getActivity().overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Page 1 replaces the list when it arrives and also rewrites the cache.
		woDe.dongTaiRiZhi(getUid(), 1, handler);
	}
	
	
	@Override
	public void onLastItemVisible() {
		// Does nothing until a first reply has set dongTai.
		if (dongTai != null) {
			// Example: totalnum 23 with 20 items loaded after page 2 requests page 3; once all 23
			// are loaded, the no-more-data toast shows instead.
			if (dongTaiLists.size() < dongTai.totalnum) {// 已加载条数小于总条数时加载下一页
				woDe.dongTaiRiZhi(getUid(), dongTai.pagenum + 1, handler);
			}else{
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}
}

/*
 * Shows a pull-to-refresh list of topics loaded page by page through SuiShouPai.zhuanTiLieBiao,
 * and one shared handler receives every page. Page 1 is requested once the activity exists and
 * again on each pull-down. Reaching the last item asks for pagenum + 1 while data holds fewer than
 * totalnum entries. Before each request the handler replays any cached body for the same request
 * URI as a 200 success. Each successful page-1 response overwrites that cache. Tapping a topic
 * opens ZhuanTiListActivity with the topic as the "data" extra.
 */
package com.dorvevan.dayi.modules.suishoupai.zhuanti;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.ZhuanTi;
import com.dorvevan.dayi.bean.entity.suishoupai.ZhuanTiLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.network.suishoupai.SuiShouPai;
import com.dorvevan.dayi.network.suishoupai.SuiShouPaiImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;

import org.apache.http.Header;

public class Fragment_ZhuanTi extends DaYiFragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener {

	private SuiShouPai suiShouPai;

	private PullToRefreshListView refreshListView;
	private ListView lv_content;

	private ArrayList<ZhuanTi> data;
	private ZhuanTiListAdapter adapter;
	private ZhuanTiLieBiao zhuanTiLieBiao;
	private boolean loadingNextPage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The wrapper is built in code rather than inflated, and it is kept in a field because
		// onViewCreated and the handler's onFinish both use it.
		return refreshListView = new PullToRefreshListView(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The inner ListView gets the adapter, the click listener and the empty views; the wrapper
		// only handles refresh and scrolling.
		lv_content = refreshListView.getRefreshableView();
		lv_content.setVerticalScrollBarEnabled(false);
		lv_content.setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		refreshListView.setOnScrollListener(new PauseOnScrollListener(
				ImageLoader.getInstance(), true, false));
		EmptyViewFactory.addLoadPb(lv_content);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		suiShouPai = new SuiShouPaiImpl(getActivity());
		data = new ArrayList<ZhuanTi>();
		adapter = new ZhuanTiListAdapter(getActivity(), data);
		lv_content.setAdapter(adapter);
		// The adapter must be attached before the first request, since the handler fills data in
		// place and calls notifyDataSetChanged on it.
		suiShouPai.zhuanTiLieBiao(1, handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == lv_content) {
			// Positions include header views, so they are shifted to an index in data; with one
			// header, position 3 maps to item 2.
			ZhuanTi item = adapter.getItem(position
					- lv_content.getHeaderViewsCount());
			startActivity(new Intent(getActivity(), ZhuanTiListActivity.class)
					.putExtra("data", item));
			getActivity().overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A refresh always asks for page 1; the handler clears data on a page-1 success, so the
		// list is replaced instead of appended.
		suiShouPai.zhuanTiLieBiao(1, handler);
	}

	@Override
	public void onLastItemVisible() {
		// This does nothing until some response has set zhuanTiLieBiao; onFailure never sets it.
		if (zhuanTiLieBiao != null) {
			// With totalnum 25 and 20 items loaded, the next page is requested; once the size
			// reaches totalnum, a toast appears instead.
			if (data.size() < zhuanTiLieBiao.totalnum) {
				// The last-item callback can fire again before the response comes; the flag blocks
				// a second request until onFinish clears it.
				if (loadingNextPage) {
					return;
				}
				loadingNextPage = true;
				suiShouPai.zhuanTiLieBiao(zhuanTiLieBiao.pagenum + 1, handler);
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	private DaYiHttpJsonResponseHandler<ZhuanTiLieBiao> handler = new DaYiHttpJsonResponseHandler<ZhuanTiLieBiao>() {

		@Override
		public void onFinish() {
			// onFinish is used for both outcomes to stop the refresh animation and release the
			// paging guard.
			refreshListView.onRefreshComplete();
			loadingNextPage = false;
		};

		@Override
		public void onStart() {
			NetWorkCacheDAO netWorkCacheDAO = new NetWorkCacheDAO(getActivity());
			byte[] readCache = netWorkCacheDAO.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(readCache)) {
				sendSuccessMessage(200, getRequestHeaders(), readCache);
			}
		}

		public synchronized void onSuccess(int statusCode,
				Header[] headers, String rawJsonResponse,
				ZhuanTiLieBiao response) {
			// The response is stored before errorcode is checked, so an error response's pagenum
			// and totalnum also drive paging.
			zhuanTiLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// The cached replay from onStart and the live page 1 both clear first, so page 1
				// never appears twice.
				if (response.pagenum == 1) {
					data.clear();
					NetWorkCacheDAO netWorkCacheDAO = new NetWorkCacheDAO(
							getActivity());
					netWorkCacheDAO.writeCache(getRequestURI(),
							rawJsonResponse.getBytes());
				}
				data.addAll(response.list);
				adapter.notifyDataSetChanged();
				EmptyViewFactory.addTextView(lv_content, "暂无随手拍专题");
			} else {
				EmptyViewFactory.addTextView(lv_content, "暂无随手拍专题");
				showMessage(getActivity(), R.string.load_data_failure);
			}
		};

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				ZhuanTiLieBiao errorResponse) {
			// Once the fragment is detached, getString would throw, so a late failure is dropped.
			if (getActivity() == null) {
				return;
			}
			EmptyViewFactory.addTextView(lv_content,
					getString(R.string.network_error));
		};
	};
}

/*
 * Shows a paged, pull-to-refresh list of FaBuDeTieZi items for the current user, and opens
 * TieZiXiangQingActivity for a tapped row. Every request goes through WoDe.faBuDeTieZi with a page
 * number and comes back to one shared handler. That handler merges each page into faBuDeTieZis,
 * which the adapter shows, and keeps the last FaBuTieZiList so the next page number and the total
 * count are known. Page 1 is cached by request URI: cached bytes are replayed as a success before
 * the network answers, and a fresh page 1 overwrites the cache.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodequanzi;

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
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.FaBuDeTieZi;
import com.dorvevan.dayi.bean.entity.wode.FaBuTieZiList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.gerenzhongxin.adapter.FaBuTieZiAdapter;
import com.dorvevan.dayi.modules.yiyouquan.quanzi.TieZiXiangQingActivity;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class FaBuTieZiFragment extends DaYiFragment implements PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener, AdapterView.OnItemClickListener {

	private PullToRefreshListView refreshListView;
	private ListView lv_fabutiezi;
	private FaBuTieZiAdapter adapter;
	private WoDe woDe;
	/**
	 * Created in onActivityCreated and handed to the adapter; onSuccess clears and appends to this
	 * same list, then calls notifyDataSetChanged.
	 */
	private ArrayList<FaBuDeTieZi> faBuDeTieZis;
	/**
	 * Last response received, or null before the first one; onLastItemVisible reads its pagenum
	 * and totalnum to decide whether another page exists.
	 */
	private FaBuTieZiList faBuTieZiList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The pull-to-refresh wrapper is the fragment's whole view; onViewCreated takes the inner
		// ListView from it.
		return refreshListView = new PullToRefreshListView(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lv_fabutiezi = refreshListView.getRefreshableView();
		lv_fabutiezi.setVerticalScrollBarEnabled(false);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
		lv_fabutiezi.setOnItemClickListener(this);
		EmptyViewFactory.addTextView(lv_fabutiezi, "您尚未发布过帖子");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		woDe = new WoDeImpl(getActivity());
		lv_fabutiezi.setAdapter(adapter = new FaBuTieZiAdapter(getActivity(),
				faBuDeTieZis = new ArrayList<FaBuDeTieZi>()));
		// The first load always asks for page 1.
		woDe.faBuDeTieZi(User.getInstance().getUserId(getActivity()), 1, handler);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull reloads page 1; onSuccess clears the list on a page-1 response, so the refresh
		// replaces the rows instead of appending.
		woDe.faBuDeTieZi(User.getInstance().getUserId(getActivity()), 1, handler);
	}

	@Override
	public void onLastItemVisible() {
		// Nothing happens until a response has been stored. Example: 20 rows held, totalnum 25,
		// stored pagenum 2 leads to a request for page 3; with 25 of 25 held, a toast is shown
		// instead.
		if (faBuTieZiList != null) {
			if (faBuDeTieZis.size() < faBuTieZiList.totalnum) {
				woDe.faBuDeTieZi(User.getInstance().getUserId(getActivity()),
						faBuTieZiList.pagenum + 1, handler);
			} else {
				Toast.makeText(getActivity(),
						R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * One handler serves every request of this fragment, for page 1 and for later pages alike.
	 */
	private DaYiHttpJsonResponseHandler<FaBuTieZiList> handler = new DaYiHttpJsonResponseHandler<FaBuTieZiList>() {

		@Override
		public void onStart() {
			NetWorkCacheDAO netWorkCacheDAO=new NetWorkCacheDAO(FaBuTieZiFragment.this.getActivity());
			byte[]result=netWorkCacheDAO.readCache(getRequestURI());
			if(NetWorkCacheDAO.isNotEmpty(result)){
				// Feeds the cached body through the normal success path, so onSuccess fills the
				// list before the network reply; a later page-1 reply clears and refills it.
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), result);
				// The refresh indicator is ended at once because cached content is already on
				// screen.
				FaBuTieZiFragment.this.refreshListView.onRefreshComplete();
			}
		}

		@Override
		public synchronized void onSuccess(int i, Header[] headers, String rawJsonResponse, FaBuTieZiList faBuTieZiList) {
			// Stored even when errorcode is not "0", so the next-page check uses this response's
			// pagenum and totalnum.
			FaBuTieZiFragment.this.faBuTieZiList=faBuTieZiList;
			// Only errorcode "0" changes the list; any other code leaves both the list and the
			// cache untouched.
			if (TextUtils.equals(faBuTieZiList.errorcode, String.valueOf(0))) {
				if (faBuTieZiList.pagenum == 1) {
					// A page-1 response replaces the whole list, and its raw JSON becomes the
					// cache entry that onStart reads.
					faBuDeTieZis.clear();
					NetWorkCacheDAO netWorkCacheDAO=new NetWorkCacheDAO(FaBuTieZiFragment.this.getActivity());
					netWorkCacheDAO.writeCache(getRequestURI(),rawJsonResponse.getBytes());
				}
                if (!faBuTieZiList.list.isEmpty()) {
					faBuDeTieZis.addAll(faBuTieZiList.list);
				}
				adapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onFailure(int i, Header[] headers, Throwable throwable, String errorResponse,
				FaBuTieZiList faBuTieZiList) {

		}

	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == lv_fabutiezi) {
			// ListView positions count header views but the adapter does not; with one header,
			// position 1 is adapter item 0.
			FaBuDeTieZi faBuDeTieZi = adapter.getItem(position - lv_fabutiezi.getHeaderViewsCount());
			Bundle bundle = new Bundle();
			// The item's pid is passed under the key "tid".
			bundle.putInt("tid",  faBuDeTieZi.pid);
			startActivity(new Intent(getActivity(), TieZiXiangQingActivity.class)
				.putExtras(bundle));
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}
}

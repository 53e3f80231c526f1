/*
 * Shows a paged, pull-to-refresh staggered grid of photo posts for one list category, taken from
 * the fragment's "type" argument. The first page is requested once the activity exists. The shared
 * handler first replays any cached bytes for the request URI, then appends each server page to the
 * list that the adapter also holds. Pulling down reloads page 1, and reaching the last item asks
 * for the next page. A request is not started while an earlier one is still running, except the
 * reload after a detail screen returns.
 */
package com.dorvevan.dayi.modules.suishoupai.guangchang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.etsy.android.grid.StaggeredGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.TuPianLieBiao;
import com.dorvevan.dayi.bean.entity.suishoupai.WoGuanZhuDeLieBiao;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPaiXiangQing;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.suishoupai.SuiShouPai;
import com.dorvevan.dayi.network.suishoupai.SuiShouPaiImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;
import com.dorvevan.dayi.utils.view.PullToRefreshStaggeredGridView;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class Fragment_GuangChang2 extends DaYiFragment implements AdapterView.OnItemClickListener,
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<StaggeredGridView> {
	private StaggeredGridView gridView;
	private SuiShouPai suiShouPai;
	private PullToRefreshStaggeredGridView refreshStaggeredGridView;
	private GuangChangAdapter adapter;
	/**
	 * Same list instance the adapter displays, so changing it here and calling
	 * notifyDataSetChanged updates the grid.
	 */
	private ArrayList<TuPianLieBiao> data;
	/**
	 * Last response handled; its pagenum and totalnum decide whether, and which, next page to
	 * fetch.
	 */
	private WoGuanZhuDeLieBiao guanZhuDeLieBiao;
	/**
	 * Handle of the latest request, checked so refresh and paging do not start a second load while
	 * one is unfinished.
	 */
	private RequestHandle requestHandle;

	private DaYiHttpJsonResponseHandler<WoGuanZhuDeLieBiao> handler = new DaYiHttpJsonResponseHandler<WoGuanZhuDeLieBiao>() {
		@SuppressWarnings("deprecation")
		@Override
		public void onStart() {
			// Before the network answers, cached bytes stored under the same request URI are
			// passed to sendSuccessMessage as a 200 reply, so the grid can fill from the last
			// saved page 1.
			byte[] cache = new NetWorkCacheDAO(getActivity())
					.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cache))
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(),
						cache);
		}

		@Override
		public void onFinish() {
			// Ends the pull-to-refresh indicator after each request, whether it succeeded or
			// failed.
			refreshStaggeredGridView.onRefreshComplete();
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, WoGuanZhuDeLieBiao response) {
			// The reply may arrive after the fragment has left its activity; without an activity
			// there is nothing to update.
			if (getActivity() == null) {
				return;
			}
			guanZhuDeLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page 1 replaces the list instead of extending it, so a cached page 1 followed by
				// the network page 1 is not shown twice. Only page 1 is written back to the cache.
				if (response.pagenum == 1) {
					data.clear();
					new NetWorkCacheDAO(getActivity()).writeCache(
							getRequestURI(), rawJsonResponse.getBytes());
				}
				data.addAll(response.list);
				adapter.notifyDataSetChanged();
				// The empty-state text is set on success too, so it only appears when the list
				// ends up empty.
				EmptyViewFactory.addTextView(gridView,"暂无随手拍广场数据");
			} else {
				EmptyViewFactory.addTextView(gridView,"暂无随手拍广场数据");
				Toast.makeText(getActivity(), response.message,
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WoGuanZhuDeLieBiao errorResponse) {
			if (getActivity() == null) {
				return;
			}
			EmptyViewFactory.addTextView(gridView,
					getString(R.string.network_error));
		}
	};

	/**
	 * Stores the enum's int under "type"; every later request reads it back from the arguments.
	 */
	public static final Fragment getInstance(Type type) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type.type);
		Fragment fragment = new Fragment_GuangChang2();
		fragment.setArguments(bundle);
		return fragment;
	}

	public Fragment_GuangChang2() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_main2, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshStaggeredGridView = (PullToRefreshStaggeredGridView) view
				.findViewById(R.id.staggeredGridView1);
		// The inner grid is what gets the adapter, the item clicks and the empty-state views; the
		// wrapper only handles pulling and the last-item event.
		gridView = refreshStaggeredGridView.getRefreshableView();
		EmptyViewFactory.addLoadPb(gridView);
		gridView.setOnItemClickListener(this);
		refreshStaggeredGridView.setOnLastItemVisibleListener(this);
		refreshStaggeredGridView.setOnRefreshListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		suiShouPai = new SuiShouPaiImpl(getActivity());// 随手拍对象
		// The adapter and list are created here, before the first request, because the handler's
		// callbacks write into both.
		gridView.setAdapter(adapter = new GuangChangAdapter(getActivity(),
				data = new ArrayList<TuPianLieBiao>(), suiShouPai));
		requestHandle = suiShouPai.guangChangWoGuanZhuDeLieBiao(User
				.getInstance().getUserId(getActivity()), getArguments().getInt(
				"type"), null, 1, handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == gridView) {
			TuPianLieBiao tPianLieBiao = adapter.getItem(position);
			startActivity(new Intent(getActivity(),
					Activity_SuiShouPaiXiangQing.class).putExtra("picid",
					String.valueOf(tPianLieBiao.picid)).putExtra("uid",
					String.valueOf(tPianLieBiao.uid)));
			getActivity().overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}

	@Override
	public synchronized void onLastItemVisible() {
		if (guanZhuDeLieBiao != null) {
			if (data.size() < guanZhuDeLieBiao.totalnum) {
				if (requestHandle == null || requestHandle.isFinished()) {
					// Asks for the page after the last one received. For example, with totalnum
					// 45, 20 items loaded and pagenum 1, this requests page 2; once 45 are loaded
					// a toast says there is no more data.
					requestHandle = suiShouPai.guangChangWoGuanZhuDeLieBiao(
							User.getInstance().getUserId(getActivity()),
							getArguments().getInt("type"), null,
							guanZhuDeLieBiao.pagenum + 1, handler);
				}
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {
		if (requestHandle == null || requestHandle.isFinished())
			requestHandle = suiShouPai.guangChangWoGuanZhuDeLieBiao(User
					.getInstance().getUserId(getActivity()), getArguments()
					.getInt("type"), null, 1, handler);
		else
			refreshView.onRefreshComplete();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// A successful result from a started activity reloads page 1 without checking for a
			// request already in flight.
			requestHandle = suiShouPai.guangChangWoGuanZhuDeLieBiao(User
					.getInstance().getUserId(getActivity()), getArguments()
					.getInt("type"), null, 1, handler);
		}
	}

}

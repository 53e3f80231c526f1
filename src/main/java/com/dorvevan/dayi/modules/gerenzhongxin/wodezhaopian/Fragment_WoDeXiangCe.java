/*
 * Shows one user's photo albums in a pull-to-refresh grid, fetched page by page through
 * WoDe.woDeXiangCeLieBiao. The uid comes from the fragment arguments and falls back to the
 * signed-in user's id. onViewCreated finds the views and registers the listeners,
 * onActivityCreated builds the list and AlbumAdapter and asks for page 1, and getPhotosHandler
 * then fills the shared list and refreshes the adapter. Pull-to-refresh asks for page 1 again, and
 * reaching the last item asks for the next page. Tapping an album opens Activity_XiangCeXiangQing
 * for it.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCe;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeList;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * @describe 我的相册
 *
 */
public class Fragment_WoDeXiangCe extends DaYiFragment implements AlbumAdapter.ImgClick,
		PullToRefreshBase.OnRefreshListener<GridView>, PullToRefreshBase.OnLastItemVisibleListener {

	private PullToRefreshGridView refreshGridView;
	private GridView gridView;
	/**
	 * The single list that the adapter reads; pages are appended to it, and it is cleared when
	 * page 1 arrives.
	 */
	private List<WoDeXiangCeList> list;
	private AlbumAdapter albumAdapter;
	private TextView totalnum;
	private WoDe woDe;
	/**
	 * Latest page response; its pagenum and totalnum decide whether there is a next page and which
	 * page to ask for.
	 */
	private WoDeXiangCe woDeXiangCe;
	private WoDeXiangCeList woDeXiangCeList;
	/**
	 * Set while a next-page request is in flight so repeated last-item events do not send
	 * duplicates, and cleared in onFinish.
	 */
	private boolean loadingMore;
	private DaYiHttpJsonResponseHandler<WoDeXiangCe> getPhotosHandler = new DaYiHttpJsonResponseHandler<WoDeXiangCe>() {
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, WoDeXiangCe response) {
			// Stored even when errorcode is not "0", so the next page number is worked out from
			// whatever the server returned last.
			woDeXiangCe = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page 1 comes from the first load or from a pull refresh, so it replaces the list
				// instead of adding to it.
				if (response.pagenum == 1) {
					list.clear();
				}
				totalnum.setText("相册专辑(共" + response.totalnum + "个)");
				if (!response.list.isEmpty()) {
					list.addAll(response.list);
				}
				// The existing adapter over the same list is notified after each successful page.
				albumAdapter.setImgClick(Fragment_WoDeXiangCe.this);
				albumAdapter.notifyDataSetChanged();
			}

		};

		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WoDeXiangCe errorResponse) {
			// A failed request only prints the stack trace; the list and the total text keep their
			// last values.
			throwable.printStackTrace();
		};

		public void onFinish() {
			// Runs after success and after failure alike, so the refresh indicator always stops
			// and paging is unlocked again.
			refreshGridView.onRefreshComplete();
			loadingMore = false;
		};

	};

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshGridView = (PullToRefreshGridView) view
				.findViewById(R.id.gv_ablum);
		totalnum = (TextView) view.findViewById(R.id.totalnum);
		// Placeholder until the first response arrives, so onLastItemVisible has a non-null object
		// to read.
		woDeXiangCe = new WoDeXiangCe();
		gridView = refreshGridView.getRefreshableView();
		refreshGridView.setOnRefreshListener(this);
		refreshGridView.setOnLastItemVisibleListener(this);
	}

	/**
	 * Puts the uid in the arguments, which every request reads; if the key is absent, requests use
	 * the current user's id.
	 */
	public static final Fragment getInstance(String uid) {
		Bundle bundle = new Bundle();
		bundle.putString("uid", uid);
		Fragment fragment = new Fragment_WoDeXiangCe();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// woDe, list and the adapter are created here, after onViewCreated, and onRefresh and
		// onLastItemVisible depend on them.
		woDe = new WoDeImpl(getActivity());
		list = new ArrayList<WoDeXiangCeList>();
		albumAdapter = new AlbumAdapter(getActivity(), list);
		gridView.setAdapter(albumAdapter);
		woDe.woDeXiangCeLieBiao(getArguments().getString("uid",
				User.getInstance().getUserId(getActivity())), 1,
				getPhotosHandler);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_gerenzhongxin_wodexiangce,
				container, false);
	}

	/**
	 * @param woDeXiangCeList
	 *            点击的相册
	 */
	@Override
	public void imgClick(WoDeXiangCeList woDeXiangCeList) {
		// Only the album's photoAlbumid is passed on to the detail screen.
		startActivity(new Intent(getActivity(), Activity_XiangCeXiangQing.class)
				.putExtra("photoAlbumid", woDeXiangCeList.photoAlbumid));
	}

	@Override
	public void onLastItemVisible() {
		// Loads more only while fewer albums are held than the server total; e.g. totalnum 25 with
		// 20 loaded after page 2 requests page 3, and at 25 it stops.
		if (!loadingMore && woDeXiangCe != null && list.size() < woDeXiangCe.totalnum) {
			loadingMore = true;
			woDe.woDeXiangCeLieBiao(
					getArguments().getString("uid",
							User.getInstance().getUserId(getActivity())),
					woDeXiangCe.pagenum + 1, getPhotosHandler);
		}

	}

	@Override
	public void onRefresh(PullToRefreshBase<GridView> refreshView) {
		// Refresh does not check or set loadingMore, so it can run while a next-page request is
		// still pending.
		woDe.woDeXiangCeLieBiao(getArguments().getString("uid",
				User.getInstance().getUserId(getActivity())), 1,
				getPhotosHandler);
	}
}

/*
 * Shows a paged, pull-to-refresh list of one user's photo albums; the uid comes from the fragment
 * arguments. onActivityCreated binds an adapter to the shared list and asks for page 1. The single
 * getPhotosHandler first replays any cached body from NetWorkCacheDAO, then on success either
 * replaces the list (page 1) or appends to it (later pages) and updates the count header. Reaching
 * the last row asks for pagenum + 1 while loadingMore is false. Pulling down, or a RESULT_OK
 * return from an album screen opened with request 137, reloads page 1.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCe;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class Fragment_WoDeXiangCe2 extends DaYiFragment
		implements AlbumAdapter2.ImgClick, PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener {

	private WoDe woDe;
	private ListView listView;
	private PullToRefreshListView refreshListView;
	/**
	 * Last reply received, kept even when its errorcode is not 0; its pagenum and totalnum drive
	 * load-more.
	 */
	private WoDeXiangCe woDeXiangCe;
	/**
	 * Same instance as the adapter's data, so it is changed only in place (clear/addAll) and then
	 * followed by notifyDataSetChanged.
	 */
	private List<WoDeXiangCeList> list;
	private AlbumAdapter2 albumAdapter;
	private TextView totalnum;
	/**
	 * True from a load-more request until onFinish, so repeated last-item events don't send the
	 * same page twice.
	 */
	private boolean loadingMore;

	/**
	 * uid is stored in the arguments; every request reads it back with the current user's id as
	 * the fallback when it is absent or null.
	 */
	public final static Fragment getInstance(String uid) {
		Fragment fragment = new Fragment_WoDeXiangCe2();
		Bundle bundle = new Bundle();
		bundle.putString("uid", uid);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		refreshListView = new PullToRefreshListView(getActivity());
		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		listView = refreshListView.getRefreshableView();
		listView.setBackgroundColor(getResources().getColor(R.color.result_text));
		listView.setVerticalScrollBarEnabled(false);
		listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
		// Both header views are added with isSelectable false, so taps on them are not treated as
		// item clicks.
		listView.addHeaderView(
				LayoutInflater.from(getActivity()).inflate(R.layout.totalnum,
						listView, false), null, false);
		ImageView iv_line = new ImageView(getActivity());
		iv_line.setImageResource(R.drawable.haoyou_line3);
		iv_line.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iv_line.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		listView.addHeaderView(iv_line, null, false);
		// Looked up inside the inflated header; it stays hidden until the first successful reply
		// sets its text.
		totalnum = (TextView) listView.findViewById(R.id.totalnum);
		totalnum.setVisibility(View.GONE);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		woDe = new WoDeImpl(getActivity());
		// The request is sent only after the adapter and list exist, because the handler's
		// onSuccess writes into both.
		listView.setAdapter(albumAdapter = new AlbumAdapter2(getActivity(), list = new ArrayList<WoDeXiangCeList>()));
		albumAdapter.setImgClick(this);
		woDe.woDeXiangCeLieBiao(getArguments().getString("uid", User.getInstance().getUserId(getActivity())), 1,
				getPhotosHandler);

	}

	@Override
	public void imgClick(final WoDeXiangCeList woDeXiangCeList) {
		// Empty album: the owner opens Activity_XinJianXiangCe_XiangQing and anyone else only gets
		// a toast. A non-empty album opens Activity_XiangCeXiangQing. Both screens use request
		// 137, whose RESULT_OK reloads page 1.
		if (woDeXiangCeList.picnum == 0) {
			if (TextUtils.equals(getArguments().getString("uid", User.getInstance().getUserId(getActivity())),
					User.getInstance().getUserId(getActivity()))) {
				Intent intent = new Intent(getActivity(), Activity_XinJianXiangCe_XiangQing.class)
						.putExtra("photoAlbumid", woDeXiangCeList.photoAlbumid)
						.putExtra("title", woDeXiangCeList.photoAlbumName);
				startActivityForResult(intent, 137);
			} else {
				Toast.makeText(getActivity(), "此相册暂无照片", Toast.LENGTH_SHORT).show();

			}

		} else {
			Intent intent = new Intent(getActivity(), Activity_XiangCeXiangQing.class)
					.putExtra("photoAlbumid", woDeXiangCeList.photoAlbumid)
					.putExtra("title", woDeXiangCeList.photoAlbumName);
			startActivityForResult(intent, 137);
		}
		// Runs after every branch, including the toast one.
		TextHelper.showAnim(getActivity());
	}

	/**
	 * 加载更多的监听事件
	 */
	@Override
	public void onLastItemVisible() {

		// Skipped before the first reply (woDeXiangCe null) and while a page is loading. Example:
		// 20 rows loaded, totalnum 35 and pagenum 2 asks for page 3; with 35 rows loaded only the
		// no-more-data toast shows.
		if (woDeXiangCe != null && !loadingMore) {
			if (list.size() < woDeXiangCe.totalnum) {
				loadingMore = true;
				woDe.woDeXiangCeLieBiao(getArguments().getString("uid", User.getInstance().getUserId(getActivity())),
						woDeXiangCe.pagenum + 1, getPhotosHandler);
			} else {
				Toast.makeText(getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
			}

		}

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		woDe.woDeXiangCeLieBiao(getArguments().getString("uid", User.getInstance().getUserId(getActivity())), 1,
				getPhotosHandler);
	}

	/**
	 * One handler instance is shared by every request this fragment sends.
	 */
	private DaYiHttpJsonResponseHandler<WoDeXiangCe> getPhotosHandler = new DaYiHttpJsonResponseHandler<WoDeXiangCe>() {
		@Override
		public void onStart() {
			// A cached body for the same request URI is passed to sendSuccessMessage as a 200
			// reply, so saved data can fill the list before the network answers. The pull
			// indicator is closed right away.
			byte[] cache = new NetWorkCacheDAO(getActivity()).readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cache)) {
				this.sendSuccessMessage(200, getRequestHeaders(), cache);
			refreshListView.onRefreshComplete();
			}
		};

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse,
				WoDeXiangCe response) {
			woDeXiangCe = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Page 1 replaces the list and is the only page written to the cache; later pages
				// are appended, so the cache holds the first page only.
				if (response.pagenum == 1) {
					list.clear();
					new NetWorkCacheDAO(getActivity()).writeCache(getRequestURI(), rawJsonResponse.getBytes());
				}
				totalnum.setText("相册专辑(共" + response.totalnum + "个)");
				totalnum.setVisibility(View.VISIBLE);
				if (!response.list.isEmpty()) {
					list.addAll(response.list);
				}
				albumAdapter.notifyDataSetChanged();
			} else {
				// On a non-zero errorcode the list is left unchanged and the server message is
				// shown.
				showMessage(getActivity(), response.message);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				WoDeXiangCe errorResponse) {
			// Failures only log; the list keeps what it had, and loadingMore is cleared in
			// onFinish, not here.
			throwable.printStackTrace();
		}

		public void onFinish() {
			// Clearing the flag here re-enables load-more for the next last-item event.
			loadingMore = false;
			refreshListView.onRefreshComplete();
		};

	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK for request 137 reloads from page 1; other results and codes leave the
		// list as is.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 137:
				woDe.woDeXiangCeLieBiao(getArguments().getString("uid", User.getInstance().getUserId(getActivity())), 1,
						getPhotosHandler);
				break;

			default:
				break;
			}
		}
	}
}

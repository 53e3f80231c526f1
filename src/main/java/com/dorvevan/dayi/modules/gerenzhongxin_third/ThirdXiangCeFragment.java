/*
 * Shows a pull-to-refresh list of photo albums for the user id passed in the fragment arguments,
 * using the signed-in user's id when none was given. onCreateView builds the view, onViewCreated
 * styles and wires it, and onActivityCreated creates the list, adapter and first request, so the
 * list exists before the handler fills it. One shared handler serves the first load,
 * pull-to-refresh and the return from the album detail screen. It first replays any cached
 * response, then replaces the list with the server's albums and writes them back to the cache.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third;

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
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCe;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian.Activity_XiangCeXiangQing;
import com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian.AlbumAdapter2;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfo;
import com.dorvevan.dayi.network.dongtaiinfo.DongTaiInfoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

/**
 * 根据uid的相册
 */
public class ThirdXiangCeFragment extends DaYiFragment implements
		PullToRefreshBase.OnRefreshListener<ListView>,
		PullToRefreshBase.OnLastItemVisibleListener,
		AlbumAdapter2.ImgClick {

	/**
	 * The whole view hierarchy of this fragment; its inner ListView is taken out in onViewCreated.
	 */
	private PullToRefreshListView refreshListView;
	private ListView listView;

	private DongTaiInfo dongTaiInfo;

	/**
	 * Backing list shared with albumAdapter; each successful response clears and refills it in
	 * place, so the adapter stays bound to this same instance.
	 */
	private List<WoDeXiangCeList> list;
	private WoDeXiangCe woDeXiangCe;
	private AlbumAdapter2 albumAdapter;

	/**
	 * In-flight album request shared by all three triggers; onRefresh and onActivityResult start a
	 * new one only when this is null or finished, and onDestroyView cancels it.
	 */
	private RequestHandle requestHandle;

	/**
	 * Stores uid under "uid"; every request and intent below reads it back with the signed-in
	 * user's id as the default.
	 */
	public static final Fragment getInstance(String uid) {
		ThirdXiangCeFragment fragment = new ThirdXiangCeFragment();

		Bundle bundle = new Bundle();
		bundle.putString("uid", uid);

		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Created in code rather than inflated, so no layout resource is involved.
		refreshListView = new PullToRefreshListView(getActivity());

		return refreshListView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		listView = refreshListView.getRefreshableView();
		listView.setBackgroundColor(getResources().getColor(
				R.color.result_text));
		listView.setVerticalScrollBarEnabled(false);
		listView.setDivider(new ColorDrawable(Color.TRANSPARENT));

		refreshListView.setOnRefreshListener(this);
		refreshListView.setOnLastItemVisibleListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dongTaiInfo = new DongTaiInfoImpl(getActivity());

		// Builds the list and adapter before the first request is sent, so the handler always has
		// a list to fill.
		listView.setAdapter(albumAdapter = new AlbumAdapter2(getActivity(),
				list = new ArrayList<WoDeXiangCeList>()));
		
		albumAdapter.setImgClick(this);
		
		// The first id is the viewer and the second the album owner; with no uid argument both are
		// the viewer, so the viewer's own albums load.
		requestHandle = dongTaiInfo.thirdXiangCe(User
				.getInstance().getUserId(getActivity()), getArguments()
				.getString("uid", User.getInstance().getUserId(getActivity())),
				getPhotosHandler);
	}

	@Override
	public void onDestroyView() {
		// An unfinished request is cancelled when the view goes away, because its handler updates
		// refreshListView and the adapter.
		if (requestHandle != null && !requestHandle.isFinished()) {
			requestHandle.cancel(true);
		}
		super.onDestroyView();
	}

	/**
	 * Handler used by every request in this class, so cache replay, list refresh and cache writing
	 * behave the same whatever started the request.
	 */
	private DaYiHttpJsonResponseHandler<WoDeXiangCe> getPhotosHandler = new DaYiHttpJsonResponseHandler<WoDeXiangCe>() {
		@Override
		public void onStart() {
			// 先显示本地缓存
			NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
			// The cache key is the request URI, the same key writeCache uses on success, so a
			// stored body goes through onSuccess before the network reply arrives.
			byte[] cache = dao.readCache(this.getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cache)) {
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), cache);
				
				// Hides the refresh indicator as soon as cached data is on screen.
				refreshListView.onRefreshComplete();
			}
		};

		@Override
		public synchronized void onSuccess(int statusCode,
				org.apache.http.Header[] headers, String rawJsonResponse,
				WoDeXiangCe response) {
			woDeXiangCe = response;
			// Only an errorcode of "0" counts as success; any other code shows the server message
			// and leaves the current list as it was.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Replacing rather than appending keeps a cached replay followed by the network
				// reply from showing every album twice.
				list.clear();

				// 写入缓存
				NetWorkCacheDAO dao = new NetWorkCacheDAO(getActivity());
				// Only successful responses reach the cache, so a later replay never shows an
				// error reply.
				dao.writeCache(this.getRequestURI(), rawJsonResponse.getBytes());

				if (!response.list.isEmpty()) {
					list.addAll(response.list);
				}
				albumAdapter.notifyDataSetChanged();
			} else {
				showMessage(getActivity(), response.message);
			}
		};

		@Override
		public void onFailure(int statusCode,
				org.apache.http.Header[] headers, Throwable throwable,
				String rawJsonData, WoDeXiangCe errorResponse) {
			throwable.printStackTrace();
		};

		@Override
		public void onFinish() {
			// Runs after both success and failure, so the indicator always stops once the request
			// ends.
			refreshListView.onRefreshComplete();
		};
	};

	@Override
	public void onLastItemVisible() {

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull while a request is running starts nothing; that request's onFinish then stops the
		// indicator.
		if (requestHandle == null || requestHandle.isFinished()) {
			requestHandle = dongTaiInfo.thirdXiangCe(User
					.getInstance().getUserId(getActivity()), getArguments()
					.getString("uid", User.getInstance().getUserId(
							getActivity())), getPhotosHandler);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 137 is the request code used in imgClick.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 137:
				if (requestHandle == null || requestHandle.isFinished()) {
					requestHandle = dongTaiInfo.thirdXiangCe(User
							.getInstance().getUserId(getActivity()), getArguments()
							.getString("uid", User.getInstance().getUserId(
									getActivity())), getPhotosHandler);
				}

				break;

			default:
				break;
			}
		}
	}

	@Override
	public void imgClick(WoDeXiangCeList woDeXiangCeList) {
		// An empty album still opens when the shown user is the viewer, for example when no uid
		// argument was given. Viewers of someone else's empty album get a toast instead.
		if (woDeXiangCeList.picnum == 0) {
			if (TextUtils.equals(getArguments().getString("uid",
					User.getInstance().getUserId(getActivity())), User
					.getInstance().getUserId(getActivity()))) {
				Intent intent = new Intent(getActivity(),
						Activity_XiangCeXiangQing.class)
						.putExtra("photoAlbumid",
								woDeXiangCeList.photoAlbumid)
						.putExtra("title", woDeXiangCeList.photoAlbumName)
						.putExtra("turn_page", Page.OTHERXIANGCE)
						.putExtra(
								"photoAlbumuserid",
								getArguments().getString("uid",
										User.getInstance().getUserId(
												getActivity())));
				startActivityForResult(intent, 137);
			} else {
				Toast.makeText(getActivity(), "此相册暂无照片", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			// Same screen and extras as the owner branch above, used for any album with photos.
			Intent intent = new Intent(getActivity(),
					Activity_XiangCeXiangQing.class)
					.putExtra("photoAlbumid", woDeXiangCeList.photoAlbumid)
					.putExtra("title", woDeXiangCeList.photoAlbumName)
					.putExtra("turn_page", Page.OTHERXIANGCE)
					.putExtra(
							"photoAlbumuserid",
							getArguments().getString("uid",
									User.getInstance().getUserId(getActivity())));
			startActivityForResult(intent, 137);
		}
		
		// The transition animation runs after every click, including the toast case where no
		// screen opens.
		TextHelper.showAnim(getActivity());
	}
}

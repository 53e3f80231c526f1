/*
 * Shows one album's photos as always-expanded groups in a pull-to-refresh ExpandableListView, for
 * a given uid or, when none was passed, the current user. XiangQinghandler first replays a cached
 * body for the request URI. On success it stores the raw JSON in the cache, replaces the shared
 * TreeMap and expands every group. Tapping a photo hands the whole album, flattened in group
 * order, plus the tapped index to Activity_bianjitupian. Pulling down, or a RESULT_OK for requests
 * 130, 131 or 140, loads the album again, and a network failure closes the hosting activity.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeXiangQing;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeXiangQingList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class Fragment_XiangCeXiangQing2 extends DaYiFragment implements AlbumXiangQingAdapter2.ImgDetailClick,
ExpandableListView.OnGroupClickListener, PullToRefreshBase.OnRefreshListener<ExpandableListView> {

	private ExpandableListView listview;
	private PullToRefreshExpandableListView refreshExpandableListView;
	private WoDe woDe;
	private TreeMap<String, List<WoDeXiangCeXiangQingList>> map;
	private AlbumXiangQingAdapter2 adapter;
	private int photoalbumid;
	/**
	 * Null when built with the one-argument getInstance; each request then falls back to the
	 * current user's id, and the same null is passed on as uid to the photo screen.
	 */
	private String userid;

	public static final Fragment getInstance(int photoalbumId) {
		Fragment fragment = new Fragment_XiangCeXiangQing2();
		Bundle bundle = new Bundle();
		bundle.putInt("photoAlbumid", photoalbumId);
		fragment.setArguments(bundle);
		return fragment;

	}

	/**
	 * Used for another user's album; this uid is what the requests and the photo screen receive.
	 */
	public static final Fragment getInstance(int photoalbumId, String otheruserid) {
		Fragment fragment = new Fragment_XiangCeXiangQing2();
		Bundle bundle = new Bundle();
		bundle.putInt("photoAlbumid", photoalbumId);
		bundle.putString("uid", otheruserid);
		fragment.setArguments(bundle);
		return fragment;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return refreshExpandableListView = new PullToRefreshExpandableListView(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		listview = refreshExpandableListView.getRefreshableView();
		listview.setVerticalScrollBarEnabled(false);
		listview.setDivider(new ColorDrawable(Color.TRANSPARENT));
		// No expand indicator is drawn, since groups are kept open.
		listview.setGroupIndicator(null);
		listview.setOnGroupClickListener(this);
		refreshExpandableListView.setOnRefreshListener(this);
		// Called on the list before any data is loaded; after a successful reply addTextView is
		// called on it instead.
		EmptyViewFactory.addLoadPb(listview);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		woDe = new WoDeImpl(getActivity());
		listview.setAdapter(adapter = new AlbumXiangQingAdapter2(getActivity(), map = new TreeMap<String, List<WoDeXiangCeXiangQingList>>()));
		adapter.setImgDetailClick(this);
		photoalbumid = getArguments().getInt("photoAlbumid");
		userid = getArguments().getString("uid");
		// TextUtils.isEmpty treats null and "" alike, so both fall back to the current user.
		woDe.woDeXiangCeXiangQing(TextUtils.isEmpty(userid) ? User.getInstance().getUserId(getActivity()) : userid, photoalbumid, XiangQinghandler);

	}

	private DaYiHttpJsonResponseHandler<WoDeXiangCeXiangQing> XiangQinghandler = new DaYiHttpJsonResponseHandler<WoDeXiangCeXiangQing>() {
		
		@Override
		public void onStart() {
			System.out.println(getRequestURI().toString());
			byte [] cache = new NetWorkCacheDAO(getActivity()).readCache(getRequestURI());
			if(NetWorkCacheDAO.isNotEmpty(cache)){
				// Cached bytes go to sendSuccessMessage as HttpStatus.SC_OK, so the saved album
				// can show before the network reply. The pull indicator is closed right away.
				sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), cache);
				refreshExpandableListView.onRefreshComplete();
			}
		}
		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, WoDeXiangCeXiangQing response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Every successful reply is cached, not just a first page, since the whole album
				// comes in one response.
				new NetWorkCacheDAO(getActivity()).writeCache(getRequestURI(), rawJsonResponse.getBytes());
					// Clearing before putAll drops groups that the new reply no longer has.
					map.clear();
					map.putAll(response.list);
				adapter.notifyDataSetChanged();
				EmptyViewFactory.addTextView(listview, "暂无我的相册");
				// Runs once per group, using the adapter's count, so each group shows its photos
				// without a tap.
				for ( int i= 0;i<adapter.getGroupCount();i++) {
					listview.expandGroup(i);
				}
			}else {
				showMessage(getActivity(), response.message);
			}
		}
		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				WoDeXiangCeXiangQing errorResponse) {
			// Any failure shows the network error and finishes the hosting activity.
			showMessage(getActivity(), R.string.network_error);
			getActivity().finish();
		}
		@Override
		public void onFinish() {
			refreshExpandableListView.onRefreshComplete();
		}
	};


	@Override
	public void imgDetailClick(ImageView iv_gouxuan, WoDeXiangCeXiangQingList woDeXiangCeXiangQingList) {
		// Flattened in TreeMap key order, so index matches the order the photo screen receives.
		// Example: with groups of 3 and 2 photos, tapping the second photo of the second group
		// gives index 4. indexOf returns -1 if no item matches by equals.
		ArrayList<WoDeXiangCeXiangQingList> data = new ArrayList<WoDeXiangCeXiangQingList>();
		for (String key : map.keySet()) {
			data.addAll(map.get(key));
		}
		 int index = data.indexOf(woDeXiangCeXiangQingList);
		startActivityForResult(new Intent(getActivity(), Activity_bianjitupian.class)
				.putParcelableArrayListExtra("data", data)
				.putExtra("photoAlbumid", photoalbumid)
				.putExtra("index", index)
				.putExtra("uid", userid), 131);
		TextHelper.showAnim(getActivity());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 130:
			case 131:
			case 140:
				woDe.woDeXiangCeXiangQing(TextUtils.isEmpty(userid) ? User.getInstance().getUserId(getActivity()) : userid, photoalbumid, XiangQinghandler);

				break;
			}
			break;
		}
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// Returning true consumes the click, so a tap on a group header never collapses it.
		return true;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		woDe.woDeXiangCeXiangQing(TextUtils.isEmpty(userid) ? User.getInstance().getUserId(getActivity()) : userid, photoalbumid, XiangQinghandler);
	}
	
}

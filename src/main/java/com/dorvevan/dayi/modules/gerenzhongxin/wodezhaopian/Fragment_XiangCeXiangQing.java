/*
 * Shows one album's photos in a plain ListView, grouped by string key in a TreeMap, for the
 * current user only. onActivityCreated binds the adapter to the map and requests the album whose
 * id came from the arguments. XiangQinghandler refills the map on success. Tapping a photo opens
 * Activity_bianjitupian with request 131, and either updateUIInfo or a RESULT_OK from that screen
 * asks for the album again.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeXiangQing;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeXiangQingList;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;

public class Fragment_XiangCeXiangQing extends DaYiFragment implements AlbumXiangQingAdapter.ImgDetailClick {

	private ListView listview;
	private WoDe woDe;
	/**
	 * Shared with the adapter; a TreeMap keeps the groups in ascending key order.
	 */
	private TreeMap<String, List<WoDeXiangCeXiangQingList>> map;
	private AlbumXiangQingAdapter adapter;
	/**
	 * Read from the arguments; getInt gives 0 when the key is missing.
	 */
	private int photoalbumid;

	public static final Fragment getInstance(int photoalbumId) {
		Fragment fragment = new Fragment_XiangCeXiangQing();
		Bundle bundle = new Bundle();
		bundle.putInt("photoAlbumid", photoalbumId);
		fragment.setArguments(bundle);
		return fragment;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			// No layout or pull-to-refresh here; the ListView itself is the fragment's root view.
			return listview = new ListView(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		woDe = new WoDeImpl(getActivity());
		listview.setAdapter(adapter = new AlbumXiangQingAdapter(getActivity(), map = new TreeMap<String, List<WoDeXiangCeXiangQingList>>()));
		adapter.setImgDetailClick(this);
		photoalbumid = getArguments().getInt("photoAlbumid");
		woDe.woDeXiangCeXiangQing(User.getInstance().getUserId(getActivity()), photoalbumid, XiangQinghandler);

	}

	/**
	 * The map is emptied at once, before the reply arrives; the adapter hears of the change when a
	 * successful reply calls notifyDataSetChanged.
	 */
	public void updateUIInfo() {
		map.clear();
		woDe.woDeXiangCeXiangQing(User.getInstance().getUserId(getActivity()), photoalbumid, XiangQinghandler);

	}
	private DaYiHttpJsonResponseHandler<WoDeXiangCeXiangQing> XiangQinghandler = new DaYiHttpJsonResponseHandler<WoDeXiangCeXiangQing>() {
		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, WoDeXiangCeXiangQing response) {
			// A non-zero errorcode is ignored: no message is shown and the map is left as it was.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				map.clear();
				if (!response.list.isEmpty()) {
					// The map is emptied first, so it holds only the groups of this response.
					map.putAll(response.list);
				}
				adapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				WoDeXiangCeXiangQing errorResponse) {

		}
	};

	@Override
	public void imgDetailClick(final ImageView iv_gouxuan, WoDeXiangCeXiangQingList woDeXiangCeXiangQingList) {
		// Passes this photo's filepath and picid with the album id; request 131 is the code
		// onActivityResult reloads on.
		startActivityForResult(new Intent(getActivity(), Activity_bianjitupian.class)
				.putExtra("filepath", woDeXiangCeXiangQingList.filepath)
				.putExtra("photoAlbumid", photoalbumid).putExtra("picid", woDeXiangCeXiangQingList.picid), 131);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK for request 131 reloads the album; a successful reply replaces the map.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 131:
				woDe.woDeXiangCeXiangQing(User.getInstance().getUserId(getActivity()), photoalbumid, XiangQinghandler);
			
				break;
			}
			break;
		}
	}


}

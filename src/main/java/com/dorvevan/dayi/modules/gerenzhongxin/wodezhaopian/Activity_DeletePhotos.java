/*
 * Shows an album's photos grouped in an expandable list and lets the user select and delete some
 * of them. onCreate binds an AlbumXiangQingAdapter3 to an empty TreeMap and requests the album
 * detail. XiangQingHandler refills that same map, first from the network cache in onStart and then
 * from the server, and expands every group. The adapter reports the selection count through
 * onChangedView and supplies the chosen items to the delete button. After confirmation, their
 * picids go out through DeleteHandler, and a successful delete reloads the album through
 * XiangQingHandler.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.ShanChuXiangCeTuPian;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeXiangQing;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeXiangQingList;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.Header;

/**
 * 删除相册中的照片
 */

public class Activity_DeletePhotos extends DaYiActivity implements
		AlbumXiangQingAdapter2.ImgDetailClick, View.OnClickListener,
		ExpandableListView.OnGroupClickListener,
		AlbumXiangQingAdapter3.OnSelectedImgListener,
		ExpandableListView.OnChildClickListener {

	private TextView tv_cancle;

	private TextView tv_title;

	private ExpandableListView lv_photo;

	/**
	 * Toggled by imgDetailClick and created on the first tap, so it is null until then.
	 */
	private HashSet<WoDeXiangCeXiangQingList> toBeRemoved;

	private int photoalbumid;

	/**
	 * The same instance the adapter was given, so clearing and refilling it in place changes what
	 * the list shows once notifyDataSetChanged runs.
	 */
	private TreeMap<String, List<WoDeXiangCeXiangQingList>> map;

	private View btDelete;

	private AlbumXiangQingAdapter3 adapter;

	private WoDe woDe;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_gerenzhongxin_xaingce_deletephotos);

		tv_cancle = (TextView) findViewById(R.id.tv_cancel);
		tv_title = (TextView) findViewById(R.id.tv_title);
		btDelete = findViewById(R.id.btDelete);
		lv_photo = (ExpandableListView) findViewById(R.id.lv_photo);

		tv_cancle.setOnClickListener(this);
		tv_title.setOnClickListener(this);
		btDelete.setOnClickListener(this);
		lv_photo.setOnGroupClickListener(this);
		lv_photo.setOnChildClickListener(this);
		tv_title.setText("选择照片");

		lv_photo.setAdapter(adapter = new AlbumXiangQingAdapter3(this,
				map = new TreeMap<>()));
		adapter.setOnSelectedImgListener(this);

		// Is -1 when the caller passes no "photoAlbumid" extra; the value is sent as is in both
		// the load and delete requests.
		photoalbumid = getIntent().getIntExtra("photoAlbumid", -1);

		woDe.woDeXiangCeXiangQing(User.getInstance().getUserId(this),
				photoalbumid, XiangQingHandler);
	}

	private DaYiHttpJsonResponseHandler<WoDeXiangCeXiangQing> XiangQingHandler = new DaYiHttpJsonResponseHandler<WoDeXiangCeXiangQing>() {

		// 加载缓存数据
		@Override
		public void onStart() {
			// Cached bytes for this request URI are replayed as a 200 success, so a stored copy
			// shows first. The live response then calls onSuccess again and replaces it.
			byte[] cache = new NetWorkCacheDAO(Activity_DeletePhotos.this)
					.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(cache)) {
				sendSuccessMessage(200, getRequestHeaders(), cache);
			}
		}

		@Override
		public synchronized void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, WoDeXiangCeXiangQing response) {
			// Only an errorcode of "0" updates the cache and the list; any other response leaves
			// both untouched.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				new NetWorkCacheDAO(Activity_DeletePhotos.this).writeCache(
						getRequestURI(), rawJsonResponse.getBytes());

				if (!response.list.isEmpty()) {
					map.clear();
					map.putAll(response.list);
					adapter.notifyDataSetChanged();
				} else {
					// An album with no photos, for example after its last ones are deleted, closes
					// this screen.
					finish();
					TextHelper.showAnim(Activity_DeletePhotos.this);
				}
				// Groups are expanded after every load because onGroupClick consumes group taps,
				// so the user has no other way to open them.
				for (int i = 0; i < adapter.getGroupCount(); i++) {
					lv_photo.expandGroup(i);
				}
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WoDeXiangCeXiangQing errorResponse) {

		}

	};

	@Override
	public void imgDetailClick(ImageView iv_gouxuan,
			WoDeXiangCeXiangQingList list) {
		if (toBeRemoved == null) {
			toBeRemoved = new HashSet<WoDeXiangCeXiangQingList>();
		}
		// Each tap toggles membership: the first adds the item and shows its check mark, the
		// second removes it and hides the mark.
		if (toBeRemoved.contains(list)) {
			toBeRemoved.remove(list);
			iv_gouxuan.setVisibility(View.INVISIBLE);
		} else {
			toBeRemoved.add(list);
			iv_gouxuan.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			finish();
			break;

		case R.id.btDelete:
			final WoDeXiangCeXiangQingList[] result = adapter.getDeleteList();
			// With no selection nothing happens; otherwise the user must confirm before any
			// request is sent.
			if (result.length > 0) {
				new AlertDialog.Builder(this)
						.setTitle("确认删除以下图片")
						.setPositiveButton("确认",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										List<Integer> imgid = new ArrayList<Integer>(
												result.length);
										// The loop variable shadows the woDe field only inside the
										// loop, so the call after it uses the service field again.
										for (WoDeXiangCeXiangQingList woDe : result) {
											imgid.add(Integer.valueOf(woDe.picid));
										}
										woDe.shanChuXiangCeTuPian(
												User.getInstance().getUserId(
														Activity_DeletePhotos.this),
												photoalbumid, imgid,
												DeleteHandler);
									}
								}).setNegativeButton("取消", null).show();
			}
			break;
		}
	}

	private DaYiHttpJsonResponseHandler<ShanChuXiangCeTuPian> DeleteHandler = new DaYiHttpJsonResponseHandler<ShanChuXiangCeTuPian>() {

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, ShanChuXiangCeTuPian response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// RESULT_OK tells the launching screen that the album changed, even if the user
				// later leaves with cancel.
				setResult(RESULT_OK);
				// Called on the adapter before the reload refills the shared map.
				adapter.setNum(0);
				woDe.woDeXiangCeXiangQing(
						User.getInstance().getUserId(Activity_DeletePhotos.this),
						photoalbumid, XiangQingHandler);
			}
			// The server message is shown whether or not the delete succeeded.
			showMessage(Activity_DeletePhotos.this, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				ShanChuXiangCeTuPian errorResponse) {

		}

	};

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// Returning true consumes group clicks, so groups stay as expanded after loading.
		return true;
	}

	@Override
	public void onChangedView(int num) {
		// For example, num 3 gives the title 选择照片（3）, and 0 restores the plain title.
		if (num > 0)
			tv_title.setText("选择照片（" + num + "）");
		else
			tv_title.setText("选择照片");

	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Returning false leaves child clicks to the list's default handling.
		return false;
	}
}

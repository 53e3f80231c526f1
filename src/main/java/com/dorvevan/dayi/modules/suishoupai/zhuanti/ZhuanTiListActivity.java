/*
 * Shows the pictures of the topic passed in the "data" extra in a pull-to-refresh staggered grid.
 * Pages load through guangChangWoGuanZhuDeLieBiao with the user id, 2 and the topic's catid, and
 * one shared handler receives every page. As in the topic list, the handler replays the cached
 * body for the request URI as a success before each request, and it rewrites that cache on each
 * successful page 1. The add button opens an options menu for camera or gallery. The image file
 * path is kept in cachePath, which survives recreation through the saved state. onActivityResult
 * then hands that path and the catid to Activity_Publish. Tapping a picture opens its detail
 * screen using picid and uid.
 */
package com.dorvevan.dayi.modules.suishoupai.zhuanti;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.etsy.android.grid.StaggeredGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.TuPianLieBiao;
import com.dorvevan.dayi.bean.entity.suishoupai.WoGuanZhuDeLieBiao;
import com.dorvevan.dayi.bean.entity.suishoupai.ZhuanTi;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.suishoupai.Activity_Publish;
import com.dorvevan.dayi.modules.suishoupai.Activity_SuiShouPaiXiangQing;
import com.dorvevan.dayi.modules.suishoupai.guangchang.GuangChangAdapter;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.suishoupai.SuiShouPai;
import com.dorvevan.dayi.network.suishoupai.SuiShouPaiImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.view.EmptyViewFactory;
import com.dorvevan.dayi.utils.view.PullToRefreshStaggeredGridView;
import com.dalsanor.withbiz.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.Header;

public class ZhuanTiListActivity extends DaYiActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener<StaggeredGridView>,
		PullToRefreshBase.OnLastItemVisibleListener {

	/**
	 * This path is set before the camera or picker starts and read back in onActivityResult. It is
	 * saved in the instance state so it survives if the activity is recreated while the other app
	 * is in front.
	 */
	private String cachePath;
	private boolean isLoadingMore;
	private ZhuanTi zhuanTi;
	/**
	 * This list is shared with the adapter; the handler clears and extends it in place.
	 */
	private ArrayList<TuPianLieBiao> tuPianLieBiao;

	private GuangChangAdapter adapter;
	/**
	 * This holds the latest response, or null before any success; its pagenum and totalnum drive
	 * onLastItemVisible.
	 */
	private WoGuanZhuDeLieBiao guanZhuDeLieBiao;

	private SuiShouPai suiShouPai;

	private ImageView iv_return;
	private View btAddPhoto;
	private PullToRefreshStaggeredGridView refreshStaggeredGridView;
	private StaggeredGridView sgv_content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null)
			cachePath = savedInstanceState.getString("cachePath");
		suiShouPai = new SuiShouPaiImpl(this);
		setContentView(R.layout.activity_zhuantilist);
		// The extra is read without a null check; catname is used at once and catid in every
		// request.
		zhuanTi = getIntent().getParcelableExtra("data");
		((TextView) findViewById(R.id.tv_title)).setText(zhuanTi.catname);
		iv_return = (ImageView) findViewById(R.id.iv_return);
		iv_return.setOnClickListener(this);
		btAddPhoto = findViewById(R.id.btAddPhoto);
		btAddPhoto.setOnClickListener(this);

		refreshStaggeredGridView = (PullToRefreshStaggeredGridView) findViewById(R.id.sgv_content);
		sgv_content = refreshStaggeredGridView.getRefreshableView();
		tuPianLieBiao = new ArrayList<TuPianLieBiao>();
		adapter = new GuangChangAdapter(this, tuPianLieBiao, suiShouPai);
		sgv_content.setAdapter(adapter);
		sgv_content.setOnItemClickListener(this);
		refreshStaggeredGridView.setOnRefreshListener(this);
		refreshStaggeredGridView.setOnLastItemVisibleListener(this);
		EmptyViewFactory.addLoadPb(sgv_content);
		// onRefresh and onLastItemVisible repeat these arguments, and only the page number
		// changes.
		suiShouPai.guangChangWoGuanZhuDeLieBiao(User.getInstance().getUserId(
				this), 2, String.valueOf(zhuanTi.catid), 1, handler);
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else if (v == btAddPhoto) {
			openOptionsMenu();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// onMenuItemSelected matches ids 0 and 1; "取消" has id 2 and no case, so choosing it only
		// closes the menu.
		menu.add(0, 0, 0, "相机拍照");
		menu.add(0, 1, 1, "本地相册");
		menu.add(1, 2, 2, "取消");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		String filename;
		File file;
		switch (item.getItemId()) {
		case 0:
			// The timestamp gives each capture a new file name; takePicture returns null when
			// storage is not mounted, which clears cachePath.
			filename = System.currentTimeMillis() + ".jpg";
			cachePath = takePicture(filename, 0);
			break;
		case 1:
			filename = System.currentTimeMillis() + ".jpg";
			// The target file is set up in the external cache and its path stored before the
			// chooser starts. The crop and output extras ask the picker to write there, and
			// onActivityResult covers a picker that does not.
			file = new File(getExternalCacheDir(), filename);
			cachePath = file.getPath();
			startActivityForResult(Intent
					.createChooser(
							new Intent(Intent.ACTION_GET_CONTENT)
									.setType("image/*")
									.putExtra("crop", "true")
									.putExtra("scale", true)
									.putExtra("scaleUpIfNeeded", true)
									.putExtra("output", Uri.fromFile(file))
									.putExtra(
											"outputFormat",
											Bitmap.CompressFormat.JPEG
													.toString()), item
									.getTitle()), 1);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the camera and gallery results send the saved file path and catid on to
		// Activity_Publish.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case 0:
			case 1:
				// length() is 0 both for a missing file and an empty one; in either case the
				// returned content URI is copied into cachePath. An IOException from the copy is
				// ignored and Activity_Publish still starts.
				if (requestCode == 1 && data != null && data.getData() != null
						&& cachePath != null
						&& new File(cachePath).length() == 0)
					copyUriToFile(data.getData(), cachePath);
				startActivity(new Intent(this, Activity_Publish.class)
						.putExtra("data", cachePath).putExtra("id",
								String.valueOf(zhuanTi.catid)));
				overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
				break;
			}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("cachePath", cachePath);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == sgv_content) {
			// With one header view, position 4 maps to adapter item 3.
			TuPianLieBiao tuPianLieBiao = adapter.getItem(position
					- sgv_content.getHeaderViewsCount());
			startActivity(new Intent(this, Activity_SuiShouPaiXiangQing.class)
					.putExtra("picid", String.valueOf(tuPianLieBiao.picid))
					.putExtra("uid", String.valueOf(tuPianLieBiao.uid)));
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {
		suiShouPai.guangChangWoGuanZhuDeLieBiao(User.getInstance().getUserId(
				this), 2, String.valueOf(zhuanTi.catid), 1, handler);
	}

	@Override
	public void onLastItemVisible() {
		// While a load is running, nothing happens, not even the toast; with totalnum 30 and 20
		// loaded, page pagenum + 1 is requested.
		if (guanZhuDeLieBiao != null && !isLoadingMore) {
			if (tuPianLieBiao.size() < guanZhuDeLieBiao.totalnum) {
				isLoadingMore = true;
				suiShouPai.guangChangWoGuanZhuDeLieBiao(User.getInstance()
						.getUserId(this), 2, String.valueOf(zhuanTi.catid),
						guanZhuDeLieBiao.pagenum + 1, handler);
			} else {
				Toast.makeText(this, R.string.no_more_data, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	private DaYiHttpJsonResponseHandler<WoGuanZhuDeLieBiao> handler = new DaYiHttpJsonResponseHandler<WoGuanZhuDeLieBiao>() {

		public synchronized void onSuccess(int statusCode,
				Header[] headers, String rawJsonResponse,
				WoGuanZhuDeLieBiao response) {
			// The response is kept even when errorcode is not "0", so paging follows whatever came
			// back last.
			guanZhuDeLieBiao = response;
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// The cached replay and the live page 1 both clear the list first, so the first
				// page is never duplicated.
				if (response.pagenum == 1) {
					tuPianLieBiao.clear();
					NetWorkCacheDAO netWorkCacheDAO = new NetWorkCacheDAO(
							ZhuanTiListActivity.this);
					netWorkCacheDAO.writeCache(getRequestURI(),
							rawJsonResponse.getBytes());
				}
				tuPianLieBiao.addAll(response.list);
				adapter.notifyDataSetChanged();
				EmptyViewFactory
						.addTextView(sgv_content, "暂时没有随手拍");
			} else {
				EmptyViewFactory
						.addTextView(sgv_content, "暂时没有随手拍");
				// Here the server's message text is shown, while the topic list shows a fixed
				// string resource.
				showMessage(ZhuanTiListActivity.this, response.message);
			}
		};

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				WoGuanZhuDeLieBiao errorResponse) {
			// Unlike the success and error branches, this leaves the grid's empty view unchanged.
			showMessage(ZhuanTiListActivity.this, R.string.network_error);
		}

		@Override
		public void onFinish() {
			// This runs after success or failure, so the paging guard and the refresh animation
			// are always released.
			isLoadingMore = false;
			refreshStaggeredGridView.onRefreshComplete();
		}

		@Override
		public void onStart() {
			NetWorkCacheDAO netWorkCacheDAO = new NetWorkCacheDAO(
					ZhuanTiListActivity.this);
			// The cache is keyed by the request URI and replayed with status 200, so onSuccess
			// treats it like live data.
			byte[] readCache = netWorkCacheDAO.readCache(getRequestURI());
			if (NetWorkCacheDAO.isNotEmpty(readCache)) {
				sendSuccessMessage(200, getRequestHeaders(), readCache);
			}
		}
	};

	/**
	 * Starts the camera with an output file in the external cache under the given request code and
	 * returns that file's path. When external storage is not mounted, it shows a toast, starts
	 * nothing and returns null.
	 */
	private String takePicture(String fileName, int requestCode) {
		String path = null;
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			File file = new File(getExternalCacheDir(), fileName);
			startActivityForResult(new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE).putExtra("output",
					Uri.fromFile(file)), requestCode);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			path = file.getPath();
		} else {// SD卡不存在时
			Toast.makeText(this, "请挂载SD卡", Toast.LENGTH_SHORT).show();
		}
		return path;
	}

	/**
	 * Copy failures are swallowed, so the file at path may stay empty.
	 */
	private void copyUriToFile(Uri uri, String path) {
		try {
			FileUtils.copyUri2File(this, uri, new File(path));
		} catch (IOException ignored) {
		}
	}

}

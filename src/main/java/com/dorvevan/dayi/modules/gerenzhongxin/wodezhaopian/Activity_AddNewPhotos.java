/*
 * Screen for adding photos to an existing album whose id and title come from the starting intent.
 * The user picks images by camera or by the system picker through an options menu, opened from the
 * empty-view button or from the grid's last cell. Each pick is written to a file in the external
 * cache directory. Its path is held in cacheFilePath from the start of the pick until
 * onActivityResult, and is then added to photos as a file URI. Upload sends the listed files
 * through WoDe.upLoadImg, and UpLoadHandler drives a cancelable progress dialog. init uses views
 * found in findView, so it must run after it.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.ShangChuanTuPian;
import com.dorvevan.dayi.modules.guide.BaseActivity;
import com.dorvevan.dayi.modules.helper.GetHelper;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dalsanor.withbiz.utils.FileUtils;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.apache.http.Header;

/**
 * 
 * 新建相册详情
 * 
 */
public class Activity_AddNewPhotos extends BaseActivity implements DialogInterface.OnCancelListener,
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Menu item ids, also used as request codes for startActivityForResult, so onActivityResult
	 * can tell camera results from picker results.
	 */
	private static final int MENU_CAMERA = 0;
	private static final int MENU_LOCAL = 1;
	private static final int MENU_CANCEL = 2;

	private TextView tv_title;

	private GridView gv_photos;
	private ImageView iv_return;
	private View btDelete;
	private View btNotAdd;
	private TextView tv_upload;
	private Button bt_add_photo;

	private Adapter_Photos adapter;
	private ArrayList<Adapter_Photos.Photo> photos;

	private View emptyView;

	private WoDe woDe;
	private ProgressDialog progressDialog;

	private String cacheFilePath;
	/**
	 * Handle of the running upload, kept so that cancelling the progress dialog can abort it.
	 */
	private RequestHandle requestHandle;

	private String xiangCename;
	private int xiangCeid;

	@Override
	public void findView() {
		setContentView(R.layout.activity_xinjianxiangce_detail);
		tv_title = (TextView) findViewById(R.id.tv_title);

		gv_photos = (GridView) findViewById(R.id.gv_photos);

		iv_return = (ImageView) findViewById(R.id.iv_return);

		btDelete = findViewById(R.id.iv_delete);
		btDelete.setVisibility(View.GONE);
		tv_upload = (TextView) findViewById(R.id.tv_upload);
		tv_upload.setVisibility(View.VISIBLE);

		// The empty view is inflated with the grid as layout parent but is not attached to it. It
		// is then added to the grid's own parent so setEmptyView can show it while the adapter is
		// empty.
		emptyView = getLayoutInflater().inflate(R.layout.emptyview_photos_upload, gv_photos, false);
		bt_add_photo = (Button) emptyView.findViewById(R.id.bt_add_photo);

		btNotAdd = emptyView.findViewById(R.id.btNotAdd);
		// The cancel button and the image and text of the empty layout are hidden, leaving the add
		// button.
		btNotAdd.setVisibility(View.GONE);
		emptyView.findViewById(R.id.img_view).setVisibility(View.GONE);
		emptyView.findViewById(R.id.tv_view).setVisibility(View.GONE);

		((ViewGroup) gv_photos.getParent()).addView(emptyView);
		gv_photos.setEmptyView(emptyView);
	}

	@Override
	public void registeredEvents() {

		btDelete.setOnClickListener(this);
		btNotAdd.setOnClickListener(this);

		gv_photos.setOnItemClickListener(this);

		bt_add_photo.setOnClickListener(this);
		iv_return.setOnClickListener(this);

		tv_upload.setOnClickListener(this);
	}

	@Override
	public void init() {
		woDe = new WoDeImpl(this);
		gv_photos.setAdapter(adapter = new Adapter_Photos(this, photos = new ArrayList<Adapter_Photos.Photo>()));
		// -1 is the album id used when the intent carries no photoAlbumid.
		xiangCeid = getIntent().getIntExtra("photoAlbumid", -1);
		xiangCename = getIntent().getStringExtra("title");
		tv_title.setText(xiangCename);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_CAMERA, 0, "相机拍照");
		menu.add(0, MENU_LOCAL, 1, "本地相册");
		menu.add(0, MENU_CANCEL, 2, "取消");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case MENU_CAMERA:
			// takePicture returns null when external storage is not mounted, and that null
			// replaces any earlier path.
			cacheFilePath = takePicture(System.currentTimeMillis() + ".jpg", MENU_CAMERA);
			break;
		case MENU_LOCAL:
			// The picker is asked to crop and write a JPEG into this cache file, so the result is
			// read from the path, or copied there from the returned data if the picker ignored it.
			File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
			cacheFilePath = file.getPath();
			startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
					.putExtra("crop", "true").putExtra("scale", true).putExtra("scaleUpIfNeeded", true)
					.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
					.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()), item.getTitle()), MENU_LOCAL);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		case MENU_CANCEL:
			break;
		case 3:
			GetHelper.getShanchuxiangche(this, String.valueOf(xiangCeid));
			break;

		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so a cancelled camera or picker leaves the list unchanged.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case MENU_CAMERA:
			case MENU_LOCAL:
				// For a picker result whose output file was not written, the returned content URI
				// is copied into the cache file, and a failed copy skips adding the photo. Camera
				// results are taken from the path directly.
				if (requestCode == MENU_LOCAL && !new File(cacheFilePath).exists() && data != null
						&& data.getData() != null && !copyToCacheFile(data.getData()))
					break;
				// Photos are stored as file URI strings, and the upload step parses them back to
				// file paths.
				photos.add(new Adapter_Photos.Photo(null, Uri.fromFile(new File(cacheFilePath)).toString()));
				adapter.notifyDataSetChanged();
				break;
			}
			break;
		}
	}

	private GsonHttpResponseHandler<ShangChuanTuPian> UpLoadHandler = new GsonHttpResponseHandler<ShangChuanTuPian>(
			this, ShangChuanTuPian.class, false) {

		@Override
		public void onStart() {
			super.onStart();
			// The dialog can be cancelled and has this activity as its cancel listener, so the
			// back key during upload reaches onCancel; outside touches do not close it.
			progressDialog = ProgressDialog.show(mContext, null, "正在上传......请稍候......", true, true,
					Activity_AddNewPhotos.this);
			progressDialog.setCanceledOnTouchOutside(false);

		}

		@Override
		public void onFinish() {
			super.onFinish();
			// Dismisses on success and on failure alike, since onFinish follows either outcome.
			progressDialog.dismiss();

		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				ShangChuanTuPian errorResponse) {
			Toast.makeText(mContext, "上传失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ShangChuanTuPian response,
				boolean fromCache) {
			System.out.println(rawJsonResponse);
			// Success is decided by comparing errorcode with STATUS_SUCCESS; the server message is
			// shown whether or not it matched.
			if (TextUtils.equals(response.errorcode, Activity_AddNewPhotos.STATUS_SUCCESS)) {
				// 重新加载相册数据
				setResult(RESULT_OK);
				finish();
			}
			showMessage(mContext, response.message);
		}

		@Override
		public void onProgress(long bytesWritten, long totalSize) {
			super.onProgress(bytesWritten, totalSize);
			// The fraction is bytesWritten/totalSize to two decimals, rounded up; e.g. 1 of 3
			// bytes gives 0.34, shown as 34%.
			progressDialog.setMessage("正在上传……请稍后……"
					+ NumberFormat.getPercentInstance().format(
							new BigDecimal(bytesWritten).divide(new BigDecimal(totalSize), 2, RoundingMode.UP)));
		}
	};

	@Override
	public void onCancel(DialogInterface dialog) {
		// Only a cancel of the upload dialog aborts the request, interrupting it, and closes the
		// screen.
		if (dialog == progressDialog) {
			if (requestHandle != null)
				requestHandle.cancel(true);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return || v == btNotAdd) {
			finish();
            TextHelper.showAnim(this);
		} else if (v == tv_upload) {
			// Upload starts only when the adapter reports more than one cell; otherwise a toast
			// asks the user to choose pictures.
			if (adapter.getCount() > 1) {
				File[] files = new File[photos.size()];
				for (int i = 0; i < files.length; i++) {
					Uri uri = Uri.parse(photos.get(i).path);
					String path = uri.getPath();
					files[i] = new File(path);
				}
				try {
					// Sends the user id, album id, user name, local IP and album title with all
					// files. A missing file throws before any request is made and is reported by
					// toast.
					requestHandle = woDe.upLoadImg(User.getInstance().getUserId(this), xiangCeid, User.getInstance()
							.getUserName(this), Global.getLocalIpAddress(), xiangCename, files, UpLoadHandler);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
					toast("图片文件不存在");
				}
			} else {
				toast("请选择图片");
			}

		} else if (v == bt_add_photo) {
			openOptionsMenu();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == gv_photos) {
			// Only the last grid cell opens the picker menu; other cells do nothing.
			if (position == adapter.getCount() - 1) {
				openOptionsMenu();
			}
		}
	}

	/**
	 * Starts the camera writing into a cache file named fileName and returns that path. When
	 * external storage is absent it shows a mount toast and returns null.
	 */
	private String takePicture(String fileName, int requestCode) {
		String cacheFilePath = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File file = new File(getExternalCacheDir(), fileName);
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(file)), requestCode);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			cacheFilePath = file.getPath();
		} else {
			Toast.makeText(this, "请挂载SD卡", Toast.LENGTH_SHORT).show();
		}
		return cacheFilePath;
	}

	/**
	 * Copies the picked content into the current cacheFilePath, and an IOException counts as
	 * failure.
	 */
	private boolean copyToCacheFile(Uri uri) {
		try {
			return FileUtils.copyUri2File(this, uri, new File(cacheFilePath));
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The path must survive recreation while the camera or picker is in front, or
		// onActivityResult would read a null path.
		outState.putString("cacheFilePath", cacheFilePath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the path that onActivityResult will read once a recreated screen gets the pick
		// result.
		cacheFilePath = savedInstanceState.getString("cacheFilePath");
	}
}

/*
 * Collects photos for an album from the camera or a gallery picker, shows them in a grid and
 * uploads them in one request. The options menu offers either photo sources or album deletion,
 * chosen by showType, which the button or cell that opened it sets. A source choice stores a
 * target file path in cacheFilePath before launching, and onActivityResult turns that file into a
 * new grid entry. Upload sends every listed file with the album id and name. Its handler drives a
 * cancelable progress dialog, and cancelling that dialog aborts the request and closes the screen.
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
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian.Adapter_Photos.Photo;
import com.dorvevan.dayi.modules.helper.GetHelper;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dalsanor.withbiz.utils.FileUtils;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.wode.WoDe;
import com.dorvevan.dayi.network.wode.WoDeImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * 新建相册 选择相片
 */
public class Activity_XinJianXiangCe_XiangQing extends DaYiActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		DialogInterface.OnCancelListener {

	/**
	 * Menu item ids, reused as the request codes of the launched activities and as item order.
	 */
	private static final int MENU_CAMERA = 0;
	private static final int MENU_LOCAL = 1;
	private static final int MENU_CANCEL = 2;
	private Button bt_add_photo;
	private ImageView iv_return;
	private GridView gv_photos;
	private Adapter_Photos adapter;
	private ArrayList<Photo> photos;
	private View btDelete;
	/** 用于保存本次操作所获得的图片原图的绝对路径 */
	private String cacheFilePath;
	private ProgressDialog progressDialog;
	private RequestHandle requestHandle;
	private String xiangCename;
	private TextView tv_upload;
	private int xiangCeid;
	private WoDe woDe;
	private View btNotAdd;
	// 图库为空时显示的view
	private View emptyView;
	private TextView tv_title;
	
	/**
	 * True when the next menu should offer album deletion rather than photo sources;
	 * onPrepareOptionsMenu reads it each time the menu opens.
	 */
	private boolean showType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_xinjianxiangce_detail);
		tv_title = (TextView) findViewById(R.id.tv_title);
		gv_photos = (GridView) findViewById(R.id.gv_photos);
		tv_title.setText(getIntent().getStringExtra("album_name"));
		iv_return = (ImageView) findViewById(R.id.iv_return);
		btDelete = findViewById(R.id.iv_delete);
		btDelete.setOnClickListener(this);
		tv_upload = (TextView) findViewById(R.id.tv_upload);
		emptyView = getLayoutInflater().inflate(
				R.layout.emptyview_photos_upload, gv_photos, false);
		bt_add_photo = (Button) emptyView.findViewById(R.id.bt_add_photo);
		btNotAdd = emptyView.findViewById(R.id.btNotAdd);
		btNotAdd.setOnClickListener(this);
		((ViewGroup) gv_photos.getParent()).addView(emptyView);
		gv_photos.setEmptyView(emptyView);
		gv_photos.setAdapter(adapter = new Adapter_Photos(this,
				photos = new ArrayList<Photo>()));
		gv_photos.setOnItemClickListener(this);
		bt_add_photo.setOnClickListener(this);
		iv_return.setOnClickListener(this);
		tv_upload.setOnClickListener(this);
		xiangCeid = getIntent().getIntExtra("photoAlbumid", -1);
		xiangCename = getIntent().getStringExtra("title");
		// This replaces the "album_name" title set above, so the "title" extra is what appears.
		tv_title.setText(xiangCename);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_CAMERA, MENU_CAMERA, "相机拍照");
		menu.add(0, MENU_LOCAL, MENU_LOCAL, "本地相册");
		menu.add(0, MENU_CANCEL, MENU_CANCEL, "取消");
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		 // The menu is rebuilt on every opening, so these items, not those from
		 // onCreateOptionsMenu, are what the user sees.
		 menu.clear();
		 if (showType) {
			 menu.add(1, 3, 3, "删除相册");
			 menu.add(1, 5, 5, "取消");
		} else {
			menu.add(0, MENU_CAMERA, MENU_CAMERA, "相机拍照");
			menu.add(0, MENU_LOCAL, MENU_LOCAL, "本地相册");
			menu.add(0, MENU_CANCEL, MENU_CANCEL, "取消");
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		// Camera shots go to a timestamped file in the external cache; cacheFilePath becomes null
		// when storage is not mounted.
		case MENU_CAMERA:
			cacheFilePath = takePicture(System.currentTimeMillis() + ".jpg",
					MENU_CAMERA);
			break;
		case MENU_LOCAL:
			// The picker is asked to crop into this cache file. The path is stored before
			// launching; if the picker only returns a URI, onActivityResult copies it here.
			File file = new File(getExternalCacheDir(),
					System.currentTimeMillis() + ".jpg");
			cacheFilePath = file.getPath();
			startActivityForResult(Intent.createChooser(
					new Intent(Intent.ACTION_GET_CONTENT)
							.setType("image/*")
							.putExtra("crop", "true")
							.putExtra("scale", true)
							.putExtra("scaleUpIfNeeded", true)
							.putExtra("output", Uri.fromFile(file))
							.putExtra("outputFormat",
									Bitmap.CompressFormat.JPEG.toString()),
					item.getTitle()), MENU_LOCAL);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			break;
		// Item 3 exists only in the delete variant of the menu; the album id is passed as a
		// string.
		case 3 :
			GetHelper.getShanchuxiangche(this,String.valueOf(xiangCeid));
			break;
		default:
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the pending target path if the activity is recreated while the camera or picker is
		// in front, so onActivityResult can still find the file.
		outState.putString("cacheFilePath", cacheFilePath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		cacheFilePath = savedInstanceState.getString("cacheFilePath");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case RESULT_OK: {
			switch (requestCode) {
			case MENU_CAMERA:
			case MENU_LOCAL: {
				File cacheFile = new File(cacheFilePath);
				// For a gallery pick whose crop output was not written, the returned URI is copied
				// into the cache file; a failed copy adds nothing to the grid.
				if (requestCode == MENU_LOCAL && !cacheFile.exists() && data != null
						&& data.getData() != null && !copyToFile(data.getData(), cacheFile)) {
					break;
				}
				photos.add(new Photo(null, Uri.fromFile(cacheFile).toString()));
				// Once a photo exists, the delete-album button is hidden and the upload action is
				// shown.
				if (photos.size() > 0) {
					btDelete.setVisibility(View.GONE);
					tv_upload.setVisibility(View.VISIBLE);
				}
				adapter.notifyDataSetChanged();
				break;
			}
			default:
				break;
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if (v == iv_return || v == btNotAdd) {
			finish();
			TextHelper.showAnim(this);
		} else if (v == tv_upload) {
			// Nothing is sent unless the adapter reports more than one cell.
			if (adapter.getCount() > 1) {
				// One File per photo, in list order.
				File[] files = new File[photos.size()];
				for (int i = 0; i < files.length; i++) {
					// Entries hold file URIs as strings; the path part gives the local file to
					// send.
					Uri uri = Uri.parse(photos.get(i).path);
					String path = uri.getPath();
					files[i] = new File(path);
				}
				try {
					requestHandle = woDe
							.upLoadImg(User.getInstance()
									.getUserId(this), xiangCeid, User
									.getInstance().getUserName(this), Global
									.getLocalIpAddress(), xiangCename, files,
									UpLoadHandler);
				} catch (FileNotFoundException e) {
					// A missing file ends the upload attempt with a message.
					e.printStackTrace();
					Toast.makeText(this, "图片不存在，上传失败", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (v == bt_add_photo) {
			showType = false;
			openOptionsMenu();
		}else if (v == btDelete) {
			showType = true;
			openOptionsMenu();
		}
	}

	/**
	 * Callbacks for the upload request: onStart creates the dialog, onProgress updates it and
	 * onFinish dismisses it.
	 */
	private DaYiHttpJsonResponseHandler<ShangChuanTuPian> UpLoadHandler = new DaYiHttpJsonResponseHandler<ShangChuanTuPian>() {
		public void onStart() {
			// Passing this activity as the cancel listener routes a back press on the dialog to
			// onCancel.
			progressDialog = ProgressDialog.show(
					Activity_XinJianXiangCe_XiangQing.this, null,
					"正在上传......请稍候......", true, true,
					Activity_XinJianXiangCe_XiangQing.this);
			progressDialog.setCanceledOnTouchOutside(false);
		};

		public void onSuccess(int statusCode,
				org.apache.http.Header[] headers, String rawJsonResponse,
				com.dorvevan.dayi.bean.entity.wode.ShangChuanTuPian response) {
			// Error code "0" means success, so the screen returns RESULT_OK and closes; the server
			// message is shown either way.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				setResult(RESULT_OK);
				finish();
			}
			showMessage(Activity_XinJianXiangCe_XiangQing.this,
					response.message);
		};

		public void onFailure(int statusCode,
				org.apache.http.Header[] headers, Throwable throwable,
				String rawJsonData,
				com.dorvevan.dayi.bean.entity.wode.ShangChuanTuPian errorResponse) {
			throwable.printStackTrace();
			showMessage(Activity_XinJianXiangCe_XiangQing.this, "上传失败");
		};

		public void onFinish() {
			super.onFinish();
			progressDialog.dismiss();
		};

		@Override
		public void onProgress(long bytesWritten, long totalSize) {
			super.onProgress(bytesWritten, totalSize);
			// The fraction is rounded up to two decimals and formatted as a percentage. For
			// example, 1500 of 4000 bytes gives 0.375, which rounds to 0.38 and shows as 38%.
			progressDialog
					.setMessage("正在上传……请稍后……"
							+ NumberFormat
									.getPercentInstance()
									.format(new BigDecimal(bytesWritten)
											.divide(new BigDecimal(totalSize),
													2, RoundingMode.UP)));
		}
	};

	/**
	 * 拍摄一张照片 <br>
	 * <br>
	 * 拍摄的照片被保存到位置getExternalCacheDir().getPath(),文件名为fileName<br>
	 * 方法返回拍照照片在SDCard中的绝对路径
	 * 
	 * @param fileName
	 *            如:myPhoto.jpg
	 * @param requestCode
	 *            如果调用startAcyivityForResult()方法,那么该requestCode就是requestCode
	 * 
	 * @return 拍摄的照片在SDCard中的绝对路径<br>
	 *         如果没有SDCard,返回null;
	 */
	private String takePicture(String fileName, int requestCode) {
		// The capture intent's EXTRA_OUTPUT points at the same file whose path is returned, so the
		// shot lands where onActivityResult looks for it.
		String absolutePath = null;
		final String SDCARD_MOUNTED = Environment.MEDIA_MOUNTED;
		String state = Environment.getExternalStorageState();
		if (state.equals(SDCARD_MOUNTED)) {
			File file = new File(getExternalCacheDir(), fileName);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
					.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			startActivityForResult(intent, requestCode);
			overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
			absolutePath = file.getPath();
		} else {
			Toast.makeText(this, "请挂载SD卡", Toast.LENGTH_SHORT).show();
		}
		return absolutePath;
	}

	private boolean copyToFile(Uri uri, File file) {
		try {
			// A read error shows a toast and returns false, so onActivityResult skips adding the
			// photo.
			return FileUtils.copyUri2File(this, uri, file);
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	/**
	 * Only the last cell opens the menu, and it always shows the photo sources.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == gv_photos && position == adapter.getCount() - 1) {
			showType = false;
			openOptionsMenu();
		}
	}
	@Override
	public void onCancel(DialogInterface dialog) {
		// Only a cancel on the upload dialog is handled: it cancels the pending request if one was
		// started, then closes the screen.
		if (dialog == progressDialog) {
			if (requestHandle != null) {
				requestHandle.cancel(true);
			}
			finish();
		}
	}
}

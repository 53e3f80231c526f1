/*
 * Screen that adds photos to the album named by the intent's photoAlbumid and title. All views,
 * listeners and the adapter are set up in onCreate, which also restores cacheFilePath after
 * recreation. An options menu lets the user take a photo or choose one through the system picker.
 * The file is written into the external cache, then listed in photos as a file URI. The upload
 * button sends every listed file with WoDe.upLoadImg, and UpLoadHandler shows progress in a
 * cancelable dialog, setting RESULT_OK and finishing on success.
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

import org.apache.http.Header;

public class Activity_AddPhoto extends DaYiActivity implements View.OnClickListener,AdapterView.OnItemClickListener,DialogInterface.OnCancelListener {
	private Button bt_add_photo;
	private GridView gv_photos;
	private ArrayList<Adapter_Photos.Photo> photos;
	private Adapter_Photos adapter;
	private View emptyView;
	/**
	 * Menu item ids that also serve as request codes, so onActivityResult can match results to the
	 * menu choice.
	 */
	private final static int MENU_CAMERA = 0;
	private final static int MENU_LOCAL = 1;
	private final static int MENU_CANCEL = 2;
	private TextView tv_title;
	private TextView tv_upload;
	private ImageView iv_return;
	private String cacheFilePath;
	private int Albumid;
	private ProgressDialog progressDialog;
	private RequestHandle requestHandle;
	private WoDe woDe;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		woDe = new WoDeImpl(this);
		setContentView(R.layout.activity_xinjianxiangce_detail);
		tv_title = (TextView) findViewById(R.id.tv_title);
		gv_photos = (GridView)findViewById(R.id.gv_photos);
		tv_title.setText(getIntent().getStringExtra("title")); //标题显示相册名称
		iv_return = (ImageView) findViewById(R.id.iv_return);
		tv_upload = (TextView) findViewById(R.id.tv_upload);
		// Inflated against the grid for layout params but not attached, then added to the grid's
		// parent so the grid can show it while the adapter is empty.
		emptyView = getLayoutInflater().inflate(R.layout.emptyview_photos_upload, gv_photos, false);
		bt_add_photo = (Button) emptyView.findViewById(R.id.bt_add_photo);
//		然后将这个控件的parent中加入emptyView，然后设置emptyView
		((ViewGroup) gv_photos.getParent()).addView(emptyView);
		gv_photos.setEmptyView(emptyView);
		gv_photos.setAdapter(adapter = new Adapter_Photos(Activity_AddPhoto.this, photos = new ArrayList<Adapter_Photos.Photo>()));
		// 注册监听器
		gv_photos.setOnItemClickListener(this);
		bt_add_photo.setOnClickListener(this);
		iv_return.setOnClickListener(this);
		tv_upload.setOnClickListener(this);
		// -1 is the album id used when the intent has no photoAlbumid.
		Albumid = getIntent().getIntExtra("photoAlbumid", -1);
		// Restores the pending pick path when the screen was recreated while the camera or picker
		// was open.
		if (savedInstanceState != null) {
			cacheFilePath = savedInstanceState.getString("cacheFilePath");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the path keeps it for onActivityResult even if the activity is destroyed
		// meanwhile.
		outState.putString("cacheFilePath", cacheFilePath);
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
			// The returned path is null when external storage is not mounted.
			cacheFilePath = takePicture(System.currentTimeMillis() + ".jpg", MENU_CAMERA);
			break;
		case MENU_LOCAL:
			// The picker is asked to crop and write a JPEG into this cache file, so the result is
			// read from the path; the returned data is copied there only if the picker did not write it.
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
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored, so a cancelled pick adds nothing.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case MENU_CAMERA:
			case MENU_LOCAL:
				// The copy runs only for a picker result whose output file is missing; with no
				// returned URI or a failed copy, a toast is shown and nothing is added.
				if (requestCode == MENU_LOCAL && !new File(cacheFilePath).exists()) {
					if (data == null || data.getData() == null || !copyUriToFile(data.getData(), cacheFilePath)) {
						Toast.makeText(this, "无法读取所选图片", Toast.LENGTH_SHORT).show();
						break;
					}
				}
				// Stored as a file URI string, which the upload loop turns back into a path.
				photos.add(new Adapter_Photos.Photo(null, Uri.fromFile(new File(cacheFilePath)).toString()));
				adapter.notifyDataSetChanged();
				break;
			}
			break;
		}
	}



	@Override
	public void onClick(View v) {
		if (v == iv_return) {
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} else if (v == tv_upload) {
			// With one adapter cell or fewer, the upload tap does nothing.
			if (adapter.getCount() > 1) {
				File[] files = new File[photos.size()];
				for (int i = 0; i < files.length; i++) {
					Uri uri = Uri.parse(photos.get(i).path);
					String path = uri.getPath();
					files[i] = new File(path);
				}
				try {
					// The album title is read again from the intent at upload time. A missing file
					// throws FileNotFoundException before the request and is reported by toast.
					requestHandle = woDe.upLoadImg(User.getInstance().getUserId(this),
							Albumid, User.getInstance().getUserName(this), Global.getLocalIpAddress(), getIntent()
									.getStringExtra("title"), files, UpLoadHandler);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
					Toast.makeText(this, "图片文件不存在", Toast.LENGTH_SHORT).show();
				}
			}
		} else if (v == bt_add_photo) {
			openOptionsMenu();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == gv_photos) {
			// The last grid cell acts as the add button and opens the picker menu.
			if (position == adapter.getCount() - 1) {
				openOptionsMenu();
			}
		}
	}

	/**
	 * Any IOException during the copy is reported as false, so the caller shows its toast.
	 */
	private boolean copyUriToFile(Uri uri, String path) {
		try {
			return FileUtils.copyUri2File(this, uri, new File(path));
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	// 调用相机拍照，返回照片的缓存路径
	private String takePicture(String fileName, int requestCode) {
		// Returns null, after a toast, when external storage is not mounted; otherwise the path of
		// the file the camera will write.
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
	 * Progress dialog, result and message handling for the upload; the dialog created in onStart
	 * is used by onProgress and onFinish.
	 */
	private DaYiHttpJsonResponseHandler<ShangChuanTuPian> UpLoadHandler = new DaYiHttpJsonResponseHandler<ShangChuanTuPian>() {

		@Override
		public void onStart() {
			// Cancelable with this activity as cancel listener, so backing out reaches onCancel;
			// outside touches do not close it.
			progressDialog = ProgressDialog.show(Activity_AddPhoto.this, null,
					"正在上传……请稍后……", true, true, Activity_AddPhoto.this);
			progressDialog.setCanceledOnTouchOutside(false);

		}

		@Override
		public void onFinish() {
			super.onFinish();
			progressDialog.dismiss();

		}

		@Override
		public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData,
				ShangChuanTuPian errorResponse) {
			Toast.makeText(Activity_AddPhoto.this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, ShangChuanTuPian response) {
			// Success means errorcode equals "0"; the server message is shown in every case.
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// 重新加载相册数据
				setResult(RESULT_OK);
				finish();
			}
			showMessage(Activity_AddPhoto.this, response.message);
		}

		@Override
		public void onProgress(long bytesWritten, long totalSize) {
			super.onProgress(bytesWritten, totalSize);
			// The ratio is rounded up to two decimals, e.g. 2 of 3 bytes gives 0.67, shown as 67%.
			progressDialog.setMessage("正在上传……请稍后……"
					+ NumberFormat.getPercentInstance().format(
							new BigDecimal(bytesWritten).divide(new BigDecimal(totalSize), 2, RoundingMode.UP)));
		}
	};

	@Override
	public void onCancel(DialogInterface dialog) {
		// Only the upload dialog's cancel is handled; it interrupts the request if one was
		// started.
		if (dialog == progressDialog) {
			if (requestHandle != null) {
				requestHandle.cancel(true);
			}
			// RESULT_OK is set even on cancel, so the caller reloads the album whatever part of
			// the upload completed.
			setResult(RESULT_OK);
			finish();
		}
	}
}

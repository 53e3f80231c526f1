/*
 * Runs the screen shown after registration, where the user picks, crops and uploads an avatar.
 * Tapping the avatar opens the options menu, which starts either a camera capture or a gallery
 * pick, and cacheFilePath receives the file path for that request. The result codes 101, 118 and
 * 123 chain the camera shot through a crop step before the image is displayed. Once the image
 * loader reports the bitmap loaded, it is written to a JPEG file and uploaded. A successful reply
 * evicts the cached avatar images, so views reload the new one.
 */
package com.dorvevan.dayi.modules.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.dengluzhuce.Icon;
import com.dorvevan.dayi.modules.MainActivity;
import com.dorvevan.dayi.modules.framework.DaYiActivity;
import com.dorvevan.dayi.modules.helper.PhotoHelper;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCe;
import com.dorvevan.dayi.network.dengluzhuce.DengLuZhuCeImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;

/**
 * 
 * 
 *             注册之后上传头像的页面
 */
public class Activity_UploadPhoto extends DaYiActivity implements
		View.OnClickListener, ImageLoadingListener {

	/**
	 * Set when a camera or gallery request starts and read back in onActivityResult, so each
	 * result is tied to the most recent request.
	 */
	private String cacheFilePath;

	private DengLuZhuCe dengLuZhuCe;/* 用于从网络取得数据 */
	/**
	 * Holds the latest upload so that a new upload can cancel it first; at most one upload stays
	 * in flight.
	 */
	private RequestHandle requestHandle;

	private Button btn_wanchengzhuce;
	private ImageView iv_touxiang;
	private TextView tv_shangchuantouxiang;

	private GsonHttpResponseHandler<Icon> handler = new GsonHttpResponseHandler<Icon>(
			this, Icon.class, false) {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Icon response, boolean fromCache) {
			// The avatar caches are cleared only when errorcode equals STATUS_SUCCESS; any other
			// code just shows the server message.
			if (TextUtils.equals(response.errorcode, Activity_UploadPhoto.STATUS_SUCCESS)) {
				// 当用户上传自己的资料信息（这里只限上传头像）成功的时候，将数据缓存列表中对应的条目删掉
				DiskCacheUtils.removeFromCache(
						Global.Avatar_Url(mContext, User.getInstance()
								.getUserId(mContext),
								Global.IconType.Big),
						ImageLoader.getInstance().getDiskCache());
				DiskCacheUtils.removeFromCache(
						Global.Avatar_Url(mContext, User.getInstance()
								.getUserId(mContext),
								Global.IconType.Middle),
						ImageLoader.getInstance().getDiskCache());
				DiskCacheUtils.removeFromCache(
						Global.Avatar_Url(mContext, User.getInstance()
								.getUserId(mContext),
								Global.IconType.Small),
						ImageLoader.getInstance().getDiskCache());

				// All three sizes are removed from the memory cache as well as the disk cache,
				// because a copy left in either one would still show the old avatar.
				MemoryCacheUtils.removeFromCache(
						Global.Avatar_Url(mContext, User.getInstance()
								.getUserId(mContext),
								Global.IconType.Big),
						ImageLoader.getInstance().getMemoryCache());
				MemoryCacheUtils.removeFromCache(
						Global.Avatar_Url(mContext, User.getInstance()
								.getUserId(mContext),
								Global.IconType.Middle),
						ImageLoader.getInstance().getMemoryCache());
				MemoryCacheUtils.removeFromCache(
						Global.Avatar_Url(mContext, User.getInstance()
								.getUserId(mContext),
								Global.IconType.Small),
						ImageLoader.getInstance().getMemoryCache());
			}
			// Runs for both success and error codes, so the user always sees the server's message.
			showMessage(mContext, response.message);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Icon errorResponse) {
			// Network or parse failures leave both caches untouched.
			showMessage(mContext, "头像上传失败");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before any click can happen, because onLoadingComplete needs it for the upload.
		dengLuZhuCe = new DengLuZhuCeImpl(this);
		setContentView(R.layout.activity_shangchuantouxiang);
		btn_wanchengzhuce = (Button) findViewById(R.id.btn_wanchengzhuce);
		btn_wanchengzhuce.setOnClickListener(this);
		iv_touxiang = (ImageView) findViewById(R.id.iv_touxiang);
		iv_touxiang.setOnClickListener(this);
		tv_shangchuantouxiang = (TextView) findViewById(R.id.tv_shangchuantouxiang);
	}

	@Override
	public void onClick(View v) {
		if (v == btn_wanchengzhuce) { /* 点击完成注册之后，应该直接跳转到主页面 */
			/* 跳转之前，通知登录界面和注册界面关闭 */
			sendBroadcast(new Intent(getPackageName() + "finish"));
			// The new screen is started without waiting for any upload still in progress.
			startActivity(new Intent(this, MainActivity.class));
			TextHelper.showAnim(this);
		} else if (v == iv_touxiang) {
			// Shows the camera and gallery choices from R.menu.photoselect.
			openOptionsMenu();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.photoselect, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_camera: {
			// Request code 101 is caught in onActivityResult, which then starts a crop rather than
			// showing the raw photo.
			cacheFilePath = PhotoHelper.takePicture(this, 101);
			break;
		}
		case R.id.menu_local: {
			// Request code 118 goes straight to display, with no crop step.
			cacheFilePath = PhotoHelper.choosePicture(this, item.getTitle(),
					118);
			break;
		}
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK is ignored, and cacheFilePath keeps its old value.
		switch (resultCode) {
		case RESULT_OK: {
			switch (requestCode) {
			// Gallery picks (118) and finished crops (123) both display the file at cacheFilePath.
			case 118:
			case 123: {
				ImageHelper.setShowImage(cacheFilePath, iv_touxiang, this);
				break;
			}
			case 101: {
				// 拍照完成后先裁剪
				PhotoHelper.startCameraCrop(this, Uri.parse(cacheFilePath),
						123);
				break;
			}
			}
			break;
		}
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		/* 保存文件 */
		File file = new File(getExternalCacheDir(),
				String.valueOf(System.currentTimeMillis()));
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			// Quality 100 is the highest JPEG setting; if compress returns false, nothing is
			// uploaded.
			if (!loadedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
				return;
			}
		} catch (FileNotFoundException | NullPointerException e) {
			e.printStackTrace();
			return;
		} finally {
			// The stream is closed in every case before the upload reads the file.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Cancelling the previous request first keeps an older, slower upload from finishing after
		// the newer one.
		if (requestHandle != null) {
			requestHandle.cancel(true);
		}
		requestHandle = dengLuZhuCe.buChongXinXi(User.getInstance()
				.getUserId(this), file, handler);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}

package com.dorvevan.dayi.modules.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dorvevan.dayi.modules.weibo.util.TextHelper;

import java.io.File;

public class PhotoHelper {

	/**
	 * 拍摄照片，会提示使用拍摄类型的应用程序
	 * 
	 * @param activity
	 * @param photoRequest
	 *            -来区分其他请求
	 * @return 照片路径
	 */
	public static String takePicture(Activity activity, int photoRequest) {
		// Returns null, after a toast asking to mount the SD card, when there is no activity or
		// external storage is not mounted.
		if (activity == null
				|| !Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
			TextHelper.showToast(activity, "请挂载SD卡");
			return null;
		}
		File dir = activity.getExternalCacheDir();

		// The name is the current millisecond time plus ".jpg", for example "12345.jpg", so calls
		// made at different times get different files.
		File file = new File(dir, new StringBuilder(
				String.valueOf(System.currentTimeMillis())).append(".jpg")
				.toString());
		String pathString = Uri.fromFile(file).toString();
		Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		iCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(iCamera, photoRequest);
		TextHelper.showAnim(activity);
		return pathString;
	}

	/**
	 * 选择照片
	 * 
	 * @param activity
	 * @param chooseTitle
	 *            -选择框的title,可以为null
	 * @param photoRequest
	 *            -来区别
	 * @return 照片的路径
	 */
	public static String choosePicture(Activity activity, CharSequence chooseTitle,
			int photoRequest) {
		if (activity == null) {
			return null;
		}
		File dir = activity.getExternalCacheDir();

		// Unlike takePicture, this name has no ".jpg" extension.
		File file = new File(dir, String.valueOf(System.currentTimeMillis()));
		String pathString = Uri.fromFile(file).toString();
		Intent iChoose = new Intent(Intent.ACTION_GET_CONTENT);
		iChoose.setType("image/*");
		// These extras ask the picker for a square 150 by 150 JPEG crop written to the output
		// file; they take effect only in apps that read them.
		iChoose.putExtra("crop", "true");
		iChoose.putExtra("aspectX", 1);
		iChoose.putExtra("aspectY", 1);
		iChoose.putExtra("outputX", 150);
		iChoose.putExtra("outputY", 150);
		iChoose.putExtra("scale", true);
		iChoose.putExtra("scaleUpIfNeeded", true);
		iChoose.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		iChoose.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		// A null chooseTitle is accepted here and gives the chooser no title.
		activity.startActivityForResult(
				Intent.createChooser(iChoose, chooseTitle), photoRequest);
		TextHelper.showAnim(activity);
		return pathString;
	}

	/**
	 * 剪裁照片
	 * 
	 * @param activity
	 * @param url
	 * @param photoRequest
	 */
	public static void startCameraCrop(Activity activity, Uri url,
			int photoRequest) {
		// The crop result is written to the same URI as the input (EXTRA_OUTPUT is set to url),
		// replacing the source image at 150 by 150 pixels.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(url, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);// 剪裁窗口的宽高比
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);// 宽高大小
		intent.putExtra("outputY", 150);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, url);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", false);
		activity.startActivityForResult(intent, photoRequest);
	}
}

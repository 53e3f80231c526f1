/*
 * Long-press handler that loads the image at a fixed URI and inserts the decoded bitmap into the
 * media store's image collection. Loading skips both memory and disk caching and scales the image
 * exactly. Saving happens only in the loader's completion callback, so a load that does not
 * complete saves nothing.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng;

import android.graphics.Bitmap;
import android.provider.MediaStore.Images;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class OnLongClickToSave implements OnLongClickListener {
	private String imageUri;

	public OnLongClickToSave(String imageUri) {
		this.imageUri = imageUri;
	}

	@Override
	public boolean onLongClick(final View v) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheOnDisk(false).cacheInMemory(false)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		ImageLoader.getInstance().loadImage(imageUri, options,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						super.onLoadingComplete(imageUri, view, loadedImage);
						Date date = new Date(System.currentTimeMillis());
						String dateString = SimpleDateFormat
								.getDateTimeInstance(DateFormat.LONG,
										DateFormat.LONG, Locale.getDefault())
								.format(date);
						// The image URI becomes the title and a long date-time in the default
						// locale becomes the description. insertImage returns null when the insert
						// fails, and in that case no toast is shown.
						String url = Images.Media.insertImage(
								v.getContext().getContentResolver(),
								loadedImage, imageUri, dateString);
						if (!TextUtils.isEmpty(url)) {
							Toast.makeText(v.getContext(), "图片已保存到相册",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
		// Returning true marks the long press as handled.
		return true;
	}
}

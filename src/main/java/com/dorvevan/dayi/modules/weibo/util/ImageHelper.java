/*
 * Wraps the shared Universal Image Loader singleton with preset option bundles, so a caller loads
 * a URL into an ImageView with one call. Each method builds a fresh DisplayImageOptions and picks
 * a displayer: either the one FadeRoundDisplayer returns for the view's context, or a
 * FadeInBitmapDisplayer timed by the platform's long animation duration. It then hands the URL,
 * view and options to displayImage or loadImage. Every call goes through
 * ImageLoader.getInstance(), so the loader must be initialised before any of these run. Two
 * helpers resize an ImageView's layout params, and one saves a downloaded image to the device
 * gallery.
 */
package com.dorvevan.dayi.modules.weibo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description:微博图片工具类
 */
public class ImageHelper {

	/**
	 * 不显示默认图片
	 * @param url
	 * @param iv_face
	 */
	public static void setShowImage(String url,ImageView iv_face){
		// No placeholder is configured, so resetViewBeforeLoading leaves the view blank until the
		// bitmap arrives.
		BitmapDisplayer bitmapDisplayer = FadeRoundDisplayer.getDefaultInstance(iv_face.getContext());
		// Cached in memory and on disk; IN_SAMPLE_POWER_OF_2 decodes large sources at a
		// power-of-two sample size to save memory.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.resetViewBeforeLoading(true)
		.displayer(bitmapDisplayer)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.build();
		// Asynchronous: returns at once, and the loader sets the bitmap on the view when decoding
		// finishes.
		ImageLoader.getInstance().displayImage(url, iv_face,options);
	}
	
	/**
	 *  默认显示图片显示默认的图片作为
	 * @param url 图片URI 
	 * @param iv_face 要显示的ImageView控件
	 * @param detaulImageId 没有图片的时候默认显示的图片
	 */
	public static void setShowImage(String url,ImageView iv_face,int detaulImageId){
		BitmapDisplayer bitmapDisplayer = FadeRoundDisplayer.getDefaultInstance(iv_face.getContext());
		// Same options as the plain overload, plus one resource id used in three cases: an empty
		// or null URL, a failed load, and while loading.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.resetViewBeforeLoading(true)
		.displayer(bitmapDisplayer)
		.showImageForEmptyUri(detaulImageId)//没有图片的时候显示默认的图片
		.showImageOnFail(detaulImageId)
		.showImageOnLoading(detaulImageId)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.build();
		ImageLoader.getInstance().displayImage(url, iv_face,options);
	}
	
	/**
	 *  加载完成图片 后加回调监听
	 * @param url
	 * @param iv_face
	 * @param imageListener
	 */
	public static void setShowImage(String url,ImageView iv_face,ImageLoadingListener imageListener){
		// Options match the first overload; the only difference is the listener, which is told
		// when this load starts, fails, completes or is cancelled.
		BitmapDisplayer bitmapDisplayer = FadeRoundDisplayer.getDefaultInstance(iv_face.getContext());
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.resetViewBeforeLoading(true)
		.displayer(bitmapDisplayer)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.build();
		ImageLoader.getInstance().displayImage(url, iv_face,options,imageListener);
	}
	
	
	/**
	 * 显示减缓图片
	 * @param context
	 * @param url
	 * @param iv
	 */
	public static void setShowMilldeImage(Context context, String url ,
			ImageView iv) {
		
		// The fade length comes from the platform resource config_longAnimTime, so it follows the
		// device's value.
		int durationShow = context.getResources().getInteger(
				android.R.integer.config_longAnimTime);
		// The one-argument FadeInBitmapDisplayer fades the image in whatever its source: network,
		// disk or memory.
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(
				durationShow);
		// The memory cache is off, so each display decodes again from the disk cache or the
		// network; the stub drawable covers loading, failure and empty URLs.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(false).cacheOnDisk(true)
				.resetViewBeforeLoading(true).displayer(bitmapDisplayer)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnFail(R.drawable.stub)
				.showImageForEmptyUri(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub).build();

		ImageLoader.getInstance().displayImage(url, iv, options);

	}
	
	/**
	 * 显示减缓异步下载图片
	 * @param context
	 * @param url
	 * @param iv
	 */
	public static void setShowMilldeImage(Context context, String url ,
			ImageView iv,ImageLoadingListener imageListener) {
		
		int durationShow = context.getResources().getInteger(
				android.R.integer.config_longAnimTime);
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(
				durationShow);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory(false).cacheOnDisk(true)
				.resetViewBeforeLoading(true).displayer(bitmapDisplayer)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnFail(R.drawable.stub)
				.showImageForEmptyUri(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub).build();

		// Same options as the overload above, with the listener attached to this load.
		ImageLoader.getInstance().displayImage(url, iv, options,imageListener);

	}
	
	/**
	 * 加载大图
	 * @param context
	 * @param url
	 * @param iv
	 */
	public static void setShowBigImage(Context context, String url, ImageView iv) {
		
	
		int durationShow = context.getResources().getInteger(android.R.integer.config_longAnimTime);
		// Flags (true, false, false) fade in only images fetched from the network; images served
		// from the disk or memory cache appear at once.
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(durationShow,true,false,false);
		// EXACTLY_STRETCHED scales the bitmap to exactly the target size, enlarging small images
		// as well as shrinking large ones; cacheInMemory is not set, so the builder's default
		// applies.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.displayer(bitmapDisplayer).showImageOnFail(R.drawable.stub)
				.showImageForEmptyUri(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub).build();

		ImageLoader.getInstance().displayImage(url, iv, options);
	}
	/**
	 * 加载大图
	 * @param context
	 * @param url
	 * @param iv
	 * @param imageListener
	 */
	public static void setShowBigImage(Context context, String url, ImageView iv,ImageLoadingListener imageListener) {
		int durationShow = context.getResources().getInteger(android.R.integer.config_longAnimTime);
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(durationShow,true,false,false);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.displayer(bitmapDisplayer).showImageOnFail(R.drawable.stub)
				.showImageForEmptyUri(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub).build();

		// Same setup as the three-argument overload, with the listener notified of the load.
		ImageLoader.getInstance().displayImage(url, iv, options,imageListener);
	}

	/**
	 *  加载大图
	 * @param context
	 * @param url
	 * @param iv
	 * @param imageListener
	 */
	public static void setShowBigImage2(Context context, String url,ImageView iv, ImageLoadingListener imageListener) {

		int durationShow = context.getResources().getInteger(android.R.integer.config_longAnimTime);
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(durationShow,true,false,false);
		// No stub drawables here, so the view stays empty while loading and after a failure.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.displayer(bitmapDisplayer).build();

		ImageLoader.getInstance().displayImage(url, iv, options,imageListener);
	}
	
	/**
	 * Decodes to a given size without handing the view to the loader; the listener sets images on
	 * the captured view itself.
	 */
	public static void setShowMilldeImage2(Context context, String url ,final ImageView iv,int w,int h) {
		// The target decode size: with IN_SAMPLE_POWER_OF_2, a 1000x1000 source for w=h=300 halves
		// once to 500x500, since halving again would drop below 300.
		ImageSize targetImageSize = new ImageSize(w, h);
		int durationShow = context.getResources().getInteger(
				android.R.integer.config_longAnimTime);
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(
				durationShow,true,false,false);
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheOnDisk(true)
				.resetViewBeforeLoading(true).displayer(bitmapDisplayer)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnFail(R.drawable.stub)
				.showImageForEmptyUri(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub).build();

		ImageLoader.getInstance().loadImage(url, targetImageSize,options, new SimpleImageLoadingListener(){
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				super.onLoadingStarted(imageUri, view);
				// The view argument the loader passes is not this ImageView, so the captured final
				// iv is updated directly.
				iv.setImageResource(R.drawable.stub);
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				super.onLoadingComplete(imageUri, view, loadedImage);
				// Only a successful load sets the bitmap; after a failure the stub set at start
				// stays.
				iv.setImageBitmap(loadedImage);
			}
		});

	}

	/**
	 * The view must already have layout params, which are changed in place. Height is always set;
	 * width is set only when positive, so a width of 0 keeps the current width.
	 */
	public static void setImageHeight(ImageView imageView,int width,int height){
		ViewGroup.LayoutParams lp = imageView.getLayoutParams();
		lp.height = height;
		if(width>0){
			lp.width = width;
		}
		// Reassigning the params makes the view request a new layout, so the change takes effect.
		imageView.setLayoutParams(lp);
	}
	public static void setImageHeight(ImageView imageView,int height){
		// Passing 0 as the width leaves the width untouched.
		setImageHeight(imageView, 0, height);
	}
	
	/**
	 * Fetches the image, inserts it into the media store and shows a toast on success; context is
	 * final because the anonymous listener captures it.
	 */
	public static void baoCuenImage(final Context context, String imageUri){
		// Neither cache is used, so the image is downloaded again on every call.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.cacheOnDisk(false)
		.cacheInMemory(false)
		.imageScaleType(ImageScaleType.EXACTLY)
		.build();
		
		// There is no target view, so the bitmap arrives only through this listener; only
		// completion is handled, so a failed load shows no message.
		ImageLoader.getInstance().loadImage(imageUri, options,new SimpleImageLoadingListener(){
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				super.onLoadingComplete(imageUri, view, loadedImage);
				Date date = new Date(System.currentTimeMillis());
				// The current date and time, in long format and the default locale, become the
				// saved image's description; the URI becomes its title.
				String date2 = SimpleDateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, Locale.getDefault()).format(date);
				String imageString = MediaStore.Images.Media.insertImage(context.getContentResolver(),
						loadedImage, imageUri, date2);
				// insertImage returns null when the insert fails; TextUtils.isEmpty treats null as
				// empty, so no toast is shown then.
				if(!TextUtils.isEmpty(imageString)){
					Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}

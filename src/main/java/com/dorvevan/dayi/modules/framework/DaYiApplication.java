/*
 * Runs process-wide setup once when the application starts. It installs the uncaught exception
 * handler, configures the shared ImageLoader singleton, then initializes the map SDK, the Frontia
 * context and push settings with debug output off. ImageLoader must be initialized before any
 * screen loads images, and DaYiActivity's cache clearing uses this same instance.
 */
package com.dorvevan.dayi.modules.framework;

import android.support.multidex.MultiDexApplication;

import com.baidu.android.pushservice.PushSettings;
import com.baidu.frontia.FrontiaApplication;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.dorvevan.dayi.network.DaYiImageDownloader;
import com.dorvevan.dayi.utils.DaYiUncaughtExceptionHandler;

public class DaYiApplication extends MultiDexApplication {

	@Override
	public void onCreate() {
		// The exception handler is installed before the other setup, so failures in the later
		// initializations reach it.
		super.onCreate();
		// Install the uncaught exception handler.
		DaYiUncaughtExceptionHandler.getInstance(this);
		// Init ImageLoader
		initImageLoader();
		// 在使用SDK各组件之前初始化Application context
		SDKInitializer.initialize(this);
		// 注入百度Application context
		FrontiaApplication.initFrontiaApplication(this);
		// Setup debug mode.
		PushSettings.enableDebugMode(this, false);
	}

	public void initPushService() {

	}

	/**
	 * Init ImageLoader
	 */
	public void initImageLoader() {
		// 显示图片效果
		BitmapDisplayer displayer = new FadeInBitmapDisplayer(getResources().getInteger(android.R.integer.config_longAnimTime), true, false,
				false);
		// 设置显示图片的显示选项
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).displayer(displayer)
				.resetViewBeforeLoading(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
		// 图片下载器
		ImageDownloader downloader = new DaYiImageDownloader(getApplicationContext());
		// 内存缓存大小
		int memorySize = (int) (Runtime.getRuntime().maxMemory() / 8);
		// 内存缓存规则
		LRULimitedMemoryCache memoryCache = new LRULimitedMemoryCache(memorySize);
		// 设置ImageLoader信息
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this).threadPriority(Thread.MIN_PRIORITY)
				.denyCacheImageMultipleSizesInMemory()
				.imageDownloader(downloader)
				.memoryCache(memoryCache)
				.defaultDisplayImageOptions(options).build();
		// Images are cached in memory and on disk, fade in over the platform's long animation time
		// and are stretched exactly. Memory use is LRU-limited to one eighth of the maximum heap,
		// so a 256 MB heap gives 32 MB. Only one size per URI is kept in memory.
		ImageLoader.getInstance().init(configuration);
	}
}

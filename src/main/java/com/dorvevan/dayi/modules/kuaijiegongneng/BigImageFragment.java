/*
 * Shows one remote image full-screen in a zoomable PhotoView and offers to save it once it has
 * loaded. newInstance stores the URL in the arguments. onActivityCreated builds the loader options
 * and starts the asynchronous load. The load listener turns on a long-press menu only after
 * loading completes, and choosing the menu's first item hands the same URL to ImageHelper to save.
 */
package com.dorvevan.dayi.modules.kuaijiegongneng;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.modules.framework.DaYiFragment;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;

import uk.co.senab.photoview.PhotoView;

public final class BigImageFragment extends DaYiFragment implements android.view.View.OnLongClickListener, DialogInterface.OnClickListener{
	
	private PhotoView mPhotoView;
	private DisplayImageOptions options;
	private String[] menu;
	
	
	/**
	 * Use this instead of the constructor: the URL must sit in the arguments under "url", since
	 * both loading and saving read it from there.
	 */
	public static final Fragment newInstance(String url){
		Fragment f = new BigImageFragment();
		Bundle b = new Bundle();
		b.putString("url", url);
		f.setArguments(b);
		return f;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is built in code with no layout, and it is kept in a field so later callbacks
		// can configure it.
		mPhotoView = new PhotoView(getActivity());
		return mPhotoView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mPhotoView.setBackgroundColor(Color.parseColor("#808080"));
		// One listener instance serves both view taps and photo taps.
		PhotoClickImpl i = new PhotoClickImpl();
		mPhotoView.setOnViewTapListener(i);
		mPhotoView.setOnPhotoTapListener(i);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		// Disk cache only, with no memory cache. The stub drawable is shown while loading, on
		// failure and for an empty or null URL.
		options = builder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.cacheInMemory(false).cacheOnDisk(true)
			    .resetViewBeforeLoading(true)
				.showImageForEmptyUri(R.drawable.stub)
				.showImageOnFail(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub)
				.displayer(new FadeInBitmapDisplayer(getResources().getInteger(android.R.integer.config_longAnimTime))).build();
		ImageLoader.getInstance().displayImage(getArguments().getString("url"), mPhotoView, options, imageLoadingListener);
		// Index 0 is save and index 1 is cancel, and onClick depends on this order.
		menu = new String[]{"保存", "取消 "};
	}
	
	private final ImageLoadingListener imageLoadingListener = new SimpleImageLoadingListener(){
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			super.onLoadingComplete(imageUri, view, loadedImage);
			// The long press is hooked up only here, so no save menu appears while the stub is
			// showing or after a failed load.
			view.setOnLongClickListener(BigImageFragment.this);
		}
	};


	@Override
	public boolean onLongClick(View v) {
		new AlertDialog.Builder(getActivity())
			.setItems(menu, this)
			.show();
		// Returning true consumes the long press.
		return true;
	}


	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only index 0 does anything. Cancel, or any other index, just lets the dialog close.
		switch(which){
		case 0:
			//save
			ImageHelper.baoCuenImage(getActivity(), getArguments().getString("url"));
			break;
		}
		
	}
	
	
}

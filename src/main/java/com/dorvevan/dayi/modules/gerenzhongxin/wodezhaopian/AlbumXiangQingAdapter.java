/*
 * Shows a sorted map of photos as list rows, one row per key. Each row holds a date header and a
 * grid of thumbnails for that key's photos. getItem turns a position into the map key in sorted
 * order. getView formats that key as the header, then refills the row's GridLayout with one
 * inflated thumbnail per photo. The adapter listens to its own image loads to set each thumbnail's
 * scale type. It passes thumbnail clicks, with the photo and its overlay view, to the callback set
 * through setImgDetailClick.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeXiangQingList;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;
import java.util.TreeMap;

public class AlbumXiangQingAdapter extends BaseAdapter implements ImageLoadingListener{
	private Context context;
	/**
	 * Keys are ordered by TreeMap string comparison, so numeric keys sort by value only when they
	 * have the same number of digits.
	 */
	private TreeMap<String, List<WoDeXiangCeXiangQingList>> list;
	private DisplayImageOptions imageOptions;
	private ImgDetailClick imgDetailClick;
	public AlbumXiangQingAdapter(Context context,
			TreeMap<String, List<WoDeXiangCeXiangQingList>> treemap) {
		super();
		this.context = context;
		this.list = treemap;
		// Uses a short fade-in. The stub drawable is shown for a missing URL, while loading, and
		// on failure. Recycled image views are cleared first.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.displayer(new FadeInBitmapDisplayer(context.getResources().getInteger(android.R.integer.config_shortAnimTime)))
				.showImageForEmptyUri(R.drawable.stub).showImageOnLoading(R.drawable.stub)
				.showImageOnFail(R.drawable.stub).build();
	}
	/**
	 * Only rows bound after this call get click handlers, because getView attaches them only when
	 * the callback is already set.
	 */
	public void setImgDetailClick(ImgDetailClick imgDetailClick) {
		this.imgDetailClick = imgDetailClick;
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public String getItem(int position) {
		// Copies the keys into a sorted array on every call and indexes it. A position outside the
		// key count throws.
		return list.keySet().toArray(new String[0])[position];
	}
	@Override
	public long getItemId(int position) {
		return getItem(position).hashCode();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows come only from this layout, so any recycled view is taken to carry a ViewHolder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_fragment_gerenzhongxin_xiangcexiangqing,
					parent, false);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.gl_photos = (GridLayout) convertView
					.findViewById(R.id.gl_photos);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// A numeric key is parsed as a long and passed to TimeFormatter.getDateLine. A key that
		// fails to parse is shown as it is.
		try {
			holder.tv_time.setText(TimeFormatter.getDateLine(Long.parseLong(getItem(position))));
		} catch (NumberFormatException e) {
			holder.tv_time.setText(getItem(position));
		}
		
		// A recycled row still holds another section's thumbnails, so the grid is emptied before
		// it is refilled.
		holder.gl_photos.removeAllViews();

		for (final WoDeXiangCeXiangQingList xiangCeXiangQingList : list
				.get(getItem(position))) {
			LinearLayout container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_photo_thumb, parent, false);
			TextView tv_title = (TextView) container.findViewById(R.id.tv_photo);
			ImageView iv_image = (ImageView) container.findViewById(R.id.iv_photo);
			final ImageView iv_gouxuan = (ImageView) container.findViewById(R.id.iv_gouxuan);
			tv_title.setVisibility(View.GONE);
			// Passes the adapter itself as the listener, so the callbacks below set the scale type
			// for each load.
			ImageLoader.getInstance().displayImage(Global.ImageUrl_Raw3(xiangCeXiangQingList.filepath), iv_image, imageOptions, this);
			holder.gl_photos.addView(container);
			// The width is set after addView because the grid may swap in its own params. Each
			// thumbnail gets the screen width divided by the grid's column count; a 1080px screen
			// with 4 columns gives 270px.
			container.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels / holder.gl_photos.getColumnCount();
			if(imgDetailClick != null){
				// The check-mark overlay is handed over together with the photo, so the callback
				// can act on this exact thumbnail.
				iv_image.setOnClickListener(new ImgDetailClickListener(iv_gouxuan, xiangCeXiangQingList, imgDetailClick));
			}
		}
		return convertView;
	}
	interface ImgDetailClick{
		void imgDetailClick(ImageView iv_gouxuan, WoDeXiangCeXiangQingList woDeXiangCeXiangQingList);
	}
	/**
	 * Binds one thumbnail's click to its photo and overlay view.
	 */
	class ImgDetailClickListener implements View.OnClickListener{
		private WoDeXiangCeXiangQingList woDeXiangCeXiangQingList;
		private ImgDetailClick imgDetailClick;
		private ImageView iv_gouxuan;
		public ImgDetailClickListener(ImageView iv_gouxuan, WoDeXiangCeXiangQingList woDeXiangCeXiangQingList, ImgDetailClick imgDetailClick) {
			super();
			this.woDeXiangCeXiangQingList = woDeXiangCeXiangQingList;
			this.imgDetailClick = imgDetailClick;
			this.iv_gouxuan = iv_gouxuan;
		}

		@Override
		public void onClick(View v) {
			if(imgDetailClick != null)
				imgDetailClick.imgDetailClick(iv_gouxuan, woDeXiangCeXiangQingList);
		}
		
	}
	// ////////////////////////////////////////////ImageLoadingListener///////////////////////////////////////////////////
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
	}
	/**
	 * As at load start, a failed load leaves the stub fitted whole with FIT_CENTER.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		((ImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
	}
	/**
	 * A loaded photo is cropped to fill its thumbnail.
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
	}
	/**
	 * A cancelled load keeps whatever scale type was set last.
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
	// ////////////////////////////////////////////ViewHolder///////////////////////////////////////////////////
	class ViewHolder {
		/**
		 * Header showing the formatted section key.
		 */
		TextView tv_time;
		/**
		 * Holds the thumbnails and is refilled on every bind.
		 */
		GridLayout gl_photos;
	}

}

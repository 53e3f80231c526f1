/*
 * Binds a list of RiQiShuXing entries to rows that show the entry's month above a GridLayout. The
 * grid holds one square cell per IdLuJing photo. getView reuses the row's ViewHolder and empties
 * its grid. It then inflates and sizes one cell per photo and has the shared ImageLoader load each
 * image from Global.ImageUrl_Raw of its filepath. An IdLuJingListener makes each cell clickable
 * once its image has loaded.
 */
package com.dorvevan.dayi.modules.suishoupai.wode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.IdLuJing;
import com.dorvevan.dayi.bean.entity.suishoupai.RiQiShuXing;
import com.dorvevan.dayi.network.Global;

import java.util.List;

public class WoDePhotoAdapter extends BaseAdapter {
	private Context mContext;
	private List<RiQiShuXing> data;
	/**
	 * holder, element_imageview, iv_photo and item are scratch fields that every getView call
	 * overwrites, so they are only meaningful during that call.
	 */
	private ViewHolder holder;
	private RelativeLayout element_imageview;
	private ImageView iv_photo;
	private RiQiShuXing item;

	private DisplayImageOptions displayImageOptions;
	private ImageLoader imageLoader;
	/**
	 * Cell side length in pixels, shared by all rows; it is set only when a row is inflated, so it
	 * stays 0 until the first getView call.
	 */
	private int preImgSize;

	private OnImageClickListener onImageClickListener;

	interface OnImageClickListener {
		public void onImageClickListener(IdLuJing idLuJing);
	}

	/**
	 * Acts as both the load callback and the click handler, so a cell becomes clickable only after
	 * onLoadingComplete runs for it.
	 */
	class IdLuJingListener extends SimpleImageLoadingListener implements
			View.OnClickListener {
		private IdLuJing idLuJing;
		private OnImageClickListener onImageClickListener;

		public IdLuJingListener(IdLuJing idLuJing,
				OnImageClickListener onImageClickListener) {
			this.idLuJing = idLuJing;
			this.onImageClickListener = onImageClickListener;
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			super.onLoadingComplete(imageUri, view, loadedImage);
			view.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			onImageClickListener.onImageClickListener(idLuJing);
		}
	}

	/**
	 * Only rows bound after this call use the new listener, because each IdLuJingListener copies
	 * the reference it is given when it is created.
	 */
	public void setOnImageClickListener(
			OnImageClickListener onImageClickListener) {
		this.onImageClickListener = onImageClickListener;
	}

	public WoDePhotoAdapter(Context context, List<RiQiShuXing> list) {
		mContext = context;
		this.data = list;
		imageLoader = ImageLoader.getInstance();
		// resetViewBeforeLoading clears a recycled cell before its new image arrives, and white is
		// shown while loading.
		displayImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnLoading(new ColorDrawable(Color.WHITE))
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(
						new FadeInBitmapDisplayer(mContext.getResources()
								.getInteger(
										android.R.integer.config_shortAnimTime)))
				.build();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public RiQiShuXing getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_suishoupai_wode_photo, parent, false);
			holder = new ViewHolder();
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.gl_photos = (GridLayout) convertView
					.findViewById(R.id.gl_photos);
			
			// Screen width is split into one more slot than the grid has columns; for example, a
			// 1080-pixel screen and a 3-column grid give 1080 / 4 = 270 pixels per cell.
			preImgSize = mContext.getResources().getDisplayMetrics().widthPixels
					/ (holder.gl_photos.getColumnCount() + 1);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		item = getItem(position);
		holder.tv_time.setText(item.month);
		// Emptying the grid first keeps a recycled row from still holding the cells of the photos
		// it showed before.
		holder.gl_photos.removeAllViews();

		for (IdLuJing idLuJing : item.list) {
			element_imageview = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.element_imageview, holder.gl_photos, false);	
			iv_photo = (ImageView) element_imageview.findViewById(R.id.image);

			// The chained assignment gives width and height the same value, so every cell is
			// square.
			element_imageview.getLayoutParams().width = element_imageview
					.getLayoutParams().height = preImgSize;

			imageLoader.displayImage(Global.ImageUrl_Raw(idLuJing.filepath),
					iv_photo, displayImageOptions, new IdLuJingListener(
							idLuJing, onImageClickListener));

			holder.gl_photos.addView(element_imageview);
		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_time;
		GridLayout gl_photos;
	}
}

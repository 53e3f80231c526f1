/*
 * Shows each RiQiShuXing as an expandable group whose row holds the date and the first four
 * photos, with the remaining photos split into child rows of four. getGroup and getChild slice the
 * photo list into a new PhotoBean on every call. getGroupView and getChildView pass that bean to
 * adaptView, which sizes the date cell and the four ImageViews from pixel sizes computed once in
 * the constructor and starts each image load. Clicks reach the OnImageClickListener through an
 * IdLuJingListener that is attached after each image finishes loading.
 */
package com.dorvevan.dayi.modules.suishoupai.wode;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.IdLuJing;
import com.dorvevan.dayi.bean.entity.suishoupai.RiQiShuXing;
import com.dorvevan.dayi.network.Global;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 我的照片Adapter2
 */
public class WoDePhotoAdapter2 extends BaseExpandableListAdapter {
	private Context mContext;
	private List<RiQiShuXing> data;

	/**
	 * Photos per row; findView fills exactly four ImageView slots by id, so this value and those
	 * four lookups must stay in step.
	 */
	private static final int COLUMN_COUNT = 4;

	private final DisplayImageOptions displayImageOptions;
	/**
	 * Pixel sizes computed once from the screen metrics: the square cell side, a 5dp cell margin
	 * and 20dp row padding.
	 */
	private final int preImgSize, imgMargin, linePadding;

	private OnImageClickListener onImageClickListener;

	interface OnImageClickListener {
		public void onImageClickListener(IdLuJing idLuJing);
	}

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
			if (onImageClickListener != null)
				onImageClickListener.onImageClickListener(idLuJing);
		}
	}

	public void setOnImageClickListener(
			OnImageClickListener onImageClickListener) {
		this.onImageClickListener = onImageClickListener;
	}

	public WoDePhotoAdapter2(Context context, List<RiQiShuXing> list) {
		mContext = context;
		this.data = list;
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(mContext
				.getResources().getInteger(
						android.R.integer.config_longAnimTime));
		displayImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnLoading(R.drawable.stub).displayer(bitmapDisplayer)
				.build();

		DisplayMetrics displayMetrics = mContext.getResources()
				.getDisplayMetrics();
		// Dip values are converted to pixels and truncated to int; for example, at density 3 on a
		// 1080-pixel-wide screen imgMargin is 15 and linePadding is 60, so preImgSize is (1080 -
		// 150 - 120) / 5 = 162.
		imgMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 5f, displayMetrics);
		linePadding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20f, displayMetrics);
		// one row holds the date cell plus the image cells: 5 cells in total
		preImgSize = new BigDecimal(
				displayMetrics.widthPixels - imgMargin * 2 * 5
						- linePadding * 2).divide(
				new BigDecimal(5), 0, RoundingMode.HALF_UP)
				.intValueExact();
	}

	@Override
	public int getGroupCount() {
		return data.size();
	}

	/**
	 * <br/>
	 * - 当照片<=4张时，子项数为0
	 * - 当照片>4又<=8张时，子项数为1
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// The photo count is rounded up to whole rows of four, and the group's own row is
		// subtracted; for 9 photos, 9 / 4 rounds up to 3 rows, which gives 2 children.
		return new BigDecimal(data.get(groupPosition).list.size())
				.divide(new BigDecimal(COLUMN_COUNT), 0, RoundingMode.UP).intValueExact() - 1;
	}

	@Override
	public PhotoBean getGroup(int groupPosition) {
		RiQiShuXing riQiShuXing = data.get(groupPosition);
		// The group row takes the photos at indices 0 up to min(size, 4), copied into a new array.
		return new PhotoBean(riQiShuXing.month, riQiShuXing.day, riQiShuXing.list
				.subList(0, riQiShuXing.list.size() < COLUMN_COUNT ? riQiShuXing.list.size() : COLUMN_COUNT)
				.toArray(new IdLuJing[0]));
	}

	@Override
	public PhotoBean getChild(int groupPosition, int childPosition) {
		RiQiShuXing riQiShuXing = data.get(groupPosition);
		// Child c holds photos from (c + 1) * 4 up to (c + 2) * 4, capped at the list size; with 9
		// photos, child 1 covers only index 8.
		int itemCount = (childPosition + 2) * COLUMN_COUNT;
		return new PhotoBean(riQiShuXing.month, riQiShuXing.day, riQiShuXing.list
				.subList((childPosition + 1) * COLUMN_COUNT, riQiShuXing.list.size() < itemCount ? riQiShuXing.list.size() : itemCount)
				.toArray(new IdLuJing[0]));
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Each call builds a new PhotoBean, which does not override hashCode, so these ids can
		// differ between calls, and hasStableIds returns false.
		return getGroup(groupPosition).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return getChild(groupPosition, childPosition).hashCode();
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_suishoupai_wode_photo2, parent, false);
			// Group rows are padded on top and at the sides only; this padding is applied once at
			// inflation, while getChildView resets its padding on every bind.
			convertView.setPadding(linePadding, linePadding, linePadding, 0);
			convertView.setTag(holder = findView(convertView));
		} else
			holder = (ViewHolder) convertView.getTag();

		PhotoBean item = getGroup(groupPosition);

		// The title is the month, the day and the 日 character; the span shrinks everything after
		// the month text to 0.618 of the base size.
		CharSequence title = new SpannableStringBuilder(new StringBuilder()
				.append(item.month).append(item.day).append("日"));
		((SpannableStringBuilder) title).setSpan(
				new RelativeSizeSpan(.618f), item.month.length(),
				title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.tv_time.setText(title);

		adaptView(item, holder);

		return convertView;
	}

	private void adaptView(PhotoBean item, ViewHolder holder) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(preImgSize,
				preImgSize);
		layoutParams.setMargins(imgMargin, imgMargin, imgMargin, imgMargin);
		// The date cell gets the same square size and margins as the image cells; child rows never
		// set its text but still apply this size.
		holder.tv_time.setLayoutParams(layoutParams);

		for (int i = 0; i < holder.img.length; i++) {
			layoutParams = new LinearLayout.LayoutParams(preImgSize, preImgSize);
			layoutParams.setMargins(imgMargin, imgMargin, imgMargin, imgMargin);
			holder.img[i].setLayoutParams(layoutParams);

			// Slots beyond the bean's photo count are hidden with GONE, so a short last row shows
			// only its own photos.
			if (i < item.idLuJings.length) {
				holder.img[i].setVisibility(View.VISIBLE);
				// Clearing the old handler keeps a recycled ImageView from reporting its previous
				// photo until IdLuJingListener attaches a new handler after loading.
				holder.img[i].setOnClickListener(null);
				ImageLoader.getInstance()
						.displayImage(Global.ImageUrl_Raw(item.idLuJings[i].filepath), holder.img[i],
								displayImageOptions, new IdLuJingListener(
										item.idLuJings[i], onImageClickListener));
			} else
				holder.img[i].setVisibility(View.GONE);
		}
	}

	private ViewHolder findView(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
		viewHolder.img = new ImageView[COLUMN_COUNT];
		viewHolder.img[0] = (ImageView) convertView.findViewById(R.id.image1);
		viewHolder.img[1] = (ImageView) convertView.findViewById(R.id.image2);
		viewHolder.img[2] = (ImageView) convertView.findViewById(R.id.image3);
		viewHolder.img[3] = (ImageView) convertView.findViewById(R.id.image4);

		return viewHolder;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_suishoupai_wode_photo2, parent, false);
			convertView.setTag(holder = findView(convertView));
		} else
			holder = (ViewHolder) convertView.getTag();

		// Padding is reset on every bind because a recycled row may have been a last child before;
		// only the last child gets bottom padding.
		convertView.setPadding(linePadding, 0, linePadding, isLastChild ? linePadding : 0);

		PhotoBean item = getChild(groupPosition, childPosition);
		adaptView(item, holder);

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	class ViewHolder {
		TextView tv_time;
		ImageView[] img;
	}

	/**
	 * Holds one row's data: the month and day strings and the up to four photos that row shows.
	 */
	class PhotoBean {
		String month, day;
		IdLuJing[] idLuJings;

		public PhotoBean(String month, String day, IdLuJing[] idLuJings) {
			this.month = month;
			this.day = day;
			this.idLuJings = idLuJings;
		}
	}

}

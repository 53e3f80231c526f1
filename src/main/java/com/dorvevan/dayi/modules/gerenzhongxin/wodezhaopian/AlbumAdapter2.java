/*
 * Lays out a flat list of albums as a grid, three albums to a row, for a list view, and loads each
 * cover image with Universal Image Loader. getItem maps a row position to a slice of up to three
 * albums. getView binds that slice into the three cells of a recycled row layout and hides any
 * cell past the end of the slice. The click callback from setImgClick is copied into each cell
 * when its row is bound, so rows bound before it is set keep a null callback. An empty list is
 * reported as one row, which is drawn as a blank Space.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TableRow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeList;
import com.dorvevan.dayi.network.Global;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class AlbumAdapter2 extends BaseAdapter {

	/**
	 * Cells per row. The holder lookups below are written for exactly three.
	 */
	private static final int COLUMN_COUNT = 3;
	/**
	 * Pixel margin around a cell, also subtracted from each cell's width.
	 */
	private static final int SPAN = 16;

	private final DisplayImageOptions imageOptions;
	private Context context;
	private List<WoDeXiangCeList> list;
	/**
	 * Cell size in pixels is the screen width minus 10dp, divided by three. For example, a 1080px
	 * screen at density 3 gives (1080 - 30) / 3 = 350.
	 */
	private final int frame;

	public AlbumAdapter2(Context context, List<WoDeXiangCeList> list) {
		this.context = context;
		this.list = list;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		frame = (int) (((float) dm.widthPixels - TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm)) / COLUMN_COUNT);

		// 创建DisplayImageOptions
		int duration = context.getResources().getInteger(
				android.R.integer.config_longAnimTime);
		// Images fade in when they come from the network or disk, but not from the memory cache,
		// so rows scrolled back into view show their images at once.
		BitmapDisplayer showImageByRound = new FadeInBitmapDisplayer(duration,
				true, true, false);
		// resetViewBeforeLoading clears a recycled cell's old picture before the new one arrives.
		// Power-of-two sampling decodes large images at a reduced size.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).displayer(showImageByRound)
				.showImageForEmptyUri(R.drawable.stub)
				.showImageOnFail(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.resetViewBeforeLoading(true).build();
	}

	/**
	 * Copied into each cell's click handler at bind time. While it is null, clicks do nothing.
	 */
	private ImgClick imgClick;

	public void setImgClick(ImgClick imgClick) {
		this.imgClick = imgClick;
	}

	public interface ImgClick {
		public void imgClick(WoDeXiangCeList woDeXiangCeList);
	}

	@Override
	public int getCount() {
		// Rows are the album count divided by three, rounded up, so 7 albums give 3 rows. An empty
		// list still yields one row so that the placeholder view is drawn.
		return list.isEmpty() ? 1 : new BigDecimal(list.size()).divide(
				new BigDecimal(COLUMN_COUNT), 0, RoundingMode.UP)
				.intValueExact();
	}

	@Override
	public WoDeXiangCeList[] getItem(int position) {
		WoDeXiangCeList[] i = null;
		if (list.isEmpty()) {
			i = null;
		} else {
			// Takes the slice [3*position, min(3*(position+1), size)). With 7 albums, row 2 is
			// subList(6, 7), a single album. Returns null for an empty list.
			i = list.subList(
					COLUMN_COUNT * position,
					(COLUMN_COUNT * (position + 1)) >= list.size() ? list
							.size() : COLUMN_COUNT * (position + 1)).toArray(
					new WoDeXiangCeList[0]);
		}
		return i;
	}

	@Override
	public long getItemId(int position) {
		// Computed from the albums in the row, so the id changes when the row's content changes.
		return list.isEmpty() ? 0 : Arrays.hashCode(getItem(position));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (!list.isEmpty()) {
			ViewHolder holder = null;
			// A recycled view may be the untagged Space returned for an empty list, so any view
			// without a ViewHolder tag is inflated again.
			if (convertView == null
					|| !(convertView.getTag() instanceof ViewHolder)) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_photo1, parent, false);
				holder.img = new ImageView[COLUMN_COUNT];
				holder.img[0] = (ImageView) convertView.findViewById(R.id.img1);
				holder.img[1] = (ImageView) convertView.findViewById(R.id.img2);
				holder.img[2] = (ImageView) convertView.findViewById(R.id.img3);
				holder.title = new TextView[COLUMN_COUNT];
				holder.title[0] = (TextView) convertView
						.findViewById(R.id.tv_photo1);
				holder.title[1] = (TextView) convertView
						.findViewById(R.id.tv_photo2);
				holder.title[2] = (TextView) convertView
						.findViewById(R.id.tv_photo3);
				holder.rels = new RelativeLayout[COLUMN_COUNT];
				holder.rels[0] = (RelativeLayout) convertView
						.findViewById(R.id.relayout1);
				holder.rels[1] = (RelativeLayout) convertView
						.findViewById(R.id.relayout2);
				holder.rels[2] = (RelativeLayout) convertView
						.findViewById(R.id.relayout3);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			WoDeXiangCeList[] item = getItem(position);
			// Layout params are rebuilt on every bind. Width is frame minus SPAN, e.g. 350 - 16 =
			// 334. Height adds the title's height, which is 0 on a freshly inflated row before
			// layout.
			for (int i = 0; i < COLUMN_COUNT; i++) {
				// 计算宽高，高度含标题
				TableRow.LayoutParams params = new TableRow.LayoutParams(frame
						- SPAN, frame + holder.title[i].getHeight());

				// The middle cell gets only vertical margins, while the outer cells get 16px on
				// every side.
				if (i == 1)
					params.setMargins(0, SPAN, 0, SPAN);
				else
					params.setMargins(SPAN, SPAN, SPAN, SPAN);
				holder.rels[i].setLayoutParams(params);

				// Cells past the slice are made INVISIBLE rather than GONE, so the remaining cells
				// keep their columns; in a one-album row, cells 1 and 2 are hidden this way.
				// Visibility is set back on each bind because a recycled row may have hidden a
				// cell.
				if (i < item.length) {
					holder.rels[i].setVisibility(View.VISIBLE);
					holder.img[i].setVisibility(View.VISIBLE);
					holder.title[i].setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(
							Global.ImageUrl_Raw3(item[i].imgurl), holder.img[i],
							imageOptions);
					holder.title[i].setText(item[i].photoAlbumName);
					// A new listener on each bind ties the click to this cell's current album and
					// replaces the listener left by a recycled row.
					holder.img[i].setOnClickListener(new ImgClickListener(
							item[i], imgClick));
				} else {
					holder.rels[i].setVisibility(View.INVISIBLE);
				}
			}
			return convertView;
		} else
			return new Space(context);
	}

	class ViewHolder {
		ImageView[] img;
		TextView[] title;
		RelativeLayout rels[];
	}

	/**
	 * Passes a click on a cover image to the callback, together with the album bound to that cell.
	 */
	class ImgClickListener implements View.OnClickListener {
		private WoDeXiangCeList woDeXiangCeList;
		private ImgClick imgClick;

		public ImgClickListener(WoDeXiangCeList woDeXiangCeList,
				ImgClick imgClick) {
			super();
			this.woDeXiangCeList = woDeXiangCeList;
			this.imgClick = imgClick;
		}

		@Override
		public void onClick(View v) {
			if (imgClick != null)
				imgClick.imgClick(woDeXiangCeList);
		}
	}
}

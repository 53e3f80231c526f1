/*
 * Shows one album's photos as an expandable list, with one group per key of the supplied map and
 * each group's photos laid out three per child row. getGroup maps a position to a key,
 * getChildrenCount and getChild cut that key's list into row slices, and getChildView binds each
 * slice to three square cells. Group headers show the key formatted as a date when it parses as a
 * long. Tapping a photo goes through ImgDetailClickListener to the ImgDetailClick set with
 * setImgDetailClick.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeXiangQingList;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * @describe 我的相册分类图片列表adapter
 */
public class AlbumXiangQingAdapter2 extends BaseExpandableListAdapter {
	/**
	 * Keys are group labels and values are the photos in each group; the adapter reads this map
	 * but does not copy it, so changes to it show after notifyDataSetChanged.
	 */
	private Context context;
	private final DisplayImageOptions imageOptions;
	private TreeMap<String, List<WoDeXiangCeXiangQingList>> list;
	/**
	 * Photos per child row; getChildView still looks up exactly three image, title and layout
	 * views by id.
	 */
	private static final int COLUMN_COUNT = 3;
	/**
	 * Side length in pixels of each square photo cell, fixed once from the screen width at
	 * construction.
	 */
	private final int frame;

	/**
	 * @param context
	 *            上下文
	 * @param list
	 *            数据集合，按key分组
	 */
	public AlbumXiangQingAdapter2(Context context,
			TreeMap<String, List<WoDeXiangCeXiangQingList>> list) {
		this.context = context;
		this.list = list;
		// Images fade in over the platform's short animation duration.
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(
				context.getResources().getInteger(
						android.R.integer.config_shortAnimTime));
		// resetViewBeforeLoading clears a recycled ImageView so it does not show the previous
		// row's photo while the new one loads, and the stub drawable covers empty, loading and
		// failed URIs.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(bitmapDisplayer).showImageForEmptyUri(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub).showImageOnFail(R.drawable.stub)
				.build();
		DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
		// 计算frame大小
		frame = (int) ((dMetrics.widthPixels - TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20, dMetrics)) / 3);
	}

	/** 单击大图 */
	private ImgDetailClick imgDetailClick;

	/**
	 * Each ImgDetailClickListener captures the callback when its row is bound, so rows bound
	 * before this call keep the earlier value until they are bound again.
	 */
	public void setImgDetailClick(ImgDetailClick imgDetailClick) {
		this.imgDetailClick = imgDetailClick;
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Rows needed is the item count divided by three, rounded up; e.g. 7 photos give 3 rows
		// and an empty list gives 0.
		BigDecimal b1 = new BigDecimal(list.get(getGroup(groupPosition)).size());
		BigDecimal b2 = new BigDecimal(COLUMN_COUNT);
		return b1.divide(b2, 0, RoundingMode.UP).intValueExact();
	}

	@Override
	public String getGroup(int groupPosition) {
		// Copies and sorts the keys on every call, and getChildrenCount, getChild and getGroupId
		// all go through here.
		List<String> s = new ArrayList<String>(list.keySet());
		Collections.sort(s);
		// Reversed so position 0 is the greatest key by String comparison (not numeric value), the
		// opposite of the TreeMap's own ascending order.
		Collections.reverse(s);
		return s.get(groupPosition);
	}

	@Override
	public WoDeXiangCeXiangQingList[] getChild(int groupPosition, int childPosition) {
		// Row r covers items [3r, 3r + 3), clipped to the list size; e.g. with 7 photos row 2 is
		// from 6 to 9, clipped to 7, giving one photo.
		int fromIndex = childPosition * COLUMN_COUNT;
		int toIndex = fromIndex + COLUMN_COUNT;
		List<WoDeXiangCeXiangQingList> l = list.get(getGroup(groupPosition));
		if (toIndex >= l.size()) {
			toIndex = l.size();
		}
		return l.subList(fromIndex, toIndex).toArray(new WoDeXiangCeXiangQingList[] {});
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Derived from the key text, so two keys with equal hash codes share an id.
		return getGroup(groupPosition).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Depends on the elements' own hashCode, combined in array order.
		return Arrays.hashCode(getChild(groupPosition, childPosition));
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Parallel arrays indexed by column 0 to 2, stored as the row view's tag.
	 */
	class ViewHolder {
		ImageView[] img;
		TextView[] title;
		RelativeLayout[] rels;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		// The tv_time layout's root is cast to TextView, so that layout must be a bare TextView.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.tv_time, parent, false);
		}
		// A numeric key is read as a long and formatted by TimeFormatter.getDateLine; any other
		// key is shown as it stands.
		try {
			((TextView) convertView).setText(TimeFormatter.getDateLine(Long
					.parseLong(getGroup(groupPosition)))); // 转换成年月日的格式
		} catch (NumberFormatException e) {
			((TextView) convertView).setText(getGroup(groupPosition));
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_photo1,
					parent, false);
			holder.img = new ImageView[COLUMN_COUNT];
			holder.img[0] = (ImageView) convertView.findViewById(R.id.img1);
			holder.img[1] = (ImageView) convertView.findViewById(R.id.img2);
			holder.img[2] = (ImageView) convertView.findViewById(R.id.img3);

			holder.title = new TextView[COLUMN_COUNT];
			holder.title[0] = (TextView) convertView.findViewById(R.id.tv_photo1);
			holder.title[1] = (TextView) convertView.findViewById(R.id.tv_photo2);
			holder.title[2] = (TextView) convertView.findViewById(R.id.tv_photo3);
			holder.rels = new RelativeLayout[COLUMN_COUNT];
			holder.rels[0] = (RelativeLayout) convertView.findViewById(R.id.relayout1);
			holder.rels[1] = (RelativeLayout) convertView.findViewById(R.id.relayout2);
			holder.rels[2] = (RelativeLayout) convertView.findViewById(R.id.relayout3);
			convertView.setTag(holder);
			// Titles are hidden once when the row is inflated, and no later bind makes them
			// visible.
			for (TextView textView : holder.title) {
				textView.setVisibility(View.GONE);
			}
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		WoDeXiangCeXiangQingList[] ls = getChild(groupPosition, childPosition);
		for (int i = 0; i < holder.img.length; i++) {
			// TableRow.LayoutParams are set on every bind, so each cell's parent must be a
			// TableRow.
			holder.rels[i].setLayoutParams(new TableRow.LayoutParams(frame, frame));
			if (i < ls.length) {
				holder.rels[i].setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						Global.ImageUrl_Raw3(ls[i].filepath), holder.img[i],
						imageOptions);
				// A new listener replaces the previous one on each bind, so a recycled cell opens
				// the photo it currently shows.
				holder.img[i].setOnClickListener(new ImgDetailClickListener(
						holder.img[i], ls[i], imgDetailClick));
			} else {
				// INVISIBLE rather than GONE keeps the empty cell's space, so a short last row
				// stays aligned with the full rows above it.
				holder.rels[i].setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable as a whole; taps are handled by the per-image listeners
		// instead.
		return false;
	}

	/**
	 * Carries the tapped ImageView and its photo to the callback; with no callback set, a tap does
	 * nothing.
	 */
	class ImgDetailClickListener implements View.OnClickListener {
		private ImgDetailClick imgDetailClick;
		private WoDeXiangCeXiangQingList woDeXiangCeXiangQingList;
		private ImageView iv_gouxuan;

		public ImgDetailClickListener(ImageView iv_gouxuan,
				WoDeXiangCeXiangQingList woDeXiangCeXiangQingList,
				ImgDetailClick imgDetailClick) {
			this.woDeXiangCeXiangQingList = woDeXiangCeXiangQingList;
			this.imgDetailClick = imgDetailClick;
			this.iv_gouxuan = iv_gouxuan;
		}

		@Override
		public void onClick(View v) {
			if (imgDetailClick != null) {
				imgDetailClick.imgDetailClick(iv_gouxuan, woDeXiangCeXiangQingList);
			}
		}

	}

	/**
	 * Receives the tapped image view together with its photo data.
	 */
	interface ImgDetailClick {
		void imgDetailClick(ImageView iv_gouxuan,
				WoDeXiangCeXiangQingList woDeXiangCeXiangQingList);
	}

}

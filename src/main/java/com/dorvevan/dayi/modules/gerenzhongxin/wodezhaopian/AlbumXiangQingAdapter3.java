/*
 * Shows one album's photos three per row, grouped by the keys of the supplied map, with a checkbox
 * on each photo so the user can mark photos for deletion. The checked state lives on each
 * WoDeXiangCeXiangQingList item, so recycled rows take it back from the data when they are bound.
 * A tap on a cell flips that flag, updates the checkbox, and moves the running count num up or
 * down, which is reported through OnSelectedImgListener. getDeleteList walks every group and row
 * and collects the checked items.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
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
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * @describe 我的相册分类图片列表adapter（可勾选删除）
 */
public class AlbumXiangQingAdapter3 extends BaseExpandableListAdapter {
	private Context context;
	private final DisplayImageOptions imageOptions;
	/**
	 * Group key to photos; the checked flags on these items carry the selection across binds.
	 */
	private TreeMap<String, List<WoDeXiangCeXiangQingList>> list;
	private static final int COLUMN_COUNT = 3;
	private final int frame;

	/**
	 * @param context
	 *            上下文
	 * @param list
	 *            数据集合，按key分组
	 */
	public AlbumXiangQingAdapter3(Context context,
			TreeMap<String, List<WoDeXiangCeXiangQingList>> list) {
		this.context = context;
		this.list = list;
		// Fades in over the platform's long animation duration.
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(
				context.getResources().getInteger(
						android.R.integer.config_longAnimTime));
		// RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4 and has no alpha, which halves
		// bitmap memory for these thumbnails.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).displayer(bitmapDisplayer)
				.showImageForEmptyUri(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub)
				.showImageOnFail(R.drawable.stub).build();
		DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
		// 计算frame大小
		frame = (int) ((dMetrics.widthPixels - TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 20, dMetrics)) / 3);
	}

	private OnSelectedImgListener onSelectedImgListener;

	public void setOnSelectedImgListener(OnSelectedImgListener onSelectedImgListener) {
		this.onSelectedImgListener = onSelectedImgListener;
	}

	/**
	 * Running count of checked photos, changed only by taps and setNum and never recounted from
	 * the data, so it must be reset with setNum whenever the flags change by other means.
	 */
	private int num = 0;

	/**
	 * Sets the count and reports it straight away, e.g. setNum(0) after the caller has cleared
	 * every checked flag.
	 */
	public void setNum(int num) {
		this.num = num;
		if (onSelectedImgListener != null) {
			onSelectedImgListener.onChangedView(this.num);
		}
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Rows needed is the item count divided by three, rounded up; e.g. 4 photos give 2 rows.
		BigDecimal b1 = new BigDecimal(list.get(getGroup(groupPosition)).size());
		BigDecimal b2 = new BigDecimal(COLUMN_COUNT);
		return b1.divide(b2, 0, RoundingMode.UP).intValueExact();
	}

	@Override
	public String getGroup(int groupPosition) {
		// Unlike a descending order, groups here follow the TreeMap's own ascending key order; the
		// key array is rebuilt on every call.
		return list.keySet().toArray(new String[] {})[groupPosition];
	}

	@Override
	public WoDeXiangCeXiangQingList[] getChild(int groupPosition, int childPosition) {
		// Row r holds items 3r up to 3r + 3, clipped to the list size, so only the last row can be
		// short.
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
		return getGroup(groupPosition).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Built from the hash codes of the row's items in array order.
		return Arrays.hashCode(getChild(groupPosition, childPosition));
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	class ViewHolder {
		ImageView[] img;
		CheckBox[] btChoose;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.tv_time, parent, false);
		}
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
			convertView = LayoutInflater.from(context).inflate(
					R.layout.wode_photo_detele_item, parent, false);
			holder.img = new ImageView[COLUMN_COUNT];
			holder.img[0] = (ImageView) convertView.findViewById(R.id.img1);
			holder.img[1] = (ImageView) convertView.findViewById(R.id.img2);
			holder.img[2] = (ImageView) convertView.findViewById(R.id.img3);
			holder.btChoose = new CheckBox[COLUMN_COUNT];
			holder.btChoose[0] = (CheckBox) convertView.findViewById(R.id.btChoose1);
			holder.btChoose[1] = (CheckBox) convertView.findViewById(R.id.btChoose2);
			holder.btChoose[2] = (CheckBox) convertView.findViewById(R.id.btChoose3);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		WoDeXiangCeXiangQingList[] ls = getChild(groupPosition, childPosition);
		// Each ImageView's parent is cast to RelativeLayout and sized to a square frame with
		// TableRow.LayoutParams, so the layout must nest it that way.
		for (int i = 0; i < holder.img.length; i++) {
			((RelativeLayout) holder.img[i].getParent())
					.setLayoutParams(new TableRow.LayoutParams(frame, frame));
			if (i < ls.length) {
				((RelativeLayout) holder.img[i].getParent()).setVisibility(View.VISIBLE);
				ImageLoader.getInstance().displayImage(
						Global.ImageUrl_Raw3(ls[i].filepath), holder.img[i],
						imageOptions);
				// Rows are recycled, so the checkbox is set from the item's flag on every bind;
				// without this, a reused row would show the previous row's ticks.
				holder.btChoose[i].setChecked(ls[i].isChecked());
				((RelativeLayout) holder.img[i].getParent())
						.setOnClickListener(new OnDeleteClickListener(ls[i],
								holder.btChoose[i]));
			} else {
				((RelativeLayout) holder.img[i].getParent()).setVisibility(View.INVISIBLE);
			}
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Whole rows are not selectable; selection happens per cell through OnDeleteClickListener.
		return false;
	}

	/**
	 * Toggles one photo's checked flag and keeps the checkbox and the count in step with it.
	 */
	class OnDeleteClickListener implements View.OnClickListener {
		private WoDeXiangCeXiangQingList data;
		private CheckBox btChoose;

		public OnDeleteClickListener(WoDeXiangCeXiangQingList data, CheckBox btChoose) {
			this.data = data;
			this.btChoose = btChoose;
		}

		@Override
		public void onClick(View v) {
			// The data flag is flipped first, then the checkbox is set to match, so the item and
			// the view agree even if the checkbox had drifted.
			data.setChecked(!data.isChecked());
			btChoose.setChecked(data.isChecked());
			// Checking adds one and unchecking takes one away; e.g. with two ticked, a tap on a
			// third makes num 3, and a second tap on it brings num back to 2.
			if (data.isChecked()) {
				num++;
			} else {
				num--;
			}
			if (onSelectedImgListener != null) {
				onSelectedImgListener.onChangedView(num);
			}

		}

	}

	/**
	 * @return 删除的图片
	 */
	public WoDeXiangCeXiangQingList[] getDeleteList() {
		// Visits every row of every group through getChild; the HashSet drops items that are equal
		// under equals/hashCode, and the returned array has no set order.
		Set<WoDeXiangCeXiangQingList> result = new HashSet<WoDeXiangCeXiangQingList>();
		for (int i = 0; i < getGroupCount(); i++) {
			for (int j = 0; j < getChildrenCount(i); j++) {
				for (WoDeXiangCeXiangQingList wode : getChild(i, j)) {
					if (wode.isChecked()) {
						result.add(wode);
					}
				}
			}
		}
		return result.toArray(new WoDeXiangCeXiangQingList[] {});
	}

	/**
	 * Called with the new checked count after every tap and every setNum.
	 */
	public interface OnSelectedImgListener {
		void onChangedView(int num);
	}

}

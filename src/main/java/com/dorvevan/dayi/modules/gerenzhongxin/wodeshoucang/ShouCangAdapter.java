/*
 * Shows a list of saved favorites, one row per ShouCangInfo, with the poster's avatar, name,
 * level, time, text with emoticons and an optional picture. The adapter works on the very list it
 * is given, so the caller changes that list and then calls notifyDataSetChanged to refresh the
 * rows. Each row's uncollect button only reports its row position to the OnCallBackDeteleListener
 * set through the setter; the listener does the actual removal.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodeshoucang;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.wode.ShouCangInfo;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.network.Global;

import java.io.IOException;
import java.util.List;

public class ShouCangAdapter extends BaseAdapter {
	private List<ShouCangInfo> listData;
	private Context context;
	private final DisplayImageOptions imageOptions;

	public ShouCangAdapter(Context context, List<ShouCangInfo> listData) {
		super();
		this.context = context;
		this.listData = listData;
		// The fade-in lasts the platform's long animation time and runs for images from the
		// network or the disk cache, but not for images already in the memory cache.
		final BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(
				context.getResources().getInteger(
						android.R.integer.config_longAnimTime), true, true, false);
		// The options are built once and shared by all rows. The stub drawable covers an empty
		// URI, a failed load and the time while loading. resetViewBeforeLoading clears a recycled
		// ImageView so it does not briefly show an earlier row's picture.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).showImageForEmptyUri(R.drawable.stub)
				.showImageOnFail(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(bitmapDisplayer).resetViewBeforeLoading(true)
				.build();
	}

	public void setOnCallBackDeteleListener(
			OnCallBackDeteleListener onCallBackDeteleListener) {
		this.onCallBackDeteleListener = onCallBackDeteleListener;
	}

	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public ShouCangInfo getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the item's hashCode, not from its position, so it depends on how
		// ShouCangInfo defines hashCode.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ShouCangInfo sCangInfo = getItem(position);
		ViewHolder holder;
		// Each row's views are found only once, when the row is inflated, and kept in a ViewHolder
		// stored as the row's tag. Recycled rows reuse the holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.element_collection, parent, false);
			holder = new ViewHolder();
			holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			holder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_nicheng_wodeshoucang);
			holder.tv_dengji = (TextView) convertView
					.findViewById(R.id.tv_dengji);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_quxiaoshoucang = (TextView) convertView
					.findViewById(R.id.tv_uncollect);
			holder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.iv_content = (ImageView) convertView
					.findViewById(R.id.iv_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageHelper.setShowImage(
				Global.Avatar_Url(context, String.valueOf(sCangInfo.userid),
						Global.IconType.Middle), holder.iv_face,
				R.drawable.avatar_black);
		holder.tv_name.setText(sCangInfo.username);
		holder.tv_dengji.setText(sCangInfo.level);
		holder.tv_time.setText(sCangInfo.collectiontime);
		// If emoticon formatting throws an IOException or NullPointerException, the raw detail
		// text is shown instead.
		try {
			holder.tv_content
					.setText(Emotion.formatText(context, sCangInfo.detail));
		} catch (IOException | NullPointerException e) {
			holder.tv_content.setText(sCangInfo.detail);
			e.printStackTrace();
		}
		// Both branches set the visibility, because a recycled row may still carry GONE or VISIBLE
		// from the item it showed before.
		if (TextUtils.isEmpty(sCangInfo.imgbigurl)) {
			holder.iv_content.setVisibility(View.GONE);
		} else {
			holder.iv_content.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(
					Global.ImageUrl_RiZhiIcon(sCangInfo.imgbigurl),
					holder.iv_content, imageOptions);
		}
		// The position is stored again on every bind, since a recycled button moves to a new row.
		// The click reads the tag at click time, and clicks do nothing until a listener is set.
		holder.tv_quxiaoshoucang.setTag(position);
		holder.tv_quxiaoshoucang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final int infoPosition = (Integer) v.getTag();
				if (onCallBackDeteleListener != null) {
					onCallBackDeteleListener.deteleInfo(infoPosition);
				}
			}
		});
		Gender.insertGender2UI(holder.tv_name, sCangInfo.sex);
		return convertView;
	}

	/**
	 * Set only through setOnCallBackDeteleListener. It may stay null.
	 */
	private OnCallBackDeteleListener onCallBackDeteleListener;

	public interface OnCallBackDeteleListener {
		public void deteleInfo(int position);
	}

	class ViewHolder {
		ImageView iv_face, iv_content;
		TextView tv_name, tv_content, tv_dengji, tv_time, tv_quxiaoshoucang;
	}
}

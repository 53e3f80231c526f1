/*
 * Adapts a list of HuoDongList entries for an AdapterView, showing each entry's image, subject,
 * start time, place and type. It keeps the list passed to the constructor rather than a copy, so
 * getCount and getItem read that list's current contents on each call. getView inflates a row
 * once, caches its views in a ViewHolder tag and rebinds them on reuse.
 */
package com.dorvevan.dayi.modules.yiyouquan.remenhuodong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.HuoDongList;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.List;

public class ReMenHuoDongAdapter2 extends BaseAdapter {

	private Context mContext;
	private List<HuoDongList> mlist;
	/**
	 * Same placeholder for loading, failure and empty URIs. resetViewBeforeLoading stops a reused
	 * row from briefly showing the previous entry's image.
	 */
	private final DisplayImageOptions options;
	
	public ReMenHuoDongAdapter2(Context mContext, List<HuoDongList> mlist) {
		super();
		this.mContext = mContext;
		this.mlist = mlist;
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .displayer(FadeRoundDisplayer.getDefaultInstance(mContext))
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageForEmptyUri(R.drawable.avatar_white)
                .showImageOnFail(R.drawable.avatar_white)
                .showImageOnLoading(R.drawable.avatar_white).build();
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public HuoDongList getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the item's hashCode, so ids tell items apart only as far as
		// HuoDongList's hashCode does.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A non-null convertView is taken to come from this adapter and to carry the ViewHolder
		// tag set below.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_fragment_remenhuodong, parent, false);
			holder = new ViewHolder();
			holder.iv_touxiang = (ImageView) convertView
					.findViewById(R.id.iv_touxiang);
			holder.tv_mingcheng = (TextView) convertView
					.findViewById(R.id.tv_mingcheng);
			holder.tv_begintime = (TextView) convertView
					.findViewById(R.id.tv_begintime);
			holder.tv_address = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		HuoDongList huoDongList = getItem(position);
		// Global.ImageUrl_Raw2 turns the attachment value into a URL, and the image loader fetches
		// it asynchronously into the row's image view.
		ImageLoader.getInstance().displayImage(
				Global.ImageUrl_Raw2(huoDongList.attachment),
				holder.iv_touxiang, options);
		holder.tv_mingcheng.setText(huoDongList.subject);
		// Each value is shown after a fixed Chinese label prefix for start time, place and type.
		holder.tv_begintime.setText("开始时间："+huoDongList.starttimefrom);
		holder.tv_address.setText("活动地点："+huoDongList.place);
		holder.tv_type.setText("活动类型："+huoDongList.class_type);
		return convertView;
	}

	class ViewHolder {

		private ImageView iv_touxiang;
		private TextView tv_mingcheng;
		private TextView tv_begintime;
		private TextView tv_address;
		private TextView tv_type;
	}

}

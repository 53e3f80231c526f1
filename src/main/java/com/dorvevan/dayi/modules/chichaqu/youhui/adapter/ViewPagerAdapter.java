package com.dorvevan.dayi.modules.chichaqu.youhui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvevan.dayi.bean.entity.chichaqu.ImageInfo;
import com.dorvevan.dayi.network.Global;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Banner pages, one picture each.
 */
public class ViewPagerAdapter extends PagerAdapter {
	private final List<ImageInfo> list;
	private final Activity activity;

	public ViewPagerAdapter(List<ImageInfo> list, Activity activity) {
		this.list = list;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView iv = new ImageView(activity);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(Global.ChiChaQu_PIC_Url(list.get(position).imgurl), iv);
		container.addView(iv);
		return iv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}

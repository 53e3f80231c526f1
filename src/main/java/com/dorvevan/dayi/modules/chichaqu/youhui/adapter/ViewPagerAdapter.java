/*
 * Banner pager in which each page is a new center-cropped ImageView. The shared ImageLoader
 * fetches its picture from the URL that Global builds from the item's imgurl.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.dorvevan.dayi.bean.entity.chichaqu.ImageInfo;
import com.dorvevan.dayi.modules.ImagePagerAdapter;
import com.dorvevan.dayi.network.Global;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Banner pages, one picture each.
 */
public class ViewPagerAdapter extends ImagePagerAdapter<ImageInfo> {

	/**
	 * Takes the list first and the activity second, the reverse of the base constructor's order.
	 */
	public ViewPagerAdapter(List<ImageInfo> list, Activity activity) {
		super(activity, list);
	}

	@Override
	protected ImageView page(ImageInfo item) {
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(Global.ChiChaQu_PIC_Url(item.imgurl), iv);
		return iv;
	}
}

package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeXiangQingList;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.IMAGE_SIZE;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Photos of an album, one zoomable page each; a long press goes to the listener.
 */
public class ImageViewPagerAdapter extends PagerAdapter {
	private final Context context;
	private final List<WoDeXiangCeXiangQingList> list;
	private View.OnLongClickListener onLongClickListener;

	public ImageViewPagerAdapter(Context context, List<WoDeXiangCeXiangQingList> list) {
		this.context = context;
		this.list = list;
	}

	public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
		this.onLongClickListener = onLongClickListener;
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
		PhotoView iv = new PhotoView(context);
		iv.setOnLongClickListener(onLongClickListener);
		ImageLoader.getInstance().displayImage(Global.ImageUrl_Raw3(list.get(position).filepath, IMAGE_SIZE.XXLARGE), iv);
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

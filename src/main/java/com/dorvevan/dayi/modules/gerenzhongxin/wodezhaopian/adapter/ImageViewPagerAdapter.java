/*
 * Pages through an album's photos, each page a zoomable PhotoView loaded by the Universal Image
 * Loader from Global.ImageUrl_Raw3 at XXLARGE size. The long-click listener is attached to each
 * page as the page is built.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dorvevan.dayi.bean.entity.wode.WoDeXiangCeXiangQingList;
import com.dorvevan.dayi.modules.ImagePagerAdapter;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.IMAGE_SIZE;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Photos of an album, one zoomable page each; a long press goes to the listener.
 */
public class ImageViewPagerAdapter extends ImagePagerAdapter<WoDeXiangCeXiangQingList> {
	private View.OnLongClickListener onLongClickListener;

	public ImageViewPagerAdapter(Context context, List<WoDeXiangCeXiangQingList> list) {
		super(context, list);
	}

	public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
		this.onLongClickListener = onLongClickListener;
	}

	@Override
	protected ImageView page(WoDeXiangCeXiangQingList item) {
		PhotoView iv = new PhotoView(context);
		// The listener is read when the page is built, so set it before pages are created; earlier
		// pages keep whatever was set then, possibly null.
		iv.setOnLongClickListener(onLongClickListener);
		ImageLoader.getInstance().displayImage(Global.ImageUrl_Raw3(item.filepath, IMAGE_SIZE.XXLARGE), iv);
		return iv;
	}
}

package com.dorvevan.dayi.modules;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Pages of pictures, one a page, each made by a subclass for its item; every change of the list
 * makes the pages anew.
 */
public abstract class ImagePagerAdapter<T> extends PagerAdapter {
	protected final Context context;
	private final List<T> list;

	protected ImagePagerAdapter(Context context, List<T> list) {
		this.context = context;
		this.list = list;
	}

	/** The picture of one item, loading. */
	protected abstract ImageView page(T item);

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
		ImageView iv = page(list.get(position));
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

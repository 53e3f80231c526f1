/*
 * Grid adapter over a list of Emotion items. Each cell is a square RelativeLayout whose side comes
 * from EmotionPageFragment.getFrame, with one centred image. The image is loaded through the
 * Universal Image Loader from Emotion.EMOTION_URL plus the item's path. A null list counts as
 * empty.
 */
package com.dorvevan.dayi.utils.emotion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One page of emotions: a square cell per emotion holding its image.
 */
public class EmotionAdapter extends BaseAdapter {
	private final List<Emotion> emotions;

	public EmotionAdapter(List<Emotion> emotions) {
		this.emotions = emotions;
	}

	@Override
	public int getCount() {
		// With a null list the grid asks for no cells, so getItem never runs on it.
		return emotions == null ? 0 : emotions.size();
	}

	@Override
	public Emotion getItem(int position) {
		return emotions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cell is a RelativeLayout whose first child is the emotion's image, as the choosers'
		// addImageTextView read it.
		RelativeLayout cell = (RelativeLayout) convertView;
		// Only a new cell reads the frame size; a recycled cell keeps the size it was built with.
		if (cell == null) {
			int frame = EmotionPageFragment.getFrame(parent.getContext());
			cell = new RelativeLayout(parent.getContext());
			cell.setLayoutParams(new AbsListView.LayoutParams(frame, frame));
			ImageView image = new ImageView(parent.getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			cell.addView(image, new RelativeLayout.LayoutParams(frame, frame));
		}
		// The image is loaded again on every bind, replacing whatever a recycled cell showed.
		ImageLoader.getInstance().displayImage(Emotion.EMOTION_URL + getItem(position).path, (ImageView) cell.getChildAt(0));
		return cell;
	}
}

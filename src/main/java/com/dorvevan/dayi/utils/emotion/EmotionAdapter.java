package com.dorvevan.dayi.utils.emotion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One page of emotions: a square cell per emotion showing its image.
 */
public class EmotionAdapter extends BaseAdapter {
	private final List<Emotion> emotions;

	public EmotionAdapter(List<Emotion> emotions) {
		this.emotions = emotions;
	}

	@Override
	public int getCount() {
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
		ImageView iv = (ImageView) convertView;
		if (iv == null) {
			int frame = EmotionPageFragment.getFrame(parent.getContext());
			iv = new ImageView(parent.getContext());
			iv.setLayoutParams(new AbsListView.LayoutParams(frame, frame));
			iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
		ImageLoader.getInstance().displayImage(Emotion.EMOTION_URL + getItem(position).path, iv);
		return iv;
	}
}

/*
 * Feeds a grid of image file paths, one thumbnail per cell, where tapping a thumbnail opens a
 * full-screen viewer for that path with a fade transition. getView recycles cells through a
 * ViewHolder kept in the view tag and starts a Glide load for the path on every bind. The context
 * must be an Activity, since the click handler casts it to apply the transition.
 */
package com.dalsanor.withbiz.imagepicker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.imagepicker.activity.PhotoViewActivity;
import com.torvomex.glideConfig.GlideApp;

import java.util.ArrayList;

public class ScanPhotoWallAdapter extends BaseAdapter {

	/**
	 * Paths in display order; a null list shows an empty grid because getCount then returns 0.
	 */
	private ArrayList<String> imagePathList;
	private Context context;

	public ScanPhotoWallAdapter(Context context, ArrayList<String> imagePathList) {
		this.context = context;
		this.imagePathList = imagePathList;
	}

	@Override
	public int getCount() {
		return imagePathList == null ? 0 : imagePathList.size();
	}

	@Override
	public Object getItem(int position) {
		return imagePathList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Captured on each bind so the click listener set below opens the path of the row now
		// shown, not the one a recycled view last held.
		final String filePath = (String) getItem(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.scan_photo_wall_item, null);
			holder = new ViewHolder();
			holder.imageView = convertView.findViewById(R.id.photo_wall_item_photo);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, PhotoViewActivity.class);
				intent.putExtra("image_path", filePath);
				context.startActivity(intent);
				//设置Activity切换动画 渐变
				((Activity)context).overridePendingTransition(R.anim.my_alpha_action, R.anim.my_alpha_finish);
			}
		});
		// On a failed load the cell shows the default image.
		GlideApp.with(context)
				.load(filePath)
				.dontAnimate()
				.error(R.mipmap.default_image)
				.into(holder.imageView);
		return convertView;
	}

	private class ViewHolder {
		ImageView imageView;
	}
}

/*
 * Backs a view of photos picked for a new album, with one extra cell at the end for adding a
 * photo. Picked photos are Photo objects that can travel in a Parcel. The adapter reads them from
 * the list it was given and draws each with the Universal Image Loader, square-cropped to a
 * quarter of the parent's width.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodezhaopian;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dorvevan.dayi.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Photos picked for a new album, then a last cell that adds another photo.
 */
public class Adapter_Photos extends BaseAdapter {

	/** A picked photo: its description and its uri. */
	public static class Photo implements Parcelable {
		public String name;
		public String path;

		public Photo(String name, String path) {
			this.name = name;
			this.path = path;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Order matters: createFromParcel reads name and then path, in the order they are
			// written here.
			dest.writeString(name);
			dest.writeString(path);
		}

		public static final Parcelable.Creator<Photo> CREATOR = new Creator<Photo>() {
			@Override
			public Photo[] newArray(int size) {
				return new Photo[size];
			}

			@Override
			public Photo createFromParcel(Parcel source) {
				return new Photo(source.readString(), source.readString());
			}
		};
	}

	private final Context context;
	private final List<Photo> photos;

	public Adapter_Photos(Context context, List<Photo> photos) {
		this.context = context;
		this.photos = photos;
	}

	@Override
	public int getCount() {
		// One more than the number of photos, for the trailing add cell, so an empty list still
		// shows that cell.
		return photos.size() + 1;
	}

	@Override
	public Photo getItem(int position) {
		// The add cell has no Photo, so its position yields null.
		return position < photos.size() ? photos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView iv = (ImageView) convertView;
		if (iv == null) {
			// With a parent 720 px wide, each cell is 180 px square; before layout the width is 0
			// and the cell wraps its content. A recycled view keeps the size it was made with.
			int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : AbsListView.LayoutParams.WRAP_CONTENT;
			iv = new ImageView(context);
			iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		if (position < photos.size())
			ImageLoader.getInstance().displayImage(photos.get(position).path, iv);
		else
			iv.setImageResource(R.drawable.older_add_photo);
		return iv;
	}
}

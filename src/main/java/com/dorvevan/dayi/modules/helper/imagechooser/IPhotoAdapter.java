/*
 * Backs the grid for one album. Each cell shows a thumbnail loaded from a local file path, and a
 * checkbox marked when that path is a key in the shared selection map. The data map is copied into
 * a list at construction, fixing the order and allowing indexing by position. Later changes to
 * that map do not appear. Cells are square, each a third of the screen width after 20dp is taken
 * off. Images are loaded by Universal Image Loader with disk caching only.
 */
package com.dorvevan.dayi.modules.helper.imagechooser;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class IPhotoAdapter extends BaseAdapter{
	private final LayoutInflater mInflater;
	private final DisplayImageOptions imageOptions;
	/**
	 * Each entry maps a file path to its album name.
	 */
	private List<Map.Entry<String, String>> list;
	private final int frame;
	private Map<String, String> selectedPhotos;
	
	public IPhotoAdapter(Context context,Map<String, String> data, Map<String,String> selectedPhotos) {
		this.selectedPhotos=selectedPhotos;
		list=new LinkedList<Map.Entry<String, String>>(data.entrySet());
		
		final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// For example, a 1080px-wide screen at density 3 has 20dp = 60px, so each cell is (1080 -
		// 60) / 3 = 340px.
		frame=(int) ((displayMetrics.widthPixels-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, displayMetrics))/3);
		
		// The fade lasts the platform's long animation time.
		BitmapDisplayer bitmapDisplayer=new FadeInBitmapDisplayer(context.getResources().getInteger(android.R.integer.config_longAnimTime));
		// Resetting before loading clears a recycled cell, so it does not briefly show the
		// previous thumbnail. The stub drawable covers empty, loading and failed cases.
		imageOptions=new DisplayImageOptions.Builder().
		cacheInMemory(false).
		cacheOnDisk(true).
		resetViewBeforeLoading(true).
		imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).
		displayer(bitmapDisplayer).
		showImageForEmptyUri(R.drawable.stub).
		showImageOnLoading(R.drawable.stub).
		showImageOnFail(R.drawable.stub).
		build();
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Map.Entry<String, String> getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.item_multiphotochooser, parent, false);
			holder = new ViewHolder();
			holder.img=(ImageView) convertView.findViewById(R.id.img1);
			// Size is set only when a cell is first inflated; recycled cells keep it.
			holder.img.setLayoutParams(new RelativeLayout.LayoutParams(frame,frame));
			holder.btChoose=(CheckBox) convertView.findViewById(R.id.btChoose1);
			convertView.setTag(holder);
		}else{
			holder= (ViewHolder) convertView.getTag();
		}
		Map.Entry<String, String> item = getItem(position);
		// Recomputed on every bind because a recycled cell may carry another photo's checked
		// state.
		holder.btChoose.setChecked(selectedPhotos.containsKey(item.getKey()));
		ImageLoader.getInstance().displayImage(Uri.parse("file://" + item.getKey()).toString(), holder.img,imageOptions);
		return convertView;
	}
	
}

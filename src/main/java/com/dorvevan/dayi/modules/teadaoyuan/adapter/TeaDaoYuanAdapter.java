/*
 * Supplies VideoData items to a two-column grid. Each cell shows a thumbnail sized from the screen
 * width, a name, and a button icon whose visibility follows the item state. The list passed in is
 * held by reference, so the owner changes it and then calls notifyDataSetChanged.
 */
package com.dorvevan.dayi.modules.teadaoyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.teadaoyuan.VideoData;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;

import java.util.List;

public class TeaDaoYuanAdapter extends BaseAdapter {
	/**
	 * The fragments also use this as the grid column count, which keeps the thumbnail width in
	 * step with the layout.
	 */
	public static final int COLUMN_NUM = 2;
	private List<VideoData> listData;
	private final Context context;
	private final int width;
	private final int height;

	public TeaDaoYuanAdapter(Context context, List<VideoData> listData) {
		this.context = context;
		this.listData = listData;
		// Integer math: on a 1080 px wide screen cWidth is 540, width is 515, and height is 386
		// (515 × 0.75 truncated), which gives a 4:3 thumbnail.
		int cWidth = context.getResources().getDisplayMetrics().widthPixels / COLUMN_NUM;
		width = (int) (cWidth - 25);
		height = (int) (width * 0.75);
	}

	@Override public int getCount() {
		return listData.size();
	}

	@Override public VideoData getItem(int position) {
		return listData.get(position);
	}

	@Override public long getItemId(int position) {
		// The id is the item's hashCode, not its position.
		return getItem(position).hashCode();
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.teadaoyuan_main_item, parent, false);
			holder = new ViewHolder();
			holder.iv_content = (ImageView) convertView.findViewById(R.id.iv_content);
			holder.iv_button = (ImageView) convertView.findViewById(R.id.iv_button);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			// The size is set only at inflation because width and height never change after
			// construction, and recycled views keep it.
			holder.iv_content.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		VideoData videoData = getItem(position);
		ImageHelper.setShowMilldeImage(context, videoData.icon, holder.iv_content);
		// State 1 hides the button overlay; every other value shows it.
		if (videoData.state == 1) {
			holder.iv_button.setVisibility(View.GONE);
		} else {
			holder.iv_button.setVisibility(View.VISIBLE);
		}
		holder.tv_name.setText(videoData.coursename);
		return convertView;
	}

	class ViewHolder {
		ImageView iv_content;
		ImageView iv_button;
		TextView tv_name;
	}
}

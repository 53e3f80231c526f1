/*
 * Binds a list of CanYuDeHuoDong items to rows of item_fragment_remenhuodong, each showing an
 * image, subject, formatted start time and place. Rows are recycled through a ViewHolder kept as
 * the row's tag. All rows share one DateFormat and one image options object, both built in the
 * constructor. The list passed in is kept by reference, so a caller that edits it must then call
 * notifyDataSetChanged.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodequanzi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.CanYuDeHuoDong;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ActivityAdapter extends BaseAdapter {
	private Context context;
	private List<CanYuDeHuoDong> data;
	private DateFormat dateFormat;
	private DisplayImageOptions options;

	public ActivityAdapter(Context context, List<CanYuDeHuoDong> data) {
		this.context = context;
		this.data = data;
		// Built once in the default locale's date-time style and reused for every row.
		this.dateFormat = SimpleDateFormat.getDateTimeInstance();
		// The same placeholder drawable covers an empty URI, a failed load and loading in
		// progress; resetViewBeforeLoading clears a recycled ImageView so the previous row's image
		// is not left showing.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.displayer(FadeRoundDisplayer.getDefaultInstance(context))
				.showImageForEmptyUri(R.drawable.avatar_white)
				.showImageOnFail(R.drawable.avatar_white)
				.showImageOnLoading(R.drawable.avatar_white).build();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public CanYuDeHuoDong getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is taken from the item's hashCode rather than from its position.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Child views are inflated and looked up only when no recycled row is offered; otherwise
		// the holder stored in the tag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_fragment_remenhuodong, parent, false);
			holder = new ViewHolder();
			holder.iv_touxiang = (ImageView) convertView
					.findViewById(R.id.iv_touxiang);
			holder.tv_mingcheng = (TextView) convertView
					.findViewById(R.id.tv_mingcheng);
			holder.tv_begintime = (TextView) convertView
					.findViewById(R.id.tv_begintime);
			holder.tv_address = (TextView) convertView
					.findViewById(R.id.tv_address);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CanYuDeHuoDong item = getItem(position);
		ImageLoader.getInstance().displayImage(
				"http://image.example" + item.attachment, holder.iv_touxiang,
				options);

		holder.tv_mingcheng.setText(item.subject);
		holder.tv_begintime.setText("开始时间："
				+ dateFormat.format(new Date(1L * item.starttimefrom)));
		holder.tv_address.setText("活动地点：" + item.place);

		return convertView;
	}

	/**
	 * Caches the four child views of one row so recycled rows skip findViewById.
	 */
	class ViewHolder {

		ImageView iv_touxiang;
		TextView tv_mingcheng;
		TextView tv_address;
		TextView tv_begintime;
	}
}

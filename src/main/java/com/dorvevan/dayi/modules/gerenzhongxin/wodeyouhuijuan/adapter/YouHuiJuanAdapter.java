/*
 * Backs a list of the user's coupons. Each row shows the coupon name, its end date, the shop name,
 * the formatted grab time and a picture that ImageHelper loads into the row with a stub drawable.
 * Rows are recycled through a ViewHolder kept as the view's tag. Tapping the shop name opens that
 * shop's teahouse details through OnClickTeaDetaislListener, using the row's shopid.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodeyouhuijuan.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.YouHuiJuanInfo;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

/*
 * 我的优惠卷的适配器
 */
public class YouHuiJuanAdapter extends BaseAdapter {
	private Float frame;

	public YouHuiJuanAdapter(Context context, List<YouHuiJuanInfo> listData) {
		this.context = context;
		this.listData = listData;
		// Holds 100dp converted to pixels for the current screen density, e.g. 200 on a density of
		// 2.0.
		frame = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());
	}

	private List<YouHuiJuanInfo> listData;
	private Context context;

	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public YouHuiJuanInfo getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the item's hashCode widened to long, not from its position.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Only a new row is inflated and has its child views looked up; a recycled row gets its
		// holder back from the tag set below, so the findViewById calls run once per row view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.youhuijuan_item, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

			holder.tv_go_time = (TextView) convertView.findViewById(R.id.tv_go_time);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.iv_content = (ImageView) convertView.findViewById(R.id.iv_content);
			holder.tv_teaname = (TextView) convertView.findViewById(R.id.tv_teaname);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		YouHuiJuanInfo yInfo = getItem(position);
		holder.tv_name.setText(yInfo.name);
		holder.tv_time.setText("有效期:" + yInfo.enddate);
		holder.tv_teaname.setText(yInfo.shopname);
		// The dateline value is formatted by TimeFormatter before the prefix is added.
		holder.tv_go_time.setText("抢购时间:" + TimeFormatter.getDateLine(yInfo.dateline));

		// 下载图片
		ImageHelper.setShowImage(yInfo.pics, holder.iv_content, R.drawable.stub);

		// A new listener is set on every bind because a recycled row would otherwise keep the
		// previous item's shopid.
		holder.tv_teaname.setOnClickListener(new OnClickTeaDetaislListener(context, yInfo.shopid));
		return convertView;
	}

	// 内部类，缓存条目中的控件
	class ViewHolder {
		TextView tv_name;
		ImageView iv_content;
		TextView tv_time;
		TextView tv_teaname;
		TextView tv_go_time;
	}

}

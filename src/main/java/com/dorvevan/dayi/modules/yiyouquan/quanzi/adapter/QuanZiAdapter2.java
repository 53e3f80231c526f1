/*
 * Lists YiYouQuanList circles in a ListView, one row each with icon, name, a member and topic
 * summary line, and description. getView reuses recycled rows through a ViewHolder kept in the
 * view tag and rebinds every field from the list, which is held by reference.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.YiYouQuanList;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.List;

public class QuanZiAdapter2 extends BaseAdapter {

	private List<YiYouQuanList> mlist;
	private Context mContext;
	private final DisplayImageOptions options;

	public QuanZiAdapter2(Context context, List<YiYouQuanList> list) {
		mContext = context;
		mlist = list;
		// Fixed at construction and shared by all rows. Icons are down-sampled by powers of two,
		// shown through FadeRoundDisplayer, and replaced by the white avatar drawable while
		// loading, on an empty URI or on failure.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(true)
				.displayer(FadeRoundDisplayer.getDefaultInstance(context))
				.showImageForEmptyUri(R.drawable.avatar_white)
				.showImageOnFail(R.drawable.avatar_white)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnLoading(R.drawable.avatar_white).build();
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public YiYouQuanList getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are entry hashCodes, so equal hashes give equal ids.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a null convertView triggers inflation; any recycled view is assumed to carry this
		// ViewHolder as its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_fragment_quanzi, parent, false);

			holder = new ViewHolder();
			holder.iv_touxiang = (ImageView) convertView
					.findViewById(R.id.iv_touxiang);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_neirong = (TextView) convertView.findViewById(R.id.tv_neirong);
			holder.tv_jieshao = (TextView) convertView.findViewById(R.id.tv_jieshao);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		YiYouQuanList item = getItem(position);
		// The icon URI is built by Global.ImageUrl_QuanZiIcon from the entry's icon field.
		ImageLoader.getInstance().displayImage(Global.ImageUrl_QuanZiIcon(item.icon), holder.iv_touxiang, options);
		holder.tv_title.setText(item.name);
		// For membernum 120 and threads 5 the line reads 成员120 | 今日话题5.
		holder.tv_neirong.setText("成员"+item.membernum+" | "+"今日话题"+item.threads);
		holder.tv_jieshao.setText(item.description);
		
		return convertView;
	}

	class ViewHolder {
		ImageView iv_touxiang;
		TextView tv_title;
		TextView tv_neirong;
		TextView tv_jieshao;
	}

}

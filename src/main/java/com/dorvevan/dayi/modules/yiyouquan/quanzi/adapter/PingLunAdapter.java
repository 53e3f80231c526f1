/*
 * Shows comments from a list of TopicList entries as ListView rows with avatar, gender icon, user
 * name, level, time text and content. A tap on the avatar is handed to an OnToThirldClickListener
 * built for that user. Rows are recycled through a ViewHolder kept in each view's tag, and avatar
 * images load asynchronously with options built once in the constructor. The list is held by
 * reference, so the owner must call notifyDataSetChanged after changing it.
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
import com.dorvevan.dayi.bean.entity.yiyouquan.TopicList;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.List;

public class PingLunAdapter extends BaseAdapter {
	private List<TopicList> mlist;
	private Context mContext;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;

	public PingLunAdapter(Context context, List<TopicList> list) {
		mContext = context;
		mlist = list;
		imageLoader = ImageLoader.getInstance();
		// IN_SAMPLE_POWER_OF_2 makes the loader decode avatars down-sampled by a power-of-two
		// factor to save memory. The white avatar drawable covers loading, an empty URI and
		// failure.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.displayer(FadeRoundDisplayer.getDefaultInstance(context))
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageForEmptyUri(R.drawable.avatar_white)
				.showImageOnFail(R.drawable.avatar_white)
				.showImageOnLoading(R.drawable.avatar_white).build();
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public TopicList getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are entry hashCodes, so equal hashes give equal ids.
		return getItem(position).hashCode();
	}

	/**
	 * These fields are shared across calls and describe only the row most recently bound; each
	 * getView overwrites both.
	 */
	private ViewHolder holder;
	private TopicList item;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_tiezixiangqingpinglun, parent, false);

			holder = new ViewHolder();
			holder.iv_touxiang = (ImageView) convertView
					.findViewById(R.id.iv_touxiang);
			holder.iv_sex = (ImageView) convertView.findViewById(R.id.iv_sex);
			holder.tv_username = (TextView) convertView
					.findViewById(R.id.tv_username);
			holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
			holder.tv_timer = (TextView) convertView.findViewById(R.id.tv_timer);
			holder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.iv_more = (ImageView) convertView.findViewById(R.id.iv_more);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		item = getItem(position);
		// The avatar URI is built from userid with the Small icon type.
		imageLoader.displayImage(
				Global.Avatar_Url(mContext, item.userid,
						Global.IconType.Small), holder.iv_touxiang, options);
		// Sex 0 hides the icon, and 1 and 2 show the matching one. Other values leave the
		// visibility and image that the recycled row already had.
		if (item.sex == 0) {
			holder.iv_sex.setVisibility(View.GONE);
		} else if (item.sex == 1) {
			holder.iv_sex.setVisibility(View.VISIBLE);
			holder.iv_sex.setImageResource(R.drawable.icon_man_haoyou);
		} else if (item.sex == 2) {
			holder.iv_sex.setVisibility(View.VISIBLE);
			holder.iv_sex.setImageResource(R.drawable.icon_woman_haoyou);
		}
		holder.tv_username.setText(item.username);
		holder.tv_level.setText(item.dengji);
		// dateline is shown as given, with no formatting here.
		holder.tv_timer.setText(item.dateline);
		holder.tv_content.setText(item.content);
		// A new listener is set on every bind, so a recycled row never keeps the previous user's
		// id.
		holder.iv_touxiang.setOnClickListener(new OnToThirldClickListener(mContext, item.userid));

		return convertView;
	}

	class ViewHolder {
		ImageView iv_touxiang;
		ImageView iv_sex;
		TextView tv_username;
		TextView tv_level;
		TextView tv_timer;
		TextView tv_content;
		ImageView iv_more;
	}
}

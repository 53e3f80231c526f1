/*
 * Feeds a ListView from a caller-supplied list of ChengYuanList members, one row per entry showing
 * avatar, user name, gender icon, level, last-update time and reply count. getView inflates a row
 * only when no recycled view is passed in. It caches the row's child views in a ViewHolder stored
 * as the view's tag, then rebinds every field from getItem. Avatars load asynchronously through
 * the shared ImageLoader, using options built once in the constructor.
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
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.ChengYuanList;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

public class FuJinChengYuanAdapter extends BaseAdapter{

	/**
	 * Held by reference, not copied, so changes to the caller's list appear once the owner calls
	 * notifyDataSetChanged.
	 */
	private List<ChengYuanList> mlist;
	private Context mContext;
	private DisplayImageOptions options;
	public FuJinChengYuanAdapter(Context context, List<ChengYuanList> list) {
		mContext = context;
		mlist = list;
		// Built once and reused for every row. The white avatar drawable stands in while loading,
		// for an empty URI and on failure. resetViewBeforeLoading clears a recycled row's old
		// picture before the new one arrives.
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisk(true)
		.resetViewBeforeLoading(true).showImageForEmptyUri(R.drawable.avatar_white)
		.showImageOnFail(R.drawable.avatar_white).showImageOnLoading(R.drawable.avatar_white)
		.displayer(FadeRoundDisplayer.getDefaultInstance(context)).build();
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public ChengYuanList getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the entry's hashCode, so entries with equal hash codes share an id.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_quanzi_chengyuan, parent, false);
			
			holder = new ViewHolder();
			holder.iv_touxiang = (ImageView) convertView.findViewById(R.id.iv_touxiang);
			holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
			holder.iv_sex = (ImageView) convertView.findViewById(R.id.iv_sex);
			holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
			holder.tv_timer = (TextView) convertView.findViewById(R.id.tv_timer);
			holder.tv_pinglun = (TextView) convertView.findViewById(R.id.tv_pinglun);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		ChengYuanList item = getItem(position);
		// The avatar URI comes from Global.Avatar_Url, given the uid as text and the Small icon
		// type.
		ImageLoader.getInstance().displayImage(
				Global.Avatar_Url(mContext,
						String.valueOf(item.uid),
						Global.IconType.Small),
						holder.iv_touxiang, options);
		holder.tv_username.setText(item.username);
		// Gender 1 and 2 pick an icon. Any other value clears the background, so a recycled row
		// keeps no icon from its previous member.
		if(item.gender == 1){
			holder.iv_sex.setBackgroundResource(R.drawable.icon_man_haoyou);
		}else if(item.gender == 2){
			holder.iv_sex.setBackgroundResource(R.drawable.icon_woman_haoyou);
		}else{
			int gender = item.gender;
			holder.iv_sex.setBackgroundResource(0);
		}
		holder.tv_level.setText(item.level);
		holder.tv_timer.setText(TimeFormatter.getDateLine(item.lastupdate));
		// The reply count is turned into text before display.
		holder.tv_pinglun.setText(item.replies+"");
		
		return convertView;
	}

	
	class ViewHolder{
		ImageView iv_touxiang;
		TextView tv_username;
		ImageView iv_sex;
		TextView tv_level;
		TextView tv_timer;
		TextView tv_pinglun;
	}
}

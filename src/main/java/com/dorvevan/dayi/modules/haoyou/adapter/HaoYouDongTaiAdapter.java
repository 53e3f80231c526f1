/*
 * Binds a list of DongTaiList entries to inflated rows for a ListView, reusing each row's child
 * views through a ViewHolder stored as the row's tag. getView fills the avatar, the name with its
 * gender marking, either a picture or emoji-formatted text depending on the entry type, the level
 * and the counters, then sets an avatar click listener for that user. Images load asynchronously
 * through the shared ImageLoader singleton with two option sets built once in the constructor: a
 * rounded one for avatars and a fade-in, downsampled one for entry pictures.
 */
package com.dorvevan.dayi.modules.haoyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.wode.DongTaiList;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;

import java.io.IOException;
import java.util.List;

public class HaoYouDongTaiAdapter extends BaseAdapter {

	/**
	 * Both item and holder are overwritten on every getView call, so they only ever hold the
	 * values of the row bound most recently.
	 */
	private DongTaiList item;
	private ViewHolder holder;
	private RequestHandle requestHandle;
	private Context context;
	private List<DongTaiList> list;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private DisplayImageOptions options2;

	public HaoYouDongTaiAdapter(Context context, List<DongTaiList> list) {
		this.context = context;
		this.list = list;
		imageLoader = ImageLoader.getInstance();
		// Avatar options: cached in memory and on disk, with a large corner radius to round the
		// picture; resetViewBeforeLoading clears a recycled ImageView so the previous row's
		// picture is not shown while the new one loads.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.displayer(new RoundedBitmapDisplayer(360)).build();

		// Picture options: fade in over the platform's short animation time and decode with an
		// integer sample size to save memory on large images.
		options2 = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.displayer(new FadeInBitmapDisplayer(context.getResources().getInteger(android.R.integer.config_shortAnimTime)))
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public DongTaiList getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the item's hashCode, so it is not guaranteed unique or stable, which matches
		// BaseAdapter's default hasStableIds of false.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// Inflating with parent but attachToRoot false gives the row the parent's layout
			// params without adding it to the parent, which the ListView does itself.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_fragment_haoyoudongtai, parent, false);
			holder = new ViewHolder();
			holder.iv_face = (ImageView) convertView
					.findViewById(R.id.iv_haoyoutouxiang);
			holder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_haoyouname);
			holder.tv_message = (TextView) convertView
					.findViewById(R.id.tv_haoyouguanzhu);
			holder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_content);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_shoucang = (TextView) convertView
					.findViewById(R.id.tv_shoucang);
			holder.tv_liuyan = (TextView) convertView
					.findViewById(R.id.tv_liuyan);
			holder.tv_zhuanfa = (TextView) convertView
					.findViewById(R.id.tv_zhuanfa);
			holder.tv_dianzan = (TextView) convertView
					.findViewById(R.id.tv_dianzan);
			holder.tv_guanzhu = (TextView) convertView
					.findViewById(R.id.guanzhu);
			holder.soushoupai_image = (ImageView) convertView
					.findViewById(R.id.soushoupai_image);

			// Storing the holder as the tag lets recycled rows skip every findViewById lookup.
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		item = getItem(position);

		imageLoader.displayImage(Global.Avatar_Url(context,String.valueOf(item.userid), Global.IconType.Middle), holder.iv_face,options);

		holder.tv_name.setText(item.username);

		// type 2 entries carry an image instead of text
		if (item.type == 2) {
			// Each branch sets the visibility of both views, because a recycled row may last have
			// shown the other kind of entry.
			holder.tv_content.setVisibility(View.GONE);
			holder.soushoupai_image.setVisibility(View.VISIBLE);
			// For this type, item.detail holds the image path and is turned into a URL by
			// Global.ImageUrl_Raw.
			ImageLoader.getInstance().displayImage(
					Global.ImageUrl_Raw(item.detail),
					holder.soushoupai_image,options2);
		}else {
			holder.tv_content.setVisibility(View.VISIBLE);
			holder.soushoupai_image.setVisibility(View.GONE);
			// If Emotion.formatText throws IOException, the raw detail text is shown instead, so
			// the row never stays blank.
			try {
				holder.tv_content.setText(Emotion.formatText(context,item.detail));
			} catch (IOException e) {
				holder.tv_content.setText(item.detail);
			}
		}

		// Runs after the name text is set, passing the same TextView together with item.sex.
		Gender.insertGender2UI(holder.tv_name, item.sex);

		holder.tv_message.setText(item.level);

		holder.tv_guanzhu.setText(item.attention + "关注");
		// String.valueOf passes a CharSequence, so the number is shown as text; a plain int
		// argument would instead pick TextView.setText(int), which treats the value as a string
		// resource id.
		holder.tv_dianzan.setText(String.valueOf(item.heartnum));
		holder.tv_liuyan.setText(String.valueOf(item.commentnum));
		holder.tv_zhuanfa.setText(String.valueOf(item.forwardnum));
		holder.tv_shoucang.setText(String.valueOf(item.collectionnum));

		holder.tv_time.setText(item.publishtimeday);

		 // A new listener is created on every bind, so a recycled avatar always opens the user of
		 // the row it now shows.
		 holder.iv_face.setOnClickListener(new OnToThirldClickListener(context,item.userid));

		return convertView;
	}

	/**
	 * Caches the row's child views; created once per inflated row.
	 */
	class ViewHolder {
		TextView tv_name;
		TextView tv_content;
		TextView tv_message;
		TextView tv_guanzhu;
		TextView tv_dianzan;
		TextView tv_liuyan;
		TextView tv_zhuanfa;
		TextView tv_shoucang;
		TextView tv_time;
		ImageView iv_face;
		ImageView soushoupai_image;

	}
}

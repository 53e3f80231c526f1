/*
 * Binds photo posts to the cells of a staggered grid: each cell gets the photo, scaled to the
 * ratio sent with it, along with the poster's name, time, avatar and like count. Every position is
 * given a random translucent color that stands in for the photo while it loads, is missing, or
 * fails. Tapping the like count sends a like or unlike for that post. On server success the post's
 * counts are changed in place and the grid is redrawn, so the list passed in is shared with, and
 * changed by, this adapter.
 */
package com.dorvevan.dayi.modules.suishoupai.guangchang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.etsy.android.grid.util.DynamicHeightImageView;
import com.etsy.android.grid.util.DynamicHeightTextView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.QuXiaoZan;
import com.dorvevan.dayi.bean.entity.suishoupai.TuPianLieBiao;
import com.dorvevan.dayi.bean.entity.suishoupai.Zan;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.suishoupai.SuiShouPai;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.Header;

public class GuangChangAdapter extends BaseAdapter {
	private List<TuPianLieBiao> data;
	/**
	 * One ARGB color per position, in step with data; it only grows, inside getCount.
	 */
	private ArrayList<Integer[]> bgs;
	private final Random random;
	private Context mContext;
	/**
	 * A ratio of 1, a square image, used when imgheight cannot be used.
	 */
	private final double defaultHeightRatio;
	/**
	 * Left unbuilt because each photo needs its own placeholder color set before build() is
	 * called.
	 */
	private final DisplayImageOptions.Builder builder;
	/**
	 * Avatar options, built once and shared by every cell, using the rounded fade-in displayer.
	 */
	private final DisplayImageOptions displayImageOptions2;

	public GuangChangAdapter(Context mContext, List<TuPianLieBiao> data,
			SuiShouPai suiShouPai) {
		this.data = data;
		this.mContext = mContext;
		this.suiShouPai = suiShouPai;
		final int duration = mContext.getResources().getInteger(
				android.R.integer.config_longAnimTime);
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(duration,
				true, true, false);
		builder = new DisplayImageOptions.Builder().displayer(bitmapDisplayer)
				.cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2);
		displayImageOptions2 = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(FadeRoundDisplayer.getDefaultInstance(mContext))
				.build();
		defaultHeightRatio = 1.d;
		bgs = new ArrayList<Integer[]>(data.size());
		random = new Random();
	}

	@Override
	public long getItemId(int position) {
		// The id is the item's hashCode, not its position.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.row_staggered_demo, parent, false);
			holder = new ViewHolder();

			holder.imageView = (DynamicHeightImageView) convertView
					.findViewById(R.id.imageView1);
			holder.iv_face = (DynamicHeightImageView) convertView
					.findViewById(R.id.iv_face);
			holder.tv_name = (DynamicHeightTextView) convertView
					.findViewById(R.id.tv_name);
			holder.tv_time = (DynamicHeightTextView) convertView
					.findViewById(R.id.tv_time);
			holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_zan);
			holder.rl_zan = (RelativeLayout) convertView
					.findViewById(R.id.rl_zan);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		TuPianLieBiao item = getItem(position);

		holder.tv_name.setText(item.username);

		// imgheight is read as width over height. For example, "2" gives a height ratio of 0.5, so
		// the image is half as tall as it is wide. Zero or below, or an unparsable value, falls back
		// to 1, a square.
		try {
			holder.heightRatio = Double.parseDouble(item.imgheight);
		} catch (Exception e) {
			e.printStackTrace();
			holder.heightRatio = defaultHeightRatio;
		} finally {
			if (holder.heightRatio <= 0)
				holder.heightRatio = defaultHeightRatio;
			holder.imageView.setHeightRatio(1 / holder.heightRatio);
		}

		// Indexed by position, which relies on getCount having already grown bgs to the size of
		// data.
		Integer[] bg = bgs.get(position);
		Drawable drawable = new ColorDrawable(Color.argb(bg[0],
				bg[1], bg[2], bg[3]));
		// The shared builder is given this position's placeholder before each build(). The built
		// options keep those values, so earlier cells keep their own colors.
		ImageLoader.getInstance().displayImage(
				Global.ImageUrl_Raw3(item.filepath),
				holder.imageView,
				builder.showImageForEmptyUri(drawable)
						.showImageOnFail(drawable).showImageOnLoading(drawable)
						.build());

		holder.tv_time.setText(item.dateline);
		holder.tv_zan.setText(String.valueOf(item.zannum));
		// The position is stored on the view so the shared click listener can find which post was
		// tapped.
		holder.tv_zan.setTag(position);
		holder.tv_zan.setOnClickListener(zanListener);

		// userzannum above 0 marks a post the current user has liked. It then gets the filled icon
		// in red; otherwise the outline icon in white.
		if (item.userzannum > 0) {// 0说明我没点赞,
			holder.tv_zan.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_suishoupai_like, 0, 0, 0);
			holder.tv_zan.setTextColor(Color.parseColor("#c73b48"));
		} else {
			holder.tv_zan.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.icon_suishoupai_unlike, 0, 0, 0);
			holder.tv_zan.setTextColor(mContext.getResources().getColor(
					android.R.color.white));
		}

		ImageLoader.getInstance().displayImage(
				Global.Avatar_Url(mContext, String.valueOf(item.uid),
						Global.IconType.Small), holder.iv_face,
				displayImageOptions2);

		return convertView;
	}

	private SuiShouPai suiShouPai;
	View.OnClickListener zanListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The post is looked up at click time from the position saved by getView. Whether the
			// request is like or unlike depends on the post's current userzannum.
			int position = (Integer) v.getTag();// 从view中取出位置
			TuPianLieBiao item = getItem(position);
			if (item.userzannum > 0) {// 取消赞
				suiShouPai.quXiaoZan(User.getInstance()
						.getUserId(mContext), String.valueOf(item.picid),
						new CancelLikeResponse(item));
			} else {// 赞
				suiShouPai.zan(User.getInstance()
						.getUserId(mContext), String.valueOf(item.picid),
						new LikeResponse(item));
			}
		}
	};

	@SuppressWarnings("unused")
	class ViewHolder {
		DynamicHeightImageView iv_face;// 头像
		DynamicHeightTextView tv_name;// 姓名
		DynamicHeightTextView tv_time;
		TextView tv_zan;
		RelativeLayout rl_zan;
		DynamicHeightImageView imageView;
		double heightRatio;
	}

	@Override
	public int getCount() {
		// Tops bgs up to the size of data with new random colors. Alpha is drawn from 0 to 127 and
		// red, green and blue from 0 to 255, so placeholders are at most half opaque. Entries that
		// already exist are never redrawn, so a position keeps its color even when data is cleared
		// and refilled.
		if (bgs.size() < data.size()) {
			int missing = data.size() - bgs.size();
			for (int i = 0; i < missing; i++) {
				bgs.add(new Integer[] {// 通过循环统一为图片设置背景值
				random.nextInt(128),
						random.nextInt(256),
						random.nextInt(256),
						random.nextInt(256) });
			}
		}
		return data.size();
	}

	@Override
	public TuPianLieBiao getItem(int position) {
		return data.get(position);
	}

	private String timeFormat(String length) {
		try {
			// Turns a count of seconds into minutes and seconds, so "125" becomes 2'5'. Text that
			// is not a number is returned as given.
			long l = Long.parseLong(length);
			length = String.valueOf(l / 60) + "\'" + String.valueOf(l % 60)
					+ "\'";
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return length;
	}

	/***
	 * 点赞item回调
	 * 
	 */
	class LikeResponse extends DaYiHttpJsonResponseHandler<Zan> {
		/**
		 * The same object that sits in the shared list, so changing it here changes what the grid
		 * shows.
		 */
		TuPianLieBiao item;

		LikeResponse(TuPianLieBiao item) {
			this.item = item;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, Zan response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Only an errorcode of "0" counts. The post is then marked as liked and its count
				// goes up by one, from 5 to 6 for example, without fetching the list again.
				item.userzannum = 1;
				item.zannum++;
				notifyDataSetChanged();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData, Zan errorResponse) {
		}

		@Override
		public void onFinish() {
		}
	}

	/***
	 * 取消点赞item回调
	 * 
	 */
	class CancelLikeResponse extends DaYiHttpJsonResponseHandler<QuXiaoZan> {
		TuPianLieBiao item;

		CancelLikeResponse(TuPianLieBiao item) {
			this.item = item;
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String rawJsonResponse, QuXiaoZan response) {
			if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
				// Mirrors LikeResponse: on errorcode "0" the like mark is cleared and the count
				// drops by one.
				item.userzannum = 0;
				item.zannum--;
				notifyDataSetChanged();
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, String rawJsonData,
				QuXiaoZan errorResponse) {

		}

		@Override
		public void onFinish() {

		}
	}

}

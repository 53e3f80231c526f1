/*
 * Turns a list of WeiBo posts into recycled list rows, with a ViewHolder stored as each row's tag
 * so reused rows skip the child lookups. The constructor prepares two image option sets: one with
 * the rounding fade displayer for the avatar, one plain for the post images. getView fills counts,
 * texts and images on every bind, and the isHaoyou flag picks the row mode. When it is true, the
 * forward, comment, collect and like views get click listeners. When it is false, the tv_isguanzhu
 * view becomes a removal button that edits the shared list and refreshes the adapter. setHaoyou
 * takes effect only on rows bound after it is called.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.weibo.ContentTitle;
import com.dorvevan.dayi.bean.entity.weibo.TuPian;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.interfaces.TextToast;
import com.dorvevan.dayi.modules.weibo.util.Util;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.List;

public class WodeAdapter extends BaseAdapter  implements TextToast{
	private Activity activity;
	private List<WeiBo> mData;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private DisplayImageOptions options2;
	private boolean isHaoyou;
	public void setHaoyou(boolean isHaoyou) {
		this.isHaoyou = isHaoyou;
	}
	/**
	 * Keeps the caller's list by reference, so a removal made from a row changes that same list.
	 */
	public WodeAdapter(Activity activity,List<WeiBo> data) {
		super();
		this.activity = activity;
		this.mData = data;
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.resetViewBeforeLoading(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.displayer(FadeRoundDisplayer.getDefaultInstance(activity))
		.build();
		options2 = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.resetViewBeforeLoading(true)
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.build();
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public WeiBo getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids come from WeiBo.hashCode, so two posts with equal hash codes report the same id.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final WeiBo weiBo = getItem(position);
		ViewHolder holder;
		if(convertView==null){
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_fragment_weibo_weiboliebiao, parent, false);
			holder = new ViewHolder();
			holder.tv_dengji_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_dengji_weiboguangchang);
			holder.tv_nicheng_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_nicheng_weiboguangchang);
			holder.tv_fabushijian_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_fabushijian_weiboguangchang);
			holder.tv_neirong_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_neirong_weiboguangchang);
			holder.tv_weibohuati_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_weibohuati_weiboguangchang);
			holder.iv_image_weiboguangchang = (LinearLayout) convertView.findViewById(R.id.iv_image_weiboguangchang);
			holder.tv_zhuanfa = (TextView) convertView.findViewById(R.id.tv_zhuanfa);
			holder.tv_liuyan = (TextView) convertView.findViewById(R.id.tv_liuyan);
			holder.tv_shoucang = (TextView) convertView.findViewById(R.id.tv_shoucang);
			holder.tv_dianzan = (TextView) convertView.findViewById(R.id.tv_dianzan);
			holder.tv_isguanzhu = (TextView) convertView.findViewById(R.id.tv_isguanzhu);
			holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			holder.line_image = (ImageView) convertView.findViewById(R.id.line_image);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.tv_zhuanfa.setText(String.valueOf(weiBo.forwardnum));
		holder.tv_liuyan.setText(String.valueOf(weiBo.commentnum));
		// Forward and comment listeners are attached only in isHaoyou mode; the counts are set in
		// both modes.
		if(isHaoyou){
			holder.tv_zhuanfa.setOnClickListener(new OnZhuanFaClickListener(activity, weiBo));
			holder.tv_liuyan.setOnClickListener(new OnPingLunClickListener(activity, weiBo));
		}
		if(isHaoyou){
			// A post shows the follow marker only when isfollow is at least 1, so 0 or a negative
			// value hides it.
			holder.tv_isguanzhu.setVisibility(weiBo.isfollow>=1?View.VISIBLE:View.GONE);
		}else{
			holder.tv_isguanzhu.setVisibility(View.VISIBLE);
			// The label is set on every bind because a recycled row may still carry text from
			// earlier use.
			holder.tv_isguanzhu.setText("删除");
			// The position is captured at bind time, so the removal goes by the bound post rather
			// than by that index.
			holder.tv_isguanzhu.setOnClickListener(new OnShanChuClickListener(activity, String.valueOf(weiBo.microblogid),position,new ShanChuHandler.OnItemRemove() {
				@Override
				public void onItemRemove(int p) {
					mData.remove(weiBo);
					notifyDataSetChanged();
				}
			}));
		}
		holder.tv_dianzan.setText(String.valueOf(weiBo.heartnum));
		holder.tv_shoucang.setText(String.valueOf(weiBo.collectionnum));
		// Records which post this recycled row now shows; the holder is passed to the collect and
		// like listeners.
		holder.bound = weiBo;
		if(isHaoyou){
			holder.tv_shoucang.setOnClickListener(new OnShouCangClickListener(holder,weiBo));
			holder.tv_dianzan.setOnClickListener(new OnZanClickListener(weiBo,holder));
		}
		holder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(weiBo.isgood>=1?R.drawable.haoyoudongtai_icon4_press:R.drawable.haoyoudongtai_icon_dianzan, 0, 0,0);
		holder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(weiBo.isCollection>=1?R.drawable.grzx_btnicon_guanzhu:R.drawable.haoyoudongtai_icon_shoucang, 0, 0,0);
		holder.tv_dengji_weiboguangchang.setText(weiBo.level);
		holder.tv_nicheng_weiboguangchang.setText(weiBo.username);
		// The long literal makes the product long, so a value such as 1,500,000 becomes
		// 1,500,000,000 without overflowing int arithmetic.
		holder.tv_fabushijian_weiboguangchang.setText(Util.JiSuanFaBuShiJian(weiBo.publishtime*1000L));
		holder.tv_neirong_weiboguangchang.setText(faBuNeiRong(weiBo.contentTitle));
		try {
			// Replaces the plain text set just before with the formatted result; if formatting
			// throws, the catch branch restores the plain content.
			holder.tv_neirong_weiboguangchang.setText(Emotion.formatText(activity, faBuNeiRong(weiBo.contentTitle)));
		} catch (Exception e) {
			e.printStackTrace();
			holder.tv_neirong_weiboguangchang.setText(faBuNeiRong(weiBo.contentTitle));
		}
		// Reads contentDetail.micoblog outside any try, so both must be non-null for every post; a
		// null or empty detail hides the divider.
		holder.line_image.setVisibility(TextUtils.isEmpty(weiBo.contentDetail.micoblog.blogdetail)?View.GONE:View.VISIBLE);
		try {
			if(weiBo.contentDetail.micoblog.blogdetail==null){
				// Throwing here sends a null detail straight to the catch branch, which sets the
				// raw value instead of formatting it.
				throw new NullPointerException();
			}
			holder.tv_weibohuati_weiboguangchang.setText(Emotion.formatText(activity, weiBo.contentDetail.micoblog.blogdetail));
		} catch (Exception e) {
			e.printStackTrace();
			holder.tv_weibohuati_weiboguangchang.setText(weiBo.contentDetail.micoblog.blogdetail);
		}
		// A recycled row still holds the previous post's image views, so they are cleared before
		// new ones are added.
		holder.iv_image_weiboguangchang.removeAllViews();
		if(!(weiBo.contentTitle.imglist == null || weiBo.contentTitle.imglist.isEmpty())){
			for (TuPian url : weiBo.contentTitle.imglist) {
				// Each TuPian gets a fresh ImageView, which loads its imgbigurl through the plain
				// options without the rounding displayer.
				ImageView image = new ImageView(activity);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setAdjustViewBounds(true);
				imageLoader.displayImage(Global.ImgUrl_WeiBo(url.imgbigurl), image, options2);
				holder.iv_image_weiboguangchang.addView(image);
			}
		}
		imageLoader.displayImage(Global.Avatar_Url(activity, String.valueOf(weiBo.userid), Global.IconType.Middle),holder.iv_face,options);
		Gender.insertGender2UI(holder.tv_nicheng_weiboguangchang, weiBo.sex);
		return convertView;
	}

	private String faBuNeiRong(ContentTitle contentTitle) {
		return contentTitle.content;
	}

	/**
	 * Holds the row's child views, found once at inflation and then read back from the row's tag
	 * on reuse.
	 */
	class ViewHolder {
		TextView tv_dengji_weiboguangchang;
		TextView tv_nicheng_weiboguangchang;
		TextView tv_fabushijian_weiboguangchang;
		TextView tv_neirong_weiboguangchang;
		TextView tv_weibohuati_weiboguangchang;
		LinearLayout iv_image_weiboguangchang;
		TextView tv_zhuanfa;
		TextView tv_liuyan;
		TextView tv_shoucang;
		TextView tv_dianzan;
		TextView tv_isguanzhu;
		ImageView iv_face;
		ImageView line_image;
		WeiBo bound;
	}

	@Override
	public void showToast(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

}

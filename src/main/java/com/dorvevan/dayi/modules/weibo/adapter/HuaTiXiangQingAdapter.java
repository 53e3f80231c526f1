/*
 * Shows the posts of a topic as list rows, leaving out the first element of the backing list, and
 * fills each row with the author, level, time, text, topic line, images and four action counts.
 * Taps on forward and comment open ZhuanFaActivity for a result, carrying the post, its image and
 * its index in the list. Taps on like and favorite send a request through one shared network
 * object. On error code "0" the callback flips the post's flag, changes its count by one and swaps
 * the icon. A single request handle is shared by every row, so only one like or favorite request
 * runs at a time.
 */
package com.dorvevan.dayi.modules.weibo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.weibo.AllTwo;
import com.dorvevan.dayi.bean.entity.weibo.At;
import com.dorvevan.dayi.bean.entity.weibo.ContentTitle;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.ZhuanFaActivity;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.modules.weibo.util.Util;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.List;

import org.apache.http.Header;

public class HuaTiXiangQingAdapter extends BaseAdapter {
	private Context mContext;
	private List<WeiBo> mData;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	/**
	 * Network client for the like and favorite requests. Inside getView a local WeiBo bean with
	 * the same name hides it, so the listeners reach it as HuaTiXiangQingAdapter.this.weiBo.
	 */
	private final com.dorvevan.dayi.network.weibo.WeiBo weiBo;
	/**
	 * Handle of the most recent like or favorite request from any row. While it is unfinished,
	 * every like or favorite tap on every row is ignored.
	 */
	private RequestHandle requestHandle;

	public HuaTiXiangQingAdapter(Context context, List<WeiBo> data) {
		this.mContext = context;
		this.mData = data;
		imageLoader = ImageLoader.getInstance();
		// Only the avatar load uses these options. resetViewBeforeLoading keeps a recycled row
		// from showing the previous author's face while the new one loads. Post images are loaded
		// without options.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true).displayer(FadeRoundDisplayer.getDefaultInstance(context)).build();
		weiBo = new WeiBoImpl(context);
	}

	@Override
	public int getCount() {
		// The first element is never shown as a row, so five elements give four rows and an empty
		// list gives none.
		return mData.isEmpty() ? 0 : mData.size() - 1;
	}

	@Override
	public WeiBo getItem(int position) {
		// Positions are shifted by one, so row 0 shows mData.get(1). A position past the end falls
		// back to the last element; with a single element, position 0 returns that element.
		return mData.isEmpty() ? null : position + 1 < mData.size() ? mData.get(position + 1) : mData.get(mData.size() - 1);
	}

	@Override
	public long getItemId(int position) {
		// The id is the post's hashCode, so it follows however WeiBo defines hashCode.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A blank Space stands in for the row when there is no data; it carries no tag.
		if (mData.isEmpty()) {
			convertView = new Space(mContext);
		} else {
			final WeiBo weiBo = getItem(position);
			Viewholder viewholder;
			// A recycled view is reused only if its tag is a Viewholder, so a Space from the empty
			// branch causes a fresh row to be inflated.
			if (convertView == null || !(convertView.getTag() instanceof Viewholder)) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_weibo_weiboliebiao, null);
				viewholder = new Viewholder();
				viewholder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
				// The padding values are raw pixels, not dp.
				viewholder.layout.setPadding(15, 0, 15, 0);
				viewholder.tv_dengji_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_dengji_weiboguangchang);
				viewholder.tv_nicheng_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_nicheng_weiboguangchang);
				viewholder.tv_fabushijian_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_fabushijian_weiboguangchang);
				viewholder.tv_neirong_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_neirong_weiboguangchang);
				viewholder.tv_weibohuati_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_weibohuati_weiboguangchang);
				viewholder.iv_image_weiboguangchang = (LinearLayout) convertView.findViewById(R.id.iv_image_weiboguangchang);
				viewholder.tv_zhuanfa = (TextView) convertView.findViewById(R.id.tv_zhuanfa);
				viewholder.tv_liuyan = (TextView) convertView.findViewById(R.id.tv_liuyan);
				viewholder.tv_shoucang = (TextView) convertView.findViewById(R.id.tv_shoucang);
				viewholder.tv_dianzan = (TextView) convertView.findViewById(R.id.tv_dianzan);
				viewholder.tv_isguanzhu = (TextView) convertView.findViewById(R.id.tv_isguanzhu);
				viewholder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
				convertView.setTag(viewholder);
			} else {
				viewholder = (Viewholder) convertView.getTag();
			}

			viewholder.tv_zhuanfa.setText(String.valueOf(weiBo.forwardnum));
			viewholder.tv_liuyan.setText(String.valueOf(weiBo.commentnum));
			// 转发
			viewholder.tv_zhuanfa.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent toZhuanfa = new Intent(mContext, ZhuanFaActivity.class);
					// The forward and comment screens are the same activity, told apart by the
					// turn_page extra.
					toZhuanfa.putExtra("turn_page", Page.ZHUANFA);
					toZhuanfa.putExtra("weibo_img", TextHelper.getWeiboImg(weiBo));

					Bundle bundle = new Bundle();
					bundle.putParcelable("data", weiBo);
					toZhuanfa.putExtras(bundle);

					// This is the index in mData, which counts the hidden first element, not the
					// adapter position. For example, row 0 sends 1. indexOf uses equals and
					// returns the first match.
					toZhuanfa.putExtra("position", mData.indexOf(weiBo));
					// The screen opens only when the context is an Activity; any other context
					// makes the tap do nothing. Request code 136 marks forward and 135 marks
					// comment, so the caller can tell the results apart.
					if (mContext instanceof Activity) {
						// 转发
						((Activity) mContext).startActivityForResult(toZhuanfa, 136);
						((Activity) mContext).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}
				}
			});
			// 留言
			viewholder.tv_liuyan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent toPingluen = new Intent(mContext, ZhuanFaActivity.class);
					toPingluen.putExtra("turn_page", Page.PINGLUEN);
					toPingluen.putExtra("weibo_img", TextHelper.getWeiboImg(weiBo));

					Bundle bundle = new Bundle();
					bundle.putParcelable("data", weiBo);
					toPingluen.putExtras(bundle);
					toPingluen.putExtra("position", mData.indexOf(weiBo));
					if (mContext instanceof Activity) {
						// 留言
						((Activity) mContext).startActivityForResult(toPingluen, 135);
						((Activity) mContext).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}
				}
			});
			// The follow marker shows for any isfollow value of 1 or more.
			if (weiBo.isfollow >= 1) {
				viewholder.tv_isguanzhu.setVisibility(View.VISIBLE);
			} else {
				viewholder.tv_isguanzhu.setVisibility(View.GONE);
			}
			viewholder.tv_dianzan.setText(String.valueOf(weiBo.heartnum));
			viewholder.tv_shoucang.setText(String.valueOf(weiBo.collectionnum));
			// The request callbacks update the views of this holder, as captured here when the
			// listener was set.
			final Viewholder finalHolder = viewholder;
			// 收藏
			viewholder.tv_shoucang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					// A request still in flight from any row blocks a new one, which prevents
					// double toggles from quick taps.
					if (requestHandle != null && !requestHandle.isFinished()) {
						return;
					}
					// isCollection of 1 or more means the post is already a favorite, so the tap
					// removes it; otherwise the tap adds it.
					if (weiBo.isCollection >= 1) {
						requestHandle = HuaTiXiangQingAdapter.this.weiBo.quXiaoShouCang(User.getInstance().getUserId(v.getContext()), String.valueOf(weiBo.microblogid), new AsyncHttpResponseHandler() {

							@Override
							public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
								// The body is parsed as AllTwo JSON. Gson returns null for an
								// empty body, and that case is silently ignored. Error code "0" is
								// success; any other code shows the server's message.
								AllTwo shouCang = new Gson().fromJson(new String(responseBody), AllTwo.class);
								if (shouCang != null) {
									if (shouCang.errorcode.equals(String.valueOf(0))) {
										finalHolder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
										// The count is decremented before it is shown, so 3
										// becomes 2 on screen and in the bean.
										finalHolder.tv_shoucang.setText(String.valueOf(--weiBo.collectionnum));
										weiBo.isCollection = 0;
									} else {
										Toast.makeText(mContext, shouCang.message, Toast.LENGTH_SHORT).show();
									}
								}
							}

							// A failed request leaves the flag, the count and the icon unchanged,
							// and the user sees nothing.
							@Override
							public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
							}
						});
					} else {
						requestHandle = HuaTiXiangQingAdapter.this.weiBo.shouCang(User.getInstance().getUserId(v.getContext()), String.valueOf(weiBo.microblogid), new AsyncHttpResponseHandler() {
							@Override
							public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

								AllTwo shouCang = new Gson().fromJson(new String(responseBody), AllTwo.class);
								if (shouCang != null) {
									if (shouCang.errorcode.equals(String.valueOf(0))) {
										Log.d("test1", "chenggong");
										finalHolder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
										finalHolder.tv_shoucang.setText(String.valueOf(++weiBo.collectionnum));
										weiBo.isCollection = 1;
									} else {
										Toast.makeText(mContext, shouCang.message, Toast.LENGTH_SHORT).show();
									}
								}
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
							}
						});
					}
				}
			});
			// 赞
			viewholder.tv_dianzan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (requestHandle != null && !requestHandle.isFinished()) {
						return;
					}
					// isgood of 1 or more means the post is already liked, so the tap removes the
					// like; otherwise the tap adds one.
					if (weiBo.isgood >= 1) {
						requestHandle = HuaTiXiangQingAdapter.this.weiBo.quXiaoZan(User.getInstance().getUserId(v.getContext()), String.valueOf(weiBo.microblogid), new AsyncHttpResponseHandler() {

							@Override
							public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

								AllTwo zan = new Gson().fromJson(new String(bytes), AllTwo.class);
								if (zan != null) {
									if (zan.errorcode.equals(String.valueOf(0))) {
										finalHolder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
										// Pre-decrement, so a count of 10 shows as 9.
										finalHolder.tv_dianzan.setText(String.valueOf(--weiBo.heartnum));
										weiBo.isgood = 0;
									} else {
										Toast.makeText(mContext, zan.message, Toast.LENGTH_SHORT).show();
									}
								}
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
							}
						});
					} else {
						requestHandle = HuaTiXiangQingAdapter.this.weiBo.zan(User.getInstance().getUserId(v.getContext()), String.valueOf(weiBo.microblogid), new AsyncHttpResponseHandler() {

							@Override
							public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

								AllTwo zan = new Gson().fromJson(new String(responseBody), AllTwo.class);
								if (zan != null) {
									if (zan.errorcode.equals(String.valueOf(0))) {
										finalHolder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon4_press, 0, 0, 0);
										finalHolder.tv_dianzan.setText(String.valueOf(++weiBo.heartnum));
										weiBo.isgood = 1;
									} else {
										Toast.makeText(mContext, zan.message, Toast.LENGTH_SHORT).show();
									}
								}
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
							}
						});
					}
				}
			});
			// The icons are chosen from the flags on every bind, so a recycled row shows the state
			// of its current post, including changes made by earlier callbacks.
			viewholder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds((weiBo.isgood >= 1) ? R.drawable.haoyoudongtai_icon4_press : R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
			viewholder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds((weiBo.isCollection >= 1) ? R.drawable.grzx_btnicon_guanzhu : R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);

			viewholder.tv_dengji_weiboguangchang.setText(weiBo.level);
			viewholder.tv_nicheng_weiboguangchang.setText(weiBo.username);
			// 计算发布时间
			viewholder.tv_fabushijian_weiboguangchang.setText(Util.JiSuanFaBuShiJian(weiBo.publishtime * 1000L));
			viewholder.tv_neirong_weiboguangchang.setText(faBuNeiRong(weiBo.contentTitle));
			viewholder.tv_weibohuati_weiboguangchang.setText(weiBo.contentDetail.micoblog.blogdetail);
			// A recycled row still holds the previous post's images, so they are cleared before
			// the new ones are added.
			viewholder.iv_image_weiboguangchang.removeAllViews();
			if (weiBo.contentTitle.imglist != null && !weiBo.contentTitle.imglist.isEmpty()) {
				for (int i = 0; i < weiBo.contentTitle.imglist.size(); i++) {
					ImageView image = new ImageView(mContext);
					image.setScaleType(ImageView.ScaleType.CENTER_CROP);
					image.setAdjustViewBounds(true);
					// One ImageView is added per entry, loaded from its imgbigurl. For example,
					// three entries give three stacked images.
					imageLoader.displayImage(Global.ImgUrl_WeiBo(weiBo.contentTitle.imglist.get(i).imgbigurl), image);
					viewholder.iv_image_weiboguangchang.addView(image);
				}
			}

			imageLoader.displayImage(Global.Avatar_Url(mContext, String.valueOf(weiBo.userid), Global.IconType.Middle), viewholder.iv_face, options);
			// A value that parses as neither Male nor Female clears the icon, which stops a
			// recycled row from keeping the previous author's gender icon.
			switch (Gender.parse(weiBo.sex)) {
			case Male:
				viewholder.tv_nicheng_weiboguangchang.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_man_haoyou, 0);
				break;
			case Female:
				viewholder.tv_nicheng_weiboguangchang.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_woman_haoyou, 0);
				break;
			default:
				viewholder.tv_nicheng_weiboguangchang.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}

			// Tapping the avatar hands the author's userid to OnToThirldClickListener.
			viewholder.iv_face.setOnClickListener(new OnToThirldClickListener(mContext, String.valueOf(weiBo.userid)));
		}

		return convertView;
	}

	/**
	 * Appends, each after a comma, the names of mentioned users whose userid is not -1. For
	 * example, content "hi" with users A(5), B(-1) and C(7) gives "hi,A,C". With an empty userList
	 * the content is returned unchanged.
	 */
	private String faBuNeiRong(ContentTitle contentTitle) {
		if (!contentTitle.userList.isEmpty()) {
			String name = "";
			for (int i = 0; i < contentTitle.userList.size(); i++) {
				At at = contentTitle.userList.get(i);
				if (at.userid != -1)
					name += "," + contentTitle.userList.get(i).username;
			}
			return contentTitle.content + name;
		}
		return contentTitle.content;
	}

	/**
	 * Caches a row's view lookups in the view's tag, so findViewById runs only when the row is
	 * inflated.
	 */
	class Viewholder {
		LinearLayout layout;
		ImageView iv_face;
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
	}
}

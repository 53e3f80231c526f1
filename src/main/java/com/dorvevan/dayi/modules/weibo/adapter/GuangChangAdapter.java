/*
 * Binds a list of WeiBo posts to rows of a ListView, reusing inflated rows through a Viewholder
 * kept as each row's tag. Forward and comment buttons open ZhuanFaActivity with the post parcelled
 * in the Intent. Like and collect buttons call the network client held in the field weiBo, with
 * one RequestHandle shared by every row. A success reply is parsed as AllTwo JSON, and errorcode
 * "0" updates the post's counts, then the row's icon and text if the row still shows that post.
 * Image thumbnails are laid out in rows of four.
 */
package com.dorvevan.dayi.modules.weibo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.weibo.AllTwo;
import com.dorvevan.dayi.bean.entity.weibo.At;
import com.dorvevan.dayi.bean.entity.weibo.ContentTitle;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.ZhuanFaActivity;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.modules.weibo.util.Util;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.List;

import org.apache.http.Header;

public class GuangChangAdapter extends BaseAdapter 
{

	private Context mContext;
	private List<WeiBo> mData;
	/**
	 * Shared by the like and collect buttons of all rows. A click is ignored while this handle is
	 * non-null and not finished, so the whole adapter runs at most one such request at a time.
	 */
	private RequestHandle requestHandle;
	/**
	 * Network client built from WeiBoImpl. Inside getView a local post variable has the same name,
	 * so the click handlers reach this field as GuangChangAdapter.this.weiBo.
	 */
	private final com.dorvevan.dayi.network.weibo.WeiBo weiBo;
	private ImageLoader imageLoader;
	/**
	 * Passed only when loading the avatar. Thumbnails are displayed without options, so they use
	 * the loader's defaults.
	 */
	private DisplayImageOptions options;

	/**
	 * Stores the caller's list reference itself, so the adapter shows whatever that list holds
	 * when the ListView next asks for rows.
	 */
	public GuangChangAdapter(Context context, List<WeiBo> list) {
		super();
		mContext = context;
		mData = list;
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(FadeRoundDisplayer.getDefaultInstance(context)).build();
		weiBo = new WeiBoImpl(context);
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
		// The id comes from WeiBo.hashCode, not from the position, so it follows the post object
		// rather than its place in the list.
		return getItem(position).hashCode();
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final WeiBo weiBo = getItem(position);
		final Viewholder holder; 
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_fragment_weibo_weiboliebiao, null);
			holder = new Viewholder();
			holder.tv_dengji_weiboguangchang = (TextView) convertView
					.findViewById(R.id.tv_dengji_weiboguangchang);
			holder.tv_nicheng_weiboguangchang = (TextView) convertView
					.findViewById(R.id.tv_nicheng_weiboguangchang);
			holder.tv_fabushijian_weiboguangchang = (TextView) convertView
					.findViewById(R.id.tv_fabushijian_weiboguangchang);
			holder.tv_neirong_weiboguangchang = (TextView) convertView
					.findViewById(R.id.tv_neirong_weiboguangchang);
			holder.tv_weibohuati_weiboguangchang = (TextView) convertView
					.findViewById(R.id.tv_weibohuati_weiboguangchang);
			holder.iv_image_weiboguangchang = (LinearLayout) convertView
					.findViewById(R.id.iv_image_weiboguangchang);
			holder.tv_zhuanfa = (TextView) convertView
					.findViewById(R.id.tv_zhuanfa);
			holder.tv_liuyan = (TextView) convertView
					.findViewById(R.id.tv_liuyan);
			holder.tv_shoucang = (TextView) convertView
					.findViewById(R.id.tv_shoucang);
			holder.tv_dianzan = (TextView) convertView
					.findViewById(R.id.tv_dianzan);
			holder.tv_isguanzhu = (TextView) convertView
					.findViewById(R.id.tv_isguanzhu);
			holder.iv_face = (ImageView) convertView
					.findViewById(R.id.iv_face);
			holder.line_image = (ImageView) convertView
					.findViewById(R.id.line_image);
			convertView.setTag(holder);
		}else{
			holder = (Viewholder) convertView.getTag();
		}	
		holder.tv_zhuanfa.setText(String.valueOf(weiBo.forwardnum));
		holder.tv_liuyan.setText(String.valueOf(weiBo.commentnum));
		holder.tv_zhuanfa.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends Page.ZHUANFA as turn_page along with the post. The comment button below
				// differs only in sending Page.PINGLUEN. The cast to Activity requires mContext to
				// be an Activity, or it throws ClassCastException.
				Intent toZhuanfa=new Intent(mContext, ZhuanFaActivity.class); 
				toZhuanfa.putExtra("turn_page", Page.ZHUANFA);
				toZhuanfa.putExtra("weibo_img", TextHelper.getWeiboImg(weiBo));
				Bundle bundle = new Bundle();
				bundle.putParcelable("data", weiBo);
				toZhuanfa.putExtras(bundle);
				mContext.startActivity(toZhuanfa);
				((Activity) mContext).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});
		holder.tv_liuyan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent toPingluen=new Intent(mContext, ZhuanFaActivity.class); 
				toPingluen.putExtra("turn_page", Page.PINGLUEN);
				toPingluen.putExtra("weibo_img", TextHelper.getWeiboImg(weiBo));
				Bundle bundle = new Bundle();
				bundle.putParcelable("data", weiBo);
				toPingluen.putExtras(bundle);
				mContext.startActivity(toPingluen);
				((Activity) mContext).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});
		// The follow marker shows for any isfollow of 1 or more and is hidden otherwise.
		if (weiBo.isfollow>=1) {
			holder.tv_isguanzhu.setVisibility(View.VISIBLE);
		} else {
			holder.tv_isguanzhu.setVisibility(View.GONE);
		}
		holder.tv_dianzan.setText(String.valueOf(weiBo.heartnum));
		holder.tv_shoucang.setText(String.valueOf(weiBo.collectionnum));
		// Records which post this holder currently shows. The async callbacks compare it by
		// identity, so a reply that arrives after the row was recycled for another post changes
		// only its own post's model and leaves the other post's view alone.
		holder.bound=weiBo;
		final Viewholder viewholder=holder;
		holder.tv_shoucang.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				/* 当为收藏则取消收藏  否则为收藏
				 */
				if (requestHandle==null||requestHandle.isFinished()) {
					// An isCollection of 1 or more means the post is already collected, so the
					// click cancels it. Otherwise the click collects it.
					if (weiBo.isCollection>=1) {
						requestHandle=GuangChangAdapter.this.weiBo.quXiaoShouCang(User.getInstance().getUserId(v.getContext()), String.valueOf(weiBo.microblogid), new AsyncHttpResponseHandler() {
							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								// The body is decoded with the platform default charset. Any
								// errorcode other than "0" shows the server message as a toast and
								// changes nothing. The empty onFailure means a failed request
								// leaves the model and the view as they were.
								AllTwo shouCang = new Gson().fromJson(new String(responseBody), AllTwo.class);
								if (shouCang!=null) {
									if (shouCang.errorcode.equals("0")) {
										// The model is updated first, e.g. 5 becomes 4. Changing the
										// model keeps the value right when the row is bound again.
										weiBo.collectionnum--;
										weiBo.isCollection=0;
										if (viewholder.bound==weiBo) {
											viewholder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
											viewholder.tv_shoucang.setText(String.valueOf(weiBo.collectionnum));
										}
									}else {
										Toast.makeText(mContext, shouCang.message, Toast.LENGTH_SHORT).show();
									}
								}
							}
							@Override
							public void onFailure(int statusCode, Header[] headers,
									byte[] responseBody, Throwable error) {
							}
						});
					}else {
						requestHandle=GuangChangAdapter.this.weiBo.shouCang(User.getInstance().getUserId(v.getContext()), String.valueOf(weiBo.microblogid), new AsyncHttpResponseHandler() {
							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								AllTwo shouCang = new Gson().fromJson(new String(responseBody), AllTwo.class);
								if (shouCang!=null) {
									if (shouCang.errorcode.equals("0")) {
										// For example, 5 becomes 6 and the icon switches to the
										// collected drawable, which the binding code below also
										// uses for isCollection of 1 or more.
										weiBo.collectionnum++;
										weiBo.isCollection=1;
										if (viewholder.bound==weiBo) {
											viewholder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
											viewholder.tv_shoucang.setText(String.valueOf(weiBo.collectionnum));
										}
									}else {
										Toast.makeText(mContext, shouCang.message, Toast.LENGTH_SHORT).show();
									}
								}
							}
							@Override
							public void onFailure(int statusCode, Header[] headers,
									byte[] responseBody, Throwable error) {
							}
						});
					}
				}
			}
		});
		holder.tv_dianzan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (requestHandle==null||requestHandle.isFinished()) {
					if (weiBo.isgood>=1) {
						// Follows the same pattern as collect: isgood of 1 or more unlikes,
						// anything else likes, and heartnum moves by one only after errorcode "0".
						requestHandle=GuangChangAdapter.this.weiBo.quXiaoZan(User.getInstance().getUserId(v.getContext()), String.valueOf(weiBo.microblogid), new AsyncHttpResponseHandler() {
							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								AllTwo zan = new Gson().fromJson(new String(responseBody), AllTwo.class);
								if (zan!=null) {
									if (zan.errorcode.equals("0")) {
										weiBo.heartnum--;
										weiBo.isgood=0;
										if (viewholder.bound==weiBo) {
											viewholder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
											viewholder.tv_dianzan.setText(String.valueOf(weiBo.heartnum));
										}
									}else {
										Toast.makeText(mContext, zan.message, Toast.LENGTH_SHORT).show();
									}
								}
							}
							@Override
							public void onFailure(int statusCode, Header[] headers,
									byte[] responseBody, Throwable error) {
							}
						});
					} else {
						requestHandle=GuangChangAdapter.this.weiBo.zan(User.getInstance().getUserId(v.getContext()), String.valueOf(weiBo.microblogid), new AsyncHttpResponseHandler() {	
							@Override
							public void onSuccess(int statusCode, Header[] headers,
									byte[] responseBody) {
								AllTwo zan = new Gson().fromJson(new String(responseBody), AllTwo.class);
								if (zan!=null) {
									// String.valueOf(0) is "0", the same test as the other three
									// handlers.
									if (zan.errorcode.equals(String.valueOf(0))) {
										weiBo.heartnum++;
										weiBo.isgood=1;
										if (viewholder.bound==weiBo) {
											viewholder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon4_press, 0, 0, 0);
											viewholder.tv_dianzan.setText(String.valueOf(weiBo.heartnum));
										}
									}else {
										Toast.makeText(mContext, zan.message, Toast.LENGTH_SHORT).show();
									}
								}
							}
							@Override
							public void onFailure(int statusCode, Header[] headers,
									byte[] responseBody, Throwable error) {
							}
						});
					}
				}
			}
		});
		// Icons are chosen from the model on each bind, so a recycled row never keeps another
		// post's like or collect state.
		holder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(weiBo.isgood>=1?R.drawable.haoyoudongtai_icon4_press:R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
		holder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(weiBo.isCollection>=1?R.drawable.grzx_btnicon_guanzhu:R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
		holder.tv_dengji_weiboguangchang.setText(weiBo.level);
		holder.tv_nicheng_weiboguangchang.setText(weiBo.username);
		// publishtime is scaled by 1000 with a long factor, so the product is computed as a long.
		// For example, 1500000000 becomes 1500000000000 without overflowing an int.
		holder.tv_fabushijian_weiboguangchang.setText(Util.JiSuanFaBuShiJian(weiBo.publishtime * 1000L));
		// If Emotion.formatText throws, the same combined text is shown without formatting.
		try {
			holder.tv_neirong_weiboguangchang.setText(Emotion.formatText(mContext, faBuNeiRong(weiBo.contentTitle)));
		} catch (Exception e) {
			e.printStackTrace();
			holder.tv_neirong_weiboguangchang.setText(faBuNeiRong(weiBo.contentTitle));
		}
		holder.line_image.setVisibility(TextUtils.isEmpty(weiBo.contentDetail.micoblog.blogdetail)?View.GONE:View.VISIBLE);
		try {
			// Throwing here sends an empty or null detail straight to the catch block. That skips
			// formatText and sets the raw value on the view.
			if (TextUtils.isEmpty(weiBo.contentDetail.micoblog.blogdetail)) {
				throw new NullPointerException();
			}
			holder.tv_weibohuati_weiboguangchang.setText(Emotion.formatText(mContext, weiBo.contentDetail.micoblog.blogdetail));
		} catch (Exception e) {
			e.printStackTrace();
			holder.tv_weibohuati_weiboguangchang.setText(weiBo.contentDetail.micoblog.blogdetail);
		}
		// Clears the previous post's thumbnails, which would otherwise stay in a recycled row.
		holder.iv_image_weiboguangchang.removeAllViews();
		if (weiBo.contentTitle.imglist != null&&!weiBo.contentTitle.imglist.isEmpty()) {
			LinearLayout llmain = null;
			for (int i = 0; i < weiBo.contentTitle.imglist.size(); i++) {
				// Starts a new horizontal row at indexes 0, 4, 8 and so on. For example, 6 images
				// give one row of 4 and one row of 2.
				if (i == 0 || i % 4 == 0) {
					llmain = new LinearLayout(mContext);
					llmain.setOrientation(LinearLayout.HORIZONTAL);
					llmain.setGravity(Gravity.CENTER);
					holder.iv_image_weiboguangchang.addView(llmain);
				}
				// Each thumbnail is 160 by 160 pixels with 8 pixels of padding, and the big image
				// URL is loaded into it.
				android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(160,
						160);
				ImageView image = new ImageView(mContext);
				image.setLayoutParams(params);
				image.setPadding(8, 8, 8, 8);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				image.setAdjustViewBounds(true);
				imageLoader.displayImage(Global.ImgUrl_WeiBo(weiBo.contentTitle.imglist.get(i).imgbigurl), image);
				llmain.addView(image);
			}
		}
		// The avatar URL is built from the post's userid at the Middle size.
		imageLoader.displayImage(Global.Avatar_Url(mContext, String.valueOf(weiBo.userid), Global.IconType.Middle), holder.iv_face, options);
		switch (Gender.parse(weiBo.sex)) {
		case Male:
			holder.tv_nicheng_weiboguangchang.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_man_haoyou, 0);
			break;
		case Female:
			holder.tv_nicheng_weiboguangchang.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.icon_woman_haoyou, 0);
			break;
		// Clears the drawable so a recycled row doesn't keep the previous poster's gender icon.
		default:
			holder.tv_nicheng_weiboguangchang.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0);
			break;
		}
		return convertView;
	}
	/**
	 * Views looked up once per inflated row, plus the post that the row currently shows.
	 */
	static class Viewholder {
		TextView tv_nicheng_weiboguangchang;
		TextView tv_dengji_weiboguangchang;
		TextView tv_fabushijian_weiboguangchang;
		TextView tv_weibohuati_weiboguangchang;
		TextView tv_neirong_weiboguangchang;
		LinearLayout iv_image_weiboguangchang;
		TextView tv_zhuanfa;
		TextView tv_liuyan;
		TextView tv_isguanzhu;
		TextView tv_dianzan;
		TextView tv_shoucang;
		ImageView line_image;
		ImageView iv_face;
		WeiBo bound;
	}
	
	/**
	 * Appends ",username" for each entry in userList whose userid isn't -1. For example, content
	 * "hi" with users A (3), B (-1) and C (5) gives "hi,A,C". An empty list returns content
	 * unchanged. userList must not be null.
	 */
	private String faBuNeiRong(ContentTitle contentTitle){
		if (!contentTitle.userList.isEmpty()) {
			String content="";
			for(int i=0;i<contentTitle.userList.size();i++){
				At at=contentTitle.userList.get(i);
				if(at.userid!=-1){
					content =content +","+ contentTitle.userList.get(i).username;
				}
			}
			return contentTitle.content+content;
		}else {
			return  contentTitle.content;
		}
	}
}

/*
 * Binds a list of WeiBo posts to list rows and runs their like, collect, forward, comment and
 * delete actions. getView reuses row views through a Viewholder stored as the row's tag, fills in
 * counts, text, images and the avatar, and attaches click handlers. The isHaoyou flag picks the
 * mode: when true, the forward, comment, like and collect handlers are active; when false, the
 * follow button becomes a delete button. Server calls go through the shared WeiBoImpl client;
 * replies update the WeiBo objects in mData and redraw a row only if it still shows the same post.
 * A successful delete removes the post from mData and refreshes the list.
 */
package com.dorvevan.dayi.modules.weibo.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.bean.entity.weibo.AllTwo;
import com.dorvevan.dayi.bean.entity.weibo.At;
import com.dorvevan.dayi.bean.entity.weibo.ContentTitle;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.ZhuanFaActivity;
import com.dorvevan.dayi.modules.weibo.interfaces.TextToast;
import com.dorvevan.dayi.modules.weibo.util.TextHelper;
import com.dorvevan.dayi.modules.weibo.util.Util;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;

import java.util.List;

import org.apache.http.Header;

/**
 * Adapter over a caller-supplied, mutable list of posts; it also acts as its own TextToast so that
 * delete results can be shown as short toasts.
 */
public class WodeAdapter extends BaseAdapter implements TextToast {

	/**
	 * Caches the child views of one inflated row so a recycled row skips the findViewById lookups;
	 * one instance is stored as each row view's tag.
	 */
	class Viewholder {
		ImageView iv_face;// 头像
		TextView tv_dengji_weiboguangchang;// 等级
		TextView tv_nicheng_weiboguangchang;// 昵称
		TextView tv_fabushijian_weiboguangchang;// 发布时间
		TextView tv_neirong_weiboguangchang;// 发布内容
		TextView tv_weibohuati_weiboguangchang;// 微博话题

		/**
		 * Container that getView empties and refills with one ImageView per post image.
		 */
		LinearLayout iv_image_weiboguangchang;
		TextView tv_zhuanfa;// 转发文本
		TextView tv_liuyan;// 留言文本
		TextView tv_shoucang;// 收藏文本
		TextView tv_dianzan;// 点赞文本
		TextView tv_isguanzhu;// 是否关注按钮
	}

	/**
	 * Used for inflating, dialogs, toasts and starting activities; the forward and comment
	 * handlers cast it to Activity, so in that mode it must be an Activity.
	 */
	private Context mContext;
	/**
	 * Held by reference, not copied: loadShanchu removes entries from this same list, and the
	 * counters of its WeiBo objects are changed in place.
	 */
	private List<WeiBo> mData;
	/** 异步加载图片 */
	private ImageLoader imageLoader;
	/** 显示图片参数 */
	private DisplayImageOptions options;
	/**
	 * Network client for like, collect and delete calls. Inside getView a local WeiBo post shadows
	 * this name, so the handlers reach it as WodeAdapter.this.weiBo.
	 */
	private final com.dorvevan.dayi.network.weibo.WeiBo weiBo;
	/**
	 * One handle shared by every row: a new like or collect request starts only when no earlier
	 * one is pending, so taps made while a request is in flight are ignored across the whole list.
	 */
	private RequestHandle requestHandle;
	/**
	 * Defaults to false, which gives delete mode until setHaoyou(true) is called.
	 */
	private boolean isHaoyou;

	@SuppressWarnings("deprecation")
	public WodeAdapter(Context mContext, List<WeiBo> mData) {
		super();
		this.mContext = mContext;
		this.mData = mData;
		imageLoader = ImageLoader.getInstance();
		// The rounded displayer is used only for the avatar; post images are loaded without these
		// options.
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true)
				.displayer(new RoundedBitmapDisplayer(360)).build();
		this.weiBo = new WeiBoImpl(mContext);

	}

	/**
	 * Call this before the list is bound, since getView reads the flag each time it binds a row.
	 */
	public void setHaoyou(boolean isHaoyou) {
		this.isHaoyou = isHaoyou;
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
		// The id is the post's hashCode, so it follows the item rather than its position in the
		// list.
		return getItem(position).hashCode();
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final WeiBo weiBo = this.getItem(position);
		final Viewholder holder;
		// The first bind inflates the row and caches its children; later binds read the holder
		// back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_weibo_weiboliebiao, parent, false);
			holder = new Viewholder();
			holder.tv_dengji_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_dengji_weiboguangchang);// 等级
			holder.tv_nicheng_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_nicheng_weiboguangchang);// 昵称
			holder.tv_fabushijian_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_fabushijian_weiboguangchang);// 发布时间
			holder.tv_neirong_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_neirong_weiboguangchang);// 发布内容
			holder.tv_weibohuati_weiboguangchang = (TextView) convertView.findViewById(R.id.tv_weibohuati_weiboguangchang);// 微博话题
			holder.iv_image_weiboguangchang = (LinearLayout) convertView.findViewById(R.id.iv_image_weiboguangchang);
			holder.tv_zhuanfa = (TextView) convertView.findViewById(R.id.tv_zhuanfa);// 转发文本
			holder.tv_liuyan = (TextView) convertView.findViewById(R.id.tv_liuyan);// 留言文本
			holder.tv_shoucang = (TextView) convertView.findViewById(R.id.tv_shoucang);// 收藏文本
			holder.tv_dianzan = (TextView) convertView.findViewById(R.id.tv_dianzan);// 点赞文本
			holder.tv_isguanzhu = (TextView) convertView.findViewById(R.id.tv_isguanzhu);// 是否关注按钮
			holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);// 头像
			convertView.setTag(holder);
		} else {
			holder = (Viewholder) convertView.getTag();
		}
		// 转发 留言
		holder.tv_zhuanfa.setText(String.valueOf(weiBo.forwardnum));
		holder.tv_liuyan.setText(String.valueOf(weiBo.commentnum));
		if (isHaoyou) {
			holder.tv_zhuanfa.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent toZhuanfa = new Intent(mContext, ZhuanFaActivity.class);
					// Only the forward intent sets "type" to true; the comment intent below leaves
					// it unset and differs only in turn_page.
					toZhuanfa.putExtra("type", true);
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
					Intent toPingluen = new Intent(mContext, ZhuanFaActivity.class);
					toPingluen.putExtra("turn_page", Page.PINGLUEN);
					toPingluen.putExtra("weibo_img", TextHelper.getWeiboImg(weiBo));
					Bundle bundle = new Bundle();
					bundle.putParcelable("data", weiBo);
					toPingluen.putExtras(bundle);
					mContext.startActivity(toPingluen);
					((Activity) mContext).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			});
		}

		// 是否已关注
		if (isHaoyou) {
			// In friend mode the button is shown only when isfollow is 1 or more; 0 or a negative
			// value hides it.
			if (weiBo.isfollow >= 1) {
				holder.tv_isguanzhu.setVisibility(View.VISIBLE);
			} else {
				holder.tv_isguanzhu.setVisibility(View.GONE);
			}
		} else {
			// In the other mode the same view becomes a centred delete button with no icon, and it
			// is always visible.
			holder.tv_isguanzhu.setVisibility(View.VISIBLE);
			holder.tv_isguanzhu.setBackgroundResource(R.drawable.btn_sousuo_n);
			holder.tv_isguanzhu.setText("删除");
			holder.tv_isguanzhu.setGravity(Gravity.CENTER);
			holder.tv_isguanzhu.setTextColor(mContext.getResources().getColor(com.dorvevan.dayi.R.color.haoyou_n));
			holder.tv_isguanzhu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.tv_isguanzhu.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Nothing is deleted until the user confirms; the negative button passes a
					// null listener, so it only closes the dialog.
					new AlertDialog.Builder(mContext).setTitle("确定要删除微博").setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// position is the index captured when this row was bound. loadShanchu
							// removes the list entry whose id matches weiboid.
							loadShanchu(weiBo.microblogid + "", position);
						}
					}).setNegativeButton("取消", null).show();
				}

			});
		}

		// 点赞 收藏
		holder.tv_dianzan.setText(String.valueOf(weiBo.heartnum));
		holder.tv_shoucang.setText(String.valueOf(weiBo.collectionnum));
		// The tag records which post this row shows. Async replies compare it by identity, so a
		// row recycled for another post before the reply arrives is not overwritten; the post's
		// own counters are still updated.
		holder.tv_dianzan.setTag(weiBo);
		if (isHaoyou) {
			final Viewholder viewholder = holder;
			holder.tv_shoucang.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(final View v) {
					// Collect toggles on the post's current state: 1 or more sends a cancel
					// request, otherwise a collect request.
					if (requestHandle == null || requestHandle.isFinished()) {
						if (weiBo.isCollection >= 1) {
							requestHandle = WodeAdapter.this.weiBo.quXiaoShouCang(User.getInstance().getUserId(v.getContext()), String.valueOf(weiBo.microblogid),
									new AsyncHttpResponseHandler() {

										@Override
										public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
											// The reply body is parsed as AllTwo. Only errorcode
											// "0" changes the count and state, for example
											// collectionnum 5 becomes 4 on a cancel; any other
											// code shows the server message.
											AllTwo shouCang = new Gson().fromJson(new String(responseBody), AllTwo.class);
											if (shouCang != null) {
												if (shouCang.errorcode.equals("0")) {
													weiBo.collectionnum--;
													if (viewholder.tv_dianzan.getTag() == weiBo) {
														viewholder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
														viewholder.tv_shoucang.setText(String.valueOf(weiBo.collectionnum));
													}
													// The flag is set after the view update, so the next
													// tap sends the opposite request.
													weiBo.isCollection = 0;
												} else {
													Toast.makeText(mContext, shouCang.message, Toast.LENGTH_SHORT).show();
												}
											}
										}

										@Override
										public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

										}
									});
						} else {
							requestHandle = WodeAdapter.this.weiBo.shouCang(User.getInstance().getUserId(v.getContext()), String.valueOf(weiBo.microblogid),
									new AsyncHttpResponseHandler() {

										@Override
										public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
											AllTwo shouCang = new Gson().fromJson(new String(responseBody), AllTwo.class);
											if (shouCang != null) {
												if (shouCang.errorcode.equals("0")) {
													Log.d("test1", "chenggong");
													// A successful collect raises the count by one and
													// switches to the collected icon, the same icon the
													// bind step uses when isCollection is 1 or more.
													weiBo.collectionnum++;
													if (viewholder.tv_dianzan.getTag() == weiBo) {
														viewholder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
														viewholder.tv_shoucang.setText(String.valueOf(weiBo.collectionnum));
													}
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
				}
			});

			holder.tv_dianzan.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(final View v) {
					if (requestHandle == null || requestHandle.isFinished()) {
						// Like works like collect, using isgood and heartnum; a like or cancel
						// that succeeds changes heartnum by exactly one.
						if (weiBo.isgood >= 1) {
							requestHandle = WodeAdapter.this.weiBo.quXiaoZan(User.getInstance().getUserId(v.getContext()), String.valueOf(weiBo.microblogid),
									new AsyncHttpResponseHandler() {

										@Override
										public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
											AllTwo zan = new Gson().fromJson(new String(responseBody), AllTwo.class);
											if (zan != null) {
												if (zan.errorcode.equals("0")) {
													weiBo.heartnum--;
													if (viewholder.tv_dianzan.getTag() == weiBo) {
														viewholder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
														viewholder.tv_dianzan.setText(String.valueOf(weiBo.heartnum));
													}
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
							requestHandle = WodeAdapter.this.weiBo.zan(User.getInstance().getUserId(v.getContext()), String.valueOf(weiBo.microblogid),
									new AsyncHttpResponseHandler() {

										@Override
										public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
											AllTwo zan = new Gson().fromJson(new String(responseBody), AllTwo.class);
											if (zan != null) {
												// String.valueOf(0) is "0", so this is the same
												// success test as in the other handlers.
												if (zan.errorcode.equals(String.valueOf(0))) {
													weiBo.heartnum++;
													if (viewholder.tv_dianzan.getTag() == weiBo) {
														viewholder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon4_press, 0, 0, 0);
														viewholder.tv_dianzan.setText(String.valueOf(weiBo.heartnum));
													}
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
				}
			});
		}

		// 判断是否点赞 收藏
		holder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(weiBo.isgood >= 1 ? R.drawable.haoyoudongtai_icon4_press : R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
		holder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(weiBo.isCollection >= 1 ? R.drawable.grzx_btnicon_guanzhu : R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
		// 等级
		holder.tv_dengji_weiboguangchang.setText(weiBo.level);
		// 昵称
		holder.tv_nicheng_weiboguangchang.setText(weiBo.username);
		// 发布时间
		holder.tv_fabushijian_weiboguangchang.setText(Util.JiSuanFaBuShiJian(weiBo.publishtime * 1000L));
		// 发布内容
		holder.tv_neirong_weiboguangchang.setText(faBuNeiRong(weiBo.contentTitle));
		// The plain text set just above is replaced here by the emoticon-formatted version; if
		// formatting throws, the plain text is set again.
		try {
			holder.tv_neirong_weiboguangchang.setText(Emotion.formatText(mContext, faBuNeiRong(weiBo.contentTitle)));
		} catch (Exception e) {
			e.printStackTrace();
			holder.tv_neirong_weiboguangchang.setText(faBuNeiRong(weiBo.contentTitle));
		}
		// 微博话题
		try {
			// The formatted result is shown with its emoticon spans.
			holder.tv_weibohuati_weiboguangchang.setText(Emotion.formatText(mContext, weiBo.contentDetail.micoblog.blogdetail));
		} catch (Exception e) {
			e.printStackTrace();
			holder.tv_weibohuati_weiboguangchang.setText(weiBo.contentDetail.micoblog.blogdetail);
		}
		// Clearing first stops images from a recycled row's previous post from building up.
		holder.iv_image_weiboguangchang.removeAllViews();
		if (weiBo.contentTitle.imglist != null && !weiBo.contentTitle.imglist.isEmpty()) {
			// Each image gets a new ImageView, sized to keep its aspect ratio, and is loaded from
			// its big-image URL without display options.
			for (int i = 0; i < weiBo.contentTitle.imglist.size(); i++) {
				ImageView image = new ImageView(mContext);
				image.setScaleType(ScaleType.CENTER_CROP);
				image.setAdjustViewBounds(true);
				imageLoader.displayImage(Global.ImgUrl_WeiBo(weiBo.contentTitle.imglist.get(i).imgbigurl), image);
				holder.iv_image_weiboguangchang.addView(image);
			}
		}
		// 头像
		imageLoader.displayImage(Global.Avatar_Url(mContext, String.valueOf(weiBo.userid), Global.IconType.Middle), holder.iv_face, options);
		// Every branch sets the right-hand drawable, including the clearing default, so a recycled
		// row never keeps the previous poster's gender icon.
		switch (Gender.parse(weiBo.sex)) {
		case Male:
			holder.tv_nicheng_weiboguangchang.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_man_haoyou, 0);
			break;
		case Female:
			holder.tv_nicheng_weiboguangchang.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_woman_haoyou, 0);
			break;
		default:
			holder.tv_nicheng_weiboguangchang.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			break;
		}
		return convertView;
	}

	/**
	 * 获取weibo内容及@的用户
	 * 
	 * @param contentTitle
	 */
	private String faBuNeiRong(ContentTitle contentTitle) {
		// userList must not be null, because isEmpty is called on it directly.
		if (!contentTitle.userList.isEmpty()) {
			String content = "";
			// Each mentioned user whose userid is not -1 adds ",username". For example, content
			// "hi" with users A (id 5), B (id -1) and C (id 7) gives "hi,A,C".
			for (int i = 0; i < contentTitle.userList.size(); i++) {
				At at = contentTitle.userList.get(i);
				if (at.userid != -1) {
					content = content + "," + contentTitle.userList.get(i).username;
				}
			}
			return contentTitle.content + content;
		} else {
			return contentTitle.content;
		}
	}

	/**
	 * 删除微博
	 * 
	 * @param weiboid
	 * @param position
	 */

	private void loadShanchu(final String weiboid, final int position) {
		// The request carries only the post id; the reply is parsed into a Message.
		weiBo.shanChuWeiBo(weiboid, new DaYiHttpJsonResponseHandler<Message>() {

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Message errorResponse) {
				// On failure a generic network-error string is shown, not a message from the
				// server.
				throwable.printStackTrace();
				showToast(mContext, mContext.getString(R.string.network_error));
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response) {
				// The server message is shown whether or not the delete succeeded.
				showToast(mContext, response.message);
				if (response.errorcode.equals("0")) {
					// The match is found by id instead of by the bound position, because the list
					// may have shifted since the dialog opened. Only the first matching post is
					// removed.
					for (int i = 0; i < mData.size(); i++) {
						if (weiboid.equals(mData.get(i).microblogid + "")) {
							mData.remove(i);
							break;
						}
					}
					// Called whenever errorcode is "0", even if no post matched.
					notifyDataSetChanged();
				}
			}

		});
	}

	@Override
	public void showToast(Context context, CharSequence text) {
		// Always shows a short toast with the given context.
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}

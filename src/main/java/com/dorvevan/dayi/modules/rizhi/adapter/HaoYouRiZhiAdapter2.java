/*
 * Shows a list of entries as the group rows of an expandable list that has no children. Each row
 * shows the entry's text with emotion images, its first image, an optional block for the reposted
 * source, and counts for reposts, comments, collects and likes. Taps on the four action views all
 * go to onClick, which finds the entry from the position stored in the view's tag. Collect and
 * like send network requests through riZhi, and on success they update both the entry and the
 * view. Comment and repost open RiZhiZhuanFaActivity.
 */
package com.dorvevan.dayi.modules.rizhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.rizhi.ImageInfo;
import com.dorvevan.dayi.bean.entity.rizhi.WoDeRiZhiInfo;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.weibo.AllTwo;
import com.dorvevan.dayi.modules.rizhi.RiZhiZhuanFaActivity;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.IMAGE_SIZE;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.rizhi.RiZhi;
import com.dorvevan.dayi.network.rizhi.RiZhiImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.TimeFormatter;
import com.dorvevan.dayi.utils.emotion.EmotionImageGetter;

import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;

/**
 * 好友日志
 */
public class HaoYouRiZhiAdapter2 extends BaseExpandableListAdapter implements
		View.OnClickListener {
	private Context context;
	/**
	 * Network client that postCollection and postZan call; it is built from the same context the
	 * adapter keeps.
	 */
	private final RiZhi riZhi;

	private List<WoDeRiZhiInfo> list = null;

	/**
	 * Handle of the latest collect or like request. One handle is shared by both actions and by
	 * every row, so onClick checks it before starting another request.
	 */
	private RequestHandle requestHandle;

	private boolean isMyRiZhi;

	/**
	 * Options for an entry's first image: it is cached on disk but not in memory, faded in, and
	 * the view is reset before loading starts.
	 */
	private final DisplayImageOptions imageOptions;

	/**
	 * Options for the reposted source's image: it is cached in memory and on disk, and the stub
	 * drawable shows while the image loads, when the URI is empty and when loading fails.
	 */
	private final DisplayImageOptions imageOptions2;

	public HaoYouRiZhiAdapter2(Context context, List<WoDeRiZhiInfo> list,
			boolean isMyRiZhi) {
		this.context = context;
		this.riZhi = new RiZhiImpl(context);
		this.list = list;
		this.isMyRiZhi = isMyRiZhi;

		// The fade-in length is the platform's long animation time, so it matches other system
		// animations.
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(context
				.getResources().getInteger(android.R.integer.config_longAnimTime));

		imageOptions = new DisplayImageOptions.Builder()
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(bitmapDisplayer).resetViewBeforeLoading(true).build();

		imageOptions2 = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.resetViewBeforeLoading(true)
				.showImageForEmptyUri(R.drawable.stub)
				.showImageOnFail(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnLoading(R.drawable.stub)
				.build();
	}

	/**
	 * Holds a row's child views so a recycled row can skip findViewById; getGroupView stores it as
	 * the row root's tag.
	 */
	class ViewHolder {
		private TextView tv_message;
		private TextView tv_uname;
		private TextView tv_timer;
		private TextView tv_title;

		private TextView tv_zhuanfa;
		private TextView tv_pinglun; // 评论
		private TextView tv_guanzhu; // 收藏
		private TextView tv_zan;
		private LinearLayout gl_images;

		// 转发信息
		private LinearLayout zhuanfainfo_layout;
		private ImageView iv_touxiang_fabushijing;// 原日志图片
		private TextView tv_weibo_username;// 原日志作者
		private TextView tv_weibo_content;// 原日志内容
	}

	@Override
	public void onClick(View v) {

		final int id = v.getId();
		// The Integer tag is the group position that getGroupView set on this action view when the
		// row was last bound.
		int index = (Integer) v.getTag();
		final WoDeRiZhiInfo wdinfo = list.get(index);
		switch (id) {
		case R.id.tv_shoucang: // 收藏
			// At most one collect or like request runs at a time; a tap while one is unfinished is
			// dropped, not queued.
			if (requestHandle != null && !requestHandle.isFinished())
				return;
			// Any value of 1 or more counts as collected and sends type 1 (cancel). For example,
			// iscollection 1 sends type 1, and on success the entry gets 0 and its count drops by
			// one.
			if (wdinfo.iscollection >= 1) // 已收藏
				postCollection(wdinfo, 1, "", "", wdinfo.userid,
						(TextView) v);
			else
				postCollection(wdinfo, 0, "", "", wdinfo.userid,
						(TextView) v);
			break;
		// Repost and comment open the same screen; only the page type passed in differs.
		case R.id.tv_zhuanfa:
			initPingLunOrZhuanfa(wdinfo, Page.ZHUANFA);
			break;
		case R.id.tv_liuyan:
			initPingLunOrZhuanfa(wdinfo, Page.PINGLUEN);
			break;
		case R.id.tv_dianzan:
			if (requestHandle != null && !requestHandle.isFinished())
				return;
			if (wdinfo.isgood >= 1) // 已赞
				postZan(wdinfo, 1, (TextView) v);
			else
				postZan(wdinfo, 0, (TextView) v);
			break;
		}
	}

	/**
	 * Passes the page type under "turn_page", the calling page under "name" and the entry as a
	 * parcelable under "data". The cast after startActivity means context must be an Activity.
	 */
	public void initPingLunOrZhuanfa(WoDeRiZhiInfo woderizhi, Serializable type) {
		Intent toPingluen = new Intent(context, RiZhiZhuanFaActivity.class);
		toPingluen.putExtra("turn_page", type);
		toPingluen.putExtra("name", Page.WODE_RIZHI);
		Bundle bundle = new Bundle();
		bundle.putParcelable("data", woderizhi);
		toPingluen.putExtras(bundle);
		context.startActivity(toPingluen);
		((Activity) context).overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	/**
	 * 收藏或取消收藏日志
	 * 
	 * @param rzgcinfo
	 * @param type 0 收藏，1 取消收藏
	 */
	public void postCollection(final WoDeRiZhiInfo rzgcinfo,
			final int type, String title, String description,
			String sourceId, final TextView v) {

		// onClick passes an empty title and description and uses the entry's userid as sourceId.
		// The handle is stored so that onClick can tell whether the request is still running.
		requestHandle = riZhi.riShouCByTypeM(
				User.getInstance().getUserId(context), rzgcinfo.blogid,
				type, title, description, sourceId,
				new DaYiHttpJsonResponseHandler<AllTwo>() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							AllTwo errorResponse) {
						// On a network failure only a message is shown; the entry and the view
						// stay as they were.
						showMessage(HaoYouRiZhiAdapter2.this.context, R.string.network_error);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, AllTwo response) {
						// An errorcode of "0" means success. The count and flag are changed on the
						// item, and on the view while it still shows this item, so a row that is
						// bound again shows the new state.
						if (TextUtils.equals(response.errorcode,
								String.valueOf(0))) {
							if (type == 0) {
								// 收藏成功
								++rzgcinfo.collectionnum;
								rzgcinfo.iscollection = 1;
								// The view may have been rebound to another row while the request
								// ran, so it is only changed if it still shows this entry.
								if (isBoundTo(v, rzgcinfo)) {
									v.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.grzx_btnicon_guanzhu, 0, 0,
											0);
									v.setText(String
											.valueOf(rzgcinfo.collectionnum));
								}

							} else {
								// 取消收藏成功
								--rzgcinfo.collectionnum;
								rzgcinfo.iscollection = 0;
								if (isBoundTo(v, rzgcinfo)) {
									v.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.haoyoudongtai_icon_shoucang,
											0, 0, 0);
									v.setText(String
											.valueOf(rzgcinfo.collectionnum));
								}
							}

						} else {
							// A nonzero errorcode leaves the entry unchanged and shows the
							// server's message.
							showMessage(HaoYouRiZhiAdapter2.this.context, response.message);
						}
					}
				});
	}

	
	/**
	 * 日志点赞
	 * @param rzgcinfo
	 * @param type 0 点赞，1 取消点赞
	 * @param v
	 */
	public void postZan(final WoDeRiZhiInfo rzgcinfo, final int type,
			final TextView v) {

		// Works like postCollection, but the request carries only the user id, the entry's blogid
		// and the type.
		requestHandle = riZhi.riZhiZanByTypeM(
				User.getInstance().getUserId(context), rzgcinfo.blogid,
				type, new DaYiHttpJsonResponseHandler<AllTwo>() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							AllTwo errorResponse) {
						showMessage(HaoYouRiZhiAdapter2.this.context, R.string.network_error);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, AllTwo response) {
						// As in postCollection, an errorcode of "0" means success.
						if (TextUtils.equals(response.errorcode,
								String.valueOf(0))) {
							if (type == 0) {
								// 点赞成功
								++rzgcinfo.heartnum;
								rzgcinfo.isgood = 1;
								if (isBoundTo(v, rzgcinfo)) {
									v.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.haoyoudongtai_icon4_press, 0, 0,
											0);
									v.setText(String.valueOf(rzgcinfo.heartnum));
								}
							} else {
								// 取消点赞成功
								--rzgcinfo.heartnum;
								rzgcinfo.isgood = 0;
								if (isBoundTo(v, rzgcinfo)) {
									v.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.haoyoudongtai_icon_dianzan,
											0, 0, 0);
									v.setText(String.valueOf(rzgcinfo.heartnum));
								}
							}

						}
						// Unlike postCollection, the server's message is shown for every
						// successful response, including errorcode "0".
						showMessage(HaoYouRiZhiAdapter2.this.context, response.message);
					}
				});
	}

	/**
	 * Checks that the view's position tag is still in range and that the entry at that position is
	 * this same object (reference equality). For example, tag 3 with a list of size 3 gives false,
	 * and a list replaced with new objects also gives false.
	 */
	private boolean isBoundTo(View v, WoDeRiZhiInfo info) {
		Object tag = v.getTag();
		return tag instanceof Integer && (Integer) tag >= 0
				&& (Integer) tag < list.size() && list.get((Integer) tag) == info;
	}

	@Override
	public int getGroupCount() {
		// Each entry is one group row.
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// No group has children, so the list behaves as a flat list and the child methods only
		// satisfy the adapter contract.
		return 0;
	}

	@Override
	public WoDeRiZhiInfo getGroup(int groupPosition) {
		return list.get(groupPosition);
	}

	@Override
	public WoDeRiZhiInfo getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids come from hashCode and can change or collide, which matches hasStableIds returning
		// false.
		return getGroup(groupPosition).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return getChild(groupPosition, childPosition).hashCode();
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when no recycled view is given; otherwise the holder comes
		// from the row's tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_rizhi_haoyourizhi,
					parent, false);

			holder = new ViewHolder();
			holder.tv_message = (TextView) convertView
					.findViewById(R.id.tv_message);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_uname = (TextView) convertView.findViewById(R.id.tv_uname);
			holder.tv_timer = (TextView) convertView.findViewById(R.id.tv_timer);

			holder.tv_zhuanfa = (TextView) convertView
					.findViewById(R.id.tv_zhuanfa);
			holder.tv_pinglun = (TextView) convertView
					.findViewById(R.id.tv_liuyan);
			holder.tv_guanzhu = (TextView) convertView
					.findViewById(R.id.tv_shoucang);
			holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_dianzan);
			
			holder.gl_images = (LinearLayout) convertView
					.findViewById(R.id.gl_images);
			
			holder.zhuanfainfo_layout = (LinearLayout) convertView
					.findViewById(R.id.zhuanfainfo_layout);
			holder.iv_touxiang_fabushijing = (ImageView) convertView
					.findViewById(R.id.iv_touxiang_fabushijing);
			holder.tv_weibo_username = (TextView) convertView
					.findViewById(R.id.tv_weibo_username);
			holder.tv_weibo_content = (TextView) convertView
					.findViewById(R.id.tv_weibo_content);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		WoDeRiZhiInfo item = getGroup(groupPosition);
		
		
		
		try {
			// If formatting the emotions throws anything, the raw text is shown instead.
			holder.tv_message.setText(Emotion.formatText(context,
					item.blogdetail));
		} catch (Exception e) {
			holder.tv_message.setText(item.blogdetail);
		}

		holder.gl_images.setVisibility(View.GONE);
		// Old images are removed first so a recycled row does not keep the previous entry's image.
		holder.gl_images.removeAllViews();
		if (item.imglist != null && !item.imglist.isEmpty()) {

			// Only the first image is used, and only when its imgbigurl is non-empty.
			ImageInfo imageInfo = item.imglist.get(0);

			if (!TextUtils.isEmpty(imageInfo.imgbigurl)) {
				ImageView imageView = new ImageView(context);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setAdjustViewBounds(true);
				// The URL is built for the XXLARGE size, and imageOptions supplies the fade-in and
				// disk cache.
				ImageLoader.getInstance().displayImage(
						Global.ImageUrl_Raw3(imageInfo.imgbigurl,
								IMAGE_SIZE.XXLARGE), imageView, imageOptions);
				holder.gl_images.addView(imageView);
			}
		}

		// The repost block is visible only for entries marked isRepeat.
		holder.zhuanfainfo_layout.setVisibility(item.isRepeat ? View.VISIBLE
				: View.GONE);
		if(item.yuanBlogInfo != null){
			ImageLoader.getInstance().displayImage(Global.ImageUrl_Raw(item.yuanBlogInfo.imgbigurl), holder.iv_touxiang_fabushijing, imageOptions2);
			holder.tv_weibo_username.setText("@"+item.yuanBlogInfo.username);
			// The div tags are removed before Html.fromHtml parses the text, and
			// EmotionImageGetter supplies the drawables for its img tags.
			holder.tv_weibo_content.setText(Html.fromHtml(new String(item.yuanBlogInfo.blogdetail).replaceAll("<div>","").replaceAll("</div>",""), new EmotionImageGetter(context), null));
		}
		
		
		holder.tv_title.setText(item.blogtitle);
		holder.tv_uname.setText("发布人："+item.username);
		holder.tv_timer.setText(TimeFormatter.getDateLine(item.publishtime));
		// All four counts are set again on every bind, so the values changed by postCollection and
		// postZan show when a row is redrawn.
		holder.tv_zhuanfa.setText(String.valueOf(item.repeatCount));
		holder.tv_pinglun.setText(String.valueOf(item.commentnum));
		holder.tv_guanzhu.setText(String.valueOf(item.collectionnum));
		holder.tv_zan.setText(String.valueOf(item.heartnum));

		// Only a value of exactly 1 picks the filled collect icon.
		holder.tv_guanzhu.setCompoundDrawablesWithIntrinsicBounds(
				item.iscollection == 1 ? R.drawable.grzx_btnicon_guanzhu
						: R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);

		holder.tv_zan.setCompoundDrawablesWithIntrinsicBounds(
				item.isgood == 1 ? R.drawable.haoyoudongtai_icon4_press
						: R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);

		// The tags are reset on every bind so recycled action views point at the current position,
		// which onClick and isBoundTo both read.
		holder.tv_guanzhu.setTag(groupPosition);
		holder.tv_zan.setTag(groupPosition);
		holder.tv_pinglun.setTag(groupPosition);
		holder.tv_zhuanfa.setTag(groupPosition);

		// The adapter itself is the listener for every row; onClick tells the four actions apart
		// by view id.
		holder.tv_guanzhu.setOnClickListener(this);
		holder.tv_pinglun.setOnClickListener(this);
		holder.tv_zhuanfa.setOnClickListener(this);
		holder.tv_zan.setOnClickListener(this);

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// No child views are built, since getChildrenCount returns 0 for every group.
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		return false;
	}
}

/*
 * Binds a list of blog entries to list rows that show the entry's text, an optional large image,
 * counters, and a block for the forwarded original. The collect, like, comment and forward buttons
 * all use this adapter as their click listener, and each button's tag holds its row position.
 * Collect and like send a request through RiZhi and share one requestHandle, so a new collect or
 * like is ignored while the last one is unfinished. On success the entry's counter and flag
 * change, and the button is redrawn only if it still shows that entry. Comment and forward open
 * RiZhiZhuanFaActivity with the entry parcelled.
 */
package com.dorvevan.dayi.modules.rizhi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestHandle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.Page;
import com.dorvevan.dayi.bean.entity.rizhi.RiZhiGuangChangInfo;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.weibo.AllTwo;
import com.dorvevan.dayi.modules.rizhi.RiZhiZhuanFaActivity;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.IMAGE_SIZE;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.rizhi.RiZhi;
import com.dorvevan.dayi.network.rizhi.RiZhiImpl;
import com.dorvevan.dayi.utils.DaYiHttpJsonResponseHandler;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;
import com.dorvevan.dayi.utils.TimeFormatter;
import com.dorvevan.dayi.utils.emotion.EmotionImageGetter;

import java.io.Serializable;
import java.util.List;

import org.apache.http.Header;

public class RiZhiGuangChangAdapter extends BaseAdapter implements View.OnClickListener {

	private Context ctx;
	private List<RiZhiGuangChangInfo> list;
	private RiZhi riZhi;
	/**
	 * Shared by postCollection and postZan, so either request in flight blocks both collect and
	 * like clicks.
	 */
	private RequestHandle requestHandle;

	/**
	 * Content-image options: disk cache only, no memory cache, downsampled by powers of two, and a
	 * fade-in timed by the platform's medium animation time.
	 */
	private final DisplayImageOptions imageOptions;
	/**
	 * Avatar options: both memory and disk cache, drawn through the rounded fade displayer.
	 */
	private final DisplayImageOptions imageOptions2;

	public RiZhiGuangChangAdapter(Context ctx, List<RiZhiGuangChangInfo> list) {
		this.ctx = ctx;
		riZhi = new RiZhiImpl(ctx);
		this.list = list;
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(ctx.getResources().getInteger(android.R.integer.config_mediumAnimTime));
		this.imageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).cacheInMemory(false)
				.displayer(bitmapDisplayer).resetViewBeforeLoading(true).build();
		this.imageOptions2 = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.resetViewBeforeLoading(true).displayer(FadeRoundDisplayer.getDefaultInstance(ctx)).build();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public RiZhiGuangChangInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the entry's hashCode. hasStableIds is not overridden, so BaseAdapter
		// reports the ids as unstable.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A fresh row is inflated and its views cached in a ViewHolder. A recycled row gets its
		// holder back from the view tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(ctx).inflate(R.layout.item_fragment_rizhi_rizhiguangchang, parent, false);
			viewHolder.tv_message = (TextView) convertView.findViewById(R.id.tv_message);
			viewHolder.iv_content = (ImageView) convertView.findViewById(R.id.iv_content);
			viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			viewHolder.tv_uname = (TextView) convertView.findViewById(R.id.tv_uname);
			viewHolder.tv_timer = (TextView) convertView.findViewById(R.id.tv_timer);
			viewHolder.tv_zhuanfa = (TextView) convertView.findViewById(R.id.tv_zhuanfa);
			viewHolder.tv_pinglun = (TextView) convertView.findViewById(R.id.tv_liuyan);
			viewHolder.tv_guanzhu = (TextView) convertView.findViewById(R.id.tv_shoucang);
			viewHolder.tv_zan = (TextView) convertView.findViewById(R.id.tv_dianzan);
			viewHolder.zhuanfainfo_layout = (LinearLayout) convertView.findViewById(R.id.zhuanfainfo_layout);
			viewHolder.iv_touxiang_fabushijing = (ImageView) convertView.findViewById(R.id.iv_touxiang_fabushijing);
			viewHolder.tv_weibo_username = (TextView) convertView.findViewById(R.id.tv_weibo_username);
			viewHolder.tv_weibo_content = (TextView) convertView.findViewById(R.id.tv_weibo_content);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		RiZhiGuangChangInfo rzgcinfo = getItem(position);
		// The HTML body is reduced to plain text before emoticon codes are formatted. If any
		// exception is thrown, the raw HTML string is shown instead.
		try {
			viewHolder.tv_message.setText(Emotion.formatText(ctx, android.text.Html.fromHtml(rzgcinfo.blogdetail).toString()));
		} catch (Exception e) {
			viewHolder.tv_message.setText(rzgcinfo.blogdetail);
		}
		// An empty or null URL hides the image. Otherwise the XXLARGE variant loads, and
		// resetViewBeforeLoading clears any image left from a recycled row.
		if (TextUtils.isEmpty(rzgcinfo.imgbigurl)) {
			viewHolder.iv_content.setVisibility(View.GONE);
		} else {
			viewHolder.iv_content.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().displayImage(Global.ImageUrl_Raw4(rzgcinfo.imgbigurl, IMAGE_SIZE.XXLARGE), viewHolder.iv_content, imageOptions);
		}
		viewHolder.tv_title.setText(rzgcinfo.blogtitle);
		viewHolder.tv_uname.setText("发布人：" + rzgcinfo.username);
		viewHolder.tv_timer.setText(TimeFormatter.getDateLine(rzgcinfo.publishtime));
		viewHolder.tv_zhuanfa.setText(String.valueOf(rzgcinfo.repeatCount));
		viewHolder.tv_pinglun.setText(String.valueOf(rzgcinfo.commentnum));
		viewHolder.tv_guanzhu.setText(String.valueOf(rzgcinfo.collectionnum));
		viewHolder.tv_zan.setText(String.valueOf(rzgcinfo.heartnum));
		// Only a flag value of exactly 1 picks the marked icon here. onClick treats any value of 1
		// or more as set.
		viewHolder.tv_guanzhu.setCompoundDrawablesWithIntrinsicBounds(rzgcinfo.iscollection == 1 ? R.drawable.grzx_btnicon_guanzhu : R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
		viewHolder.tv_zan.setCompoundDrawablesWithIntrinsicBounds(rzgcinfo.isgood == 1 ? R.drawable.haoyoudongtai_icon4_press : R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);

		// item中转发信息布局显示
		viewHolder.zhuanfainfo_layout.setVisibility(rzgcinfo.isRepeat ? View.VISIBLE : View.GONE);

		// This block is filled only when the original entry is present. Its visibility is set
		// separately from isRepeat above.
		if (rzgcinfo.yuanBlogInfo != null) {
			ImageLoader.getInstance().displayImage(Global.Avatar_Url(ctx, String.valueOf(rzgcinfo.yuanBlogInfo.userid), Global.IconType.Middle),
					viewHolder.iv_touxiang_fabushijing, imageOptions2);
			viewHolder.tv_weibo_username.setText(rzgcinfo.yuanBlogInfo.username);

			// Div tags are stripped before parsing, and EmotionImageGetter supplies drawables for
			// img tags in the original's text.
			viewHolder.tv_weibo_content.setText(android.text.Html.fromHtml(new String(rzgcinfo.yuanBlogInfo.blogdetail).replaceAll("<div>", "")
					.replaceAll("</div>", ""), new EmotionImageGetter(ctx), null));
		}
		// Positions are re-tagged on every bind because rows are recycled. onClick and isBoundTo
		// read these tags to find the entry.
		viewHolder.tv_guanzhu.setTag(position);
		viewHolder.tv_zan.setTag(position);
		viewHolder.tv_pinglun.setTag(position);
		viewHolder.tv_zhuanfa.setTag(position);
		viewHolder.tv_guanzhu.setOnClickListener(this);
		viewHolder.tv_zan.setOnClickListener(this);
		viewHolder.tv_pinglun.setOnClickListener(this);
		viewHolder.tv_zhuanfa.setOnClickListener(this);
		return convertView;
	}

	class ViewHolder {
		TextView tv_message;
		ImageView iv_content;
		TextView tv_title;
		TextView tv_uname;
		TextView tv_timer;
		TextView tv_zhuanfa;
		TextView tv_pinglun;
		TextView tv_guanzhu;
		TextView tv_zan;

		LinearLayout zhuanfainfo_layout;
		ImageView iv_touxiang_fabushijing;
		TextView tv_weibo_username;
		TextView tv_weibo_content;

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// This is the row position stored by getView. The button ids below are matched against it
		// to choose the action.
		int index = (Integer) v.getTag();
		RiZhiGuangChangInfo rzgcinfo = list.get(index);
		switch (id) {
		case R.id.tv_shoucang:
			// A click is dropped while the previous collect or like request is still running.
			if (requestHandle != null && !requestHandle.isFinished()) {
				break;
			}
			if (rzgcinfo.userid.equals(User.getInstance().getUserId(ctx))) {
				Toast.makeText(ctx, "不可收藏自己日志！", Toast.LENGTH_SHORT).show();
				break;
			}
			Log.d("收藏是否收藏----", rzgcinfo.iscollection + "");
			// Tag 1 asks to remove the collection and 0 asks to add it. For example, iscollection
			// 2 sends 1.
			if(rzgcinfo.iscollection>=1)
				postCollection(rzgcinfo, 1, "", "", rzgcinfo.userid, ((TextView) v));
			else
				postCollection(rzgcinfo, 0, "", "", rzgcinfo.userid, ((TextView) v));
			break;

		// Forward opens a screen rather than sending a request, so it skips the in-flight check.
		case R.id.tv_zhuanfa:
			if (rzgcinfo.userid.equals(User.getInstance().getUserId(ctx))) {
				Toast.makeText(ctx, "不可转发自己日志！", Toast.LENGTH_SHORT).show();
				break;
			}
			initPingLunOrZhuanfa(rzgcinfo, Page.ZHUANFA);
			break;
		case R.id.tv_dianzan:
			if (requestHandle != null && !requestHandle.isFinished()) {
				break;
			}
			// Like uses the same toggle rule: isgood 1 or more sends 1 (undo), otherwise 0.
			if (rzgcinfo.isgood >= 1)
				postZan(rzgcinfo, 1, ((TextView) v));
			else
				postZan(rzgcinfo, 0, ((TextView) v));
			break;
		case R.id.tv_liuyan:
			if (rzgcinfo.userid.equals(User.getInstance().getUserId(ctx))) {
				Toast.makeText(ctx, "不可评论自己日志！", Toast.LENGTH_SHORT).show();
				break;
			}
			initPingLunOrZhuanfa(rzgcinfo, Page.PINGLUEN);
			break;
		}

	}

	/**
	 * turn_page tells the target screen whether to comment or forward, name marks the square as
	 * the source, and the entry travels as a Parcelable under "data". ctx must be an Activity for
	 * the transition cast.
	 */
	public void initPingLunOrZhuanfa(RiZhiGuangChangInfo rzgcinfo, Serializable tags) {
		Intent toPingluen = new Intent(ctx, RiZhiZhuanFaActivity.class);
		toPingluen.putExtra("turn_page", tags);
		toPingluen.putExtra("name", Page.GUANGCHANG_RIZHI);
		Bundle bundle = new Bundle();
		bundle.putParcelable("data", rzgcinfo);
		toPingluen.putExtras(bundle);
		ctx.startActivity(toPingluen);
		((Activity) ctx).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	/**
	 * title and description are passed straight to the request. Success is judged only by
	 * errorcode "0", the server message is shown either way, and a network failure changes
	 * nothing.
	 */
	public void postCollection(RiZhiGuangChangInfo rzgcinfo, final int tags, String title, String description, String sourceId, final TextView v) {

		DaYiHttpJsonResponseHandler<AllTwo> getCollectionHandle = new DaYiHttpJsonResponseHandler<AllTwo>() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AllTwo response) {
				// For example, with collectionnum 5 and tags 0, the count becomes 6 and
				// iscollection becomes 1. With tags 1, the count becomes 4 and iscollection
				// becomes 0.
				if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
					if(tags==0){
						++rzgcinfo.collectionnum;
						rzgcinfo.iscollection=1;
						// The button may have been recycled for another entry while the request
						// ran. The entry data is updated anyway, so the next bind draws the new
						// state.
						if (isBoundTo(v, rzgcinfo)) {
							v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
							v.setText(String.valueOf(rzgcinfo.collectionnum));
						}
					}else{
						--rzgcinfo.collectionnum;
						rzgcinfo.iscollection=0;	
						if (isBoundTo(v, rzgcinfo)) {
							v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
							v.setText(String.valueOf(rzgcinfo.collectionnum));
						}
					}
				}
				showMessage(ctx, response.message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AllTwo errorResponse) {

			}
		};

		// The handle is kept so that onClick can see whether this request is still running.
		requestHandle = riZhi.riShouCByTypeM(User.getInstance().getUserId(ctx), rzgcinfo.blogid, tags, title, description, sourceId, getCollectionHandle);
	}

	/**
	 * This mirrors postCollection for likes: tags 0 adds a like and 1 removes one, changing
	 * heartnum and isgood only when errorcode is "0".
	 */
	public void postZan(RiZhiGuangChangInfo rzgcinfo, final int tags, final TextView v) {

		DaYiHttpJsonResponseHandler<AllTwo> getPostZan = new DaYiHttpJsonResponseHandler<AllTwo>() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, AllTwo response) {
				if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
					if (tags == 0) {
						++rzgcinfo.heartnum;
						rzgcinfo.isgood =1;
						if (isBoundTo(v, rzgcinfo)) {
							v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon4_press, 0, 0, 0);
							v.setText(String.valueOf(rzgcinfo.heartnum));
						}
					} else {
						--rzgcinfo.heartnum;
						rzgcinfo.isgood =0;
						if (isBoundTo(v, rzgcinfo)) {
							v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_dianzan, 0, 0,0);
							v.setText(String.valueOf(rzgcinfo.heartnum));
						}
					}
				}
				showMessage(ctx, response.message);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, AllTwo errorResponse) {

			}
		};
		requestHandle = riZhi.riZhiZanByTypeM(User.getInstance().getUserId(ctx), rzgcinfo.blogid, tags, getPostZan);
	}

	/**
	 * The check compares by object identity. For example, tag 3 matches only if list.get(3) is
	 * this very entry, and an out-of-range tag returns false.
	 */
	private boolean isBoundTo(View v, RiZhiGuangChangInfo info) {
		Object tag = v.getTag();
		return tag instanceof Integer && (Integer) tag >= 0
				&& (Integer) tag < list.size() && list.get((Integer) tag) == info;
	}

}

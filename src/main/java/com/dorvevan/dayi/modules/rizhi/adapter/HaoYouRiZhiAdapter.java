/*
 * Binds a list of diary entries (WoDeRiZhiInfo) into recycled list rows and handles the row
 * buttons for favourite, like, repost and comment. getView fills a ViewHolder and tags each button
 * with the row position. onClick reads that tag back and either opens RiZhiZhuanFaActivity or
 * sends a toggle request through riZhi. On success, the request callbacks change the entry's
 * counters and flags in place. They repaint the button only if isBoundTo shows the view still
 * shows that entry.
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
import android.widget.BaseAdapter;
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
 * Acts as the adapter and as the single click listener for every row's buttons, so all clicks go
 * through one switch on the view id.
 */
public class HaoYouRiZhiAdapter extends BaseAdapter implements
		View.OnClickListener {

	/**
	 * Shared with the caller, not copied. Positions stored in view tags index into it, and the
	 * success callbacks mutate its entries directly.
	 */
	private List<WoDeRiZhiInfo> list;
	private Context context;
	/**
	 * Holds the most recent favourite or like request. onClick starts a new toggle only when it is
	 * null or finished, so at most one toggle runs at a time.
	 */
	private RequestHandle requestHandle;
	private final RiZhi riZhi;
	/**
	 * Used for the post's own image: fade-in, disk cache only, no placeholder.
	 */
	private final DisplayImageOptions imageOptions;
	/**
	 * Used for the reposted entry's picture, with the stub drawable shown while loading, on
	 * failure and for an empty URI.
	 */
	private final DisplayImageOptions imageOptions2;
	private boolean isMyRiZhi;

	public HaoYouRiZhiAdapter(Context context, List<WoDeRiZhiInfo> list,
			boolean isMyRiZhi) {
		this.context = context;
		riZhi = new RiZhiImpl(context);
		this.list = list;
		this.isMyRiZhi = isMyRiZhi;
		// The fade-in takes its duration from the platform's long animation time, so the images
		// follow the system animation speed.
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(
				context.getResources().getInteger(
						android.R.integer.config_longAnimTime));
		imageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(bitmapDisplayer).resetViewBeforeLoading(true)
				.build();
		imageOptions2 = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.showImageForEmptyUri(R.drawable.stub)
				.showImageOnFail(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnLoading(R.drawable.stub).build();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public WoDeRiZhiInfo getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the entry's hashCode rather than its position, so two entries that
		// hash equal get the same id.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates and looks up the child views only for a new row; a recycled row reuses the
		// holder stored in its tag.
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_fragment_rizhi_haoyourizhi, parent, false);
			holder = new ViewHolder();
			holder.tv_message = (TextView) convertView
					.findViewById(R.id.tv_message);
			holder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.tv_uname = (TextView) convertView
					.findViewById(R.id.tv_uname);
			holder.tv_timer = (TextView) convertView
					.findViewById(R.id.tv_timer);
			holder.tv_zhuanfa = (TextView) convertView
					.findViewById(R.id.tv_zhuanfa);
			holder.tv_pinglun = (TextView) convertView
					.findViewById(R.id.tv_liuyan);
			holder.tv_guanzhu = (TextView) convertView
					.findViewById(R.id.tv_shoucang);
			holder.tv_zan = (TextView) convertView.findViewById(R.id.tv_dianzan);
			holder.gl_images = (LinearLayout) convertView.findViewById(R.id.gl_images);
			holder.zhuanfainfo_layout = (LinearLayout) convertView.findViewById(R.id.zhuanfainfo_layout);
			holder.iv_touxiang_fabushijing = (ImageView) convertView.findViewById(R.id.iv_touxiang_fabushijing);
			holder.tv_weibo_username = (TextView) convertView.findViewById(R.id.tv_weibo_username);
			holder.tv_weibo_content = (TextView) convertView.findViewById(R.id.tv_weibo_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		WoDeRiZhiInfo item = getItem(position);

        // Emotion formatting may throw on unexpected content; the raw blogdetail text is then
        // shown instead, so one bad entry does not break the row.
        try{
            holder.tv_message.setText(Emotion.formatText(context, item.blogdetail));
        } catch (Exception e) {
            holder.tv_message.setText(item.blogdetail);
        }
        // A recycled row may still hold the previous entry's image, so the container is cleared
        // and hidden before any rebinding.
        holder.gl_images.setVisibility(View.GONE);
        holder.gl_images.removeAllViews();
        // Only the first image of imglist is shown, and only when its imgbigurl is non-empty. For
        // an entry with three images, one ImageView is added.
        if (item.imglist != null && !item.imglist.isEmpty()) {
            ImageInfo imageInfo = item.imglist.get(0);
            if(!TextUtils.isEmpty(imageInfo.imgbigurl)) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setAdjustViewBounds(true);
                ImageLoader.getInstance().displayImage(Global.ImageUrl_Raw3(imageInfo.imgbigurl, IMAGE_SIZE.XXLARGE), imageView,
                        imageOptions);
                holder.gl_images.addView(imageView);
            }
        }

		 // The repost block is shown only when isRepeat is set and yuanBlogInfo is
		 // present.
		 holder.zhuanfainfo_layout.setVisibility(item.isRepeat && item.yuanBlogInfo != null ? View.VISIBLE : View.GONE);

		// The original entry's views are filled whenever yuanBlogInfo exists, even when the block
		// above is hidden because isRepeat is false.
		if(item.yuanBlogInfo != null){
			ImageLoader.getInstance().displayImage(Global.ImageUrl_Raw(item.yuanBlogInfo.imgbigurl),
								holder.iv_touxiang_fabushijing, imageOptions2);
			holder.tv_weibo_username.setText("@" + item.yuanBlogInfo.username);
			// The div tags are removed before HTML parsing, and EmotionImageGetter supplies
			// drawables for image tags in the content.
			holder.tv_weibo_content.setText(Html.fromHtml(new String(item.yuanBlogInfo.blogdetail).replaceAll("<div>", "").replaceAll("</div>", ""),
					new EmotionImageGetter(context), null));
		}


		holder.tv_title.setText(item.blogtitle);
		holder.tv_uname.setText("发布人：" + item.username);
		holder.tv_timer.setText(TimeFormatter.getDateLine(item.publishtime));
		holder.tv_zhuanfa.setText(String.valueOf(item.repeatCount));
		holder.tv_pinglun.setText(String.valueOf(item.commentnum));
		holder.tv_guanzhu.setText(String.valueOf(item.collectionnum));
		holder.tv_zan.setText(String.valueOf(item.heartnum));

		// Only an iscollection value of exactly 1 picks the favourited icon. The same test on
		// isgood picks the pressed like icon.
		holder.tv_guanzhu.setCompoundDrawablesWithIntrinsicBounds(
				item.iscollection == 1 ? R.drawable.grzx_btnicon_guanzhu
						: R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
		holder.tv_zan
				.setCompoundDrawablesWithIntrinsicBounds(
						item.isgood == 1 ? R.drawable.haoyoudongtai_icon4_press
								: R.drawable.haoyoudongtai_icon_dianzan, 0, 0,
						0);
		// The position tags are how onClick finds the entry and how isBoundTo later checks that a
		// view was not recycled.
		holder.tv_guanzhu.setTag(position);
		holder.tv_zan.setTag(position);

		holder.tv_pinglun.setTag(position);
		holder.tv_zhuanfa.setTag(position);

		holder.tv_guanzhu.setOnClickListener(this);
		holder.tv_pinglun.setOnClickListener(this);
		holder.tv_zhuanfa.setOnClickListener(this);
		holder.tv_zan.setOnClickListener(this);
		return convertView;
	}

	class ViewHolder {
		private TextView tv_message;
		private TextView tv_title;
		private TextView tv_uname;
		private TextView tv_timer;
		private TextView tv_zhuanfa;
		private TextView tv_pinglun;
		private TextView tv_guanzhu;
		private TextView tv_zan;

		private LinearLayout gl_images, zhuanfainfo_layout;
		private ImageView iv_touxiang_fabushijing;
		private TextView tv_weibo_username;
		private TextView tv_weibo_content;
	}

	/**
	 * The cast of the tag assumes the view is one of the four buttons tagged in getView. The entry
	 * is then taken from list at that position.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		int index = (Integer) v.getTag();
		WoDeRiZhiInfo wdinfo = list.get(index);

		switch (id) {
		case R.id.tv_shoucang: // 收藏
			// A click that comes while a request is still running is ignored, not queued. This
			// holds across favourite and like, since both share requestHandle.
			if(requestHandle == null || requestHandle.isFinished()){
				if(wdinfo.iscollection >= 1){//针对现在的状态 >=1 表示已收藏=取消收藏 ,0则为收藏
					postCollection(wdinfo, 1, "", "", wdinfo.userid, ((TextView)v));//已收藏，取消收藏
				}else{
					postCollection(wdinfo, 0, "", "", wdinfo.userid, ((TextView)v ));//没收藏，请求收藏
				}
			}
			break;
		case R.id.tv_zhuanfa:// 转载
			// Repost and comment open the same screen and differ only in the Page value passed as
			// turn_page.
			initPingLunOrZhuanfa(wdinfo, Page.ZHUANFA);
			break;
		case R.id.tv_liuyan: // 留言
			initPingLunOrZhuanfa(wdinfo, Page.PINGLUEN);
			break;
		case R.id.tv_dianzan: // 赞
			if(requestHandle == null || requestHandle.isFinished()){
				if(wdinfo.isgood >= 1){//针对现在的状态 >=1 表示已点赞=取消点赞,0则为喜爱
					postZan(wdinfo, 1, (TextView)v);
				}else{
					postZan(wdinfo, 0, (TextView)v);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Passes the entry as a Parcelable under "data" and Page.WODE_RIZHI under "name". The context
	 * must be an Activity, because of the cast used for the fade transition.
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
	 * 收藏
	 * 
	 * @param rzgcinfo
	 *            WoDeRiZhiInfo
	 * @param type
	 *            0=收藏，1=取消收藏
	 * @param title
	 *            讯息标题
	 * @param sourceId
	 *            对方UserID
	 */
	public void postCollection(final WoDeRiZhiInfo rzgcinfo, final int type,
			String title, String description, String sourceId, final TextView v) {
		// Title and description are passed through as given; onClick always sends empty strings.
		// The returned handle replaces requestHandle so the next click can check it.
		requestHandle = riZhi.riShouCByTypeM(User.getInstance().getUserId(context), rzgcinfo.blogid, type,
				title, description, sourceId,
				new DaYiHttpJsonResponseHandler<AllTwo>() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							AllTwo errorResponse) {
						showMessage(HaoYouRiZhiAdapter.this.context, R.string.network_error);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, AllTwo response) {
						// Only an errorcode of "0" counts as success; otherwise the server message
						// is shown and the entry is left unchanged.
						if (TextUtils.equals(response.errorcode,
								String.valueOf(0))) { 
							if (type == 0) {  
								// The model is changed first and the view second. A favourite on
								// an entry with collectionnum 4 leaves it at 5 with iscollection
								// 1, even if its row has scrolled away.
								++rzgcinfo.collectionnum;
								rzgcinfo.iscollection = 1; //成功之后从0 到 1
								// The view may now be showing a different entry after recycling,
								// so it is repainted only if its tag still maps to this same
								// object.
								if (isBoundTo(v, rzgcinfo)) {
									v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
									v.setText(String.valueOf(rzgcinfo.collectionnum));
								}
							} else {
								--rzgcinfo.collectionnum;
								rzgcinfo.iscollection = 0; // 从1到0
								if (isBoundTo(v, rzgcinfo)) {
									v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_shoucang, 0, 0, 0);
									v.setText(String.valueOf(rzgcinfo.collectionnum));
								}
							}
						}else{
							showMessage(HaoYouRiZhiAdapter.this.context, response.message);
						}
					}
				});
	}

	/**
	 * 赞
	 */
	public void postZan(final WoDeRiZhiInfo rzgcinfo, final int type, final TextView v) {
		// Mirrors postCollection for likes. Type 0 adds one to heartnum and sets isgood to 1; type
		// 1 subtracts one and sets it to 0.
		requestHandle = riZhi.riZhiZanByTypeM(User.getInstance().getUserId(context), rzgcinfo.blogid, type,
				new DaYiHttpJsonResponseHandler<AllTwo>() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, String rawJsonData,
							AllTwo errorResponse) {
						showMessage(HaoYouRiZhiAdapter.this.context, R.string.network_error);

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							String rawJsonResponse, AllTwo response) {
						if (TextUtils.equals(response.errorcode,
								String.valueOf(0))) { 
							if (type == 0) {
								++rzgcinfo.heartnum;
								rzgcinfo.isgood = 1;
								if (isBoundTo(v, rzgcinfo)) {
									v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon4_press, 0, 0, 0);
									v.setText(String.valueOf(rzgcinfo.heartnum));
								}
							} else {
								--rzgcinfo.heartnum;
								rzgcinfo.isgood = 0;
								if (isBoundTo(v, rzgcinfo)) {
									v.setCompoundDrawablesWithIntrinsicBounds(R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
									v.setText(String.valueOf(rzgcinfo.heartnum));
								}
							}
						}
						// Unlike postCollection, the server message is shown after every response
						// that reaches onSuccess, successful or not.
						showMessage(HaoYouRiZhiAdapter.this.context, response.message);
					}
				});
	}

	/**
	 * Checks by object identity that the tag is still a valid position holding info. For example,
	 * tag 3 with a list of size 5 passes only if list.get(3) is info; a non-Integer tag or a
	 * position past the end fails.
	 */
	private boolean isBoundTo(View v, WoDeRiZhiInfo info) {
		Object tag = v.getTag();
		return tag instanceof Integer && (Integer) tag >= 0
				&& (Integer) tag < list.size() && list.get((Integer) tag) == info;
	}
}

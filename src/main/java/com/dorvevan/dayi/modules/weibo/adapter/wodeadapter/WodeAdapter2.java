/*
 * Binds a list of WeiBo posts to an expandable list: the group row shows the author header (level,
 * nickname, relative publish time, avatar, gender), and getChildView fills the three child rows.
 * The constructor builds two image option sets, round avatars and fading thumbnails, which the
 * view methods share. The isHaoyou flag switches modes: when true the counter row gets forward,
 * comment, collect and like listeners and the header shows follow state; when false the header
 * becomes a delete button that removes the post from mData. Post text goes through
 * setEmotionMessage, which adds clickable user links only in debug mode.
 */
package com.dorvevan.dayi.modules.weibo.adapter.wodeadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.weibo.At;
import com.dorvevan.dayi.bean.entity.weibo.ContentDetail;
import com.dorvevan.dayi.bean.entity.weibo.ContentTitle;
import com.dorvevan.dayi.bean.entity.weibo.TuPian;
import com.dorvevan.dayi.bean.entity.weibo.WeiBo;
import com.dorvevan.dayi.modules.kuaijiegongneng.ImageViewActivity2;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.interfaces.TextToast;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.modules.weibo.util.Util;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;
import com.dorvevan.dayi.utils.ImageLoadErrorFix;
import com.dorvevan.dayi.utils.spannedutils.thirduserspan.ThirdUserCenter;
import com.dorvevan.dayi.utils.view.TextViewFixTouchConsume;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each WeiBo is one group with three children: 0 draws the post's own text and images, 1 draws the
 * forwarded post, 2 draws the counter row.
 */
public class WodeAdapter2 extends BaseExpandableListAdapter implements
		TextToast {
	/**
	 * Used for inflating rows, resolving resources and image URLs, and overriding the transition
	 * when the image viewer opens.
	 */
	protected Activity activity;
	/**
	 * Kept by reference, not copied, so the delete callback removes the post from the caller's own
	 * list.
	 */
	protected List<WeiBo> mData;

	/**
	 * options loads round avatars with the avatar_white placeholder; options2 loads thumbnails
	 * with the stub placeholder and a fade-in.
	 */
	private DisplayImageOptions options, options2;

	public WodeAdapter2(Activity activity, List<WeiBo> list) {
		this.activity = activity;
		this.mData = list;
		// The fade-in length is the platform's long animation time, read once here.
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(
				activity.getResources().getInteger(
						android.R.integer.config_longAnimTime));
		// resetViewBeforeLoading clears a recycled ImageView so the previous post's picture does
		// not show while the new one loads.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.displayer(FadeRoundDisplayer.getDefaultInstance(activity))
				.showImageForEmptyUri(R.drawable.avatar_white)
				.showImageOnFail(R.drawable.avatar_white)
				.showImageOnLoading(R.drawable.avatar_white)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
		options2 = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.showImageForEmptyUri(R.drawable.stub)
				.showImageOnFail(R.drawable.stub)
				.showImageOnLoading(R.drawable.stub).displayer(bitmapDisplayer)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();
	}

	/**
	 * Defaults to false, which means delete mode; every bind reads it, so a change only shows once
	 * rows are bound again.
	 */
	private boolean isHaoyou;

	/**
	 * 设置该页面展示的是否为好友
	 * 
	 * @param isHaoyou
	 */
	public void setHaoyou(boolean isHaoyou) {
		this.isHaoyou = isHaoyou;
	}

	/**
	 * Shared by children 0 and 1; imgs holds the nine thumbnail slots of element_photos.
	 */
	class ContentViewHolder {
		TextViewFixTouchConsume tv_content;
		ImageView[] imgs;
		ImageView divider;
	}

	/**
	 * bound records the post this row was last bound to, so an async like reply can check that the
	 * row still shows that post before touching its views.
	 */
	class FunctionViewHolder {
		TextView tv_liuyan;
		TextView tv_zhuanfa;
		TextView tv_dianzan;
		TextView tv_shoucang;
		WeiBo bound;
	}

	class GroupViewHolder {
		TextView tv_dengji_weiboguangchang;

		TextView tv_nicheng_weiboguangchang;
		TextView tv_fabushijian_weiboguangchang;
		ImageView iv_face;
		TextView tv_isguanzhu;
	}

	/**
	 * 返回发布内容
	 * 
	 * @param contentTitle
	 * @return
	 */
	private String faBuNeiRong(ContentTitle contentTitle) {
		return contentTitle.content;
	}

	@Override
	public void showToast(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	@Override
	public int getGroupCount() {
		return mData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Always three children, even when a part is empty; empty parts are hidden through
		// visibility, not left out.
		return 3;
	}

	@Override
	public WeiBo getGroup(int groupPosition) {
		return mData.get(groupPosition);
	}

	/**
	 * Every child returns the group's WeiBo; the child position alone decides which part is drawn.
	 */
	@Override
	public WeiBo getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids come from the object hash, so they are not stable, which matches hasStableIds
		// returning false.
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
		final WeiBo weiBo = getGroup(groupPosition);
		GroupViewHolder holder;
		// The row is inflated once and its holder cached in the tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_fragment_weibo_weiboliebiao2, parent, false);
			holder = new GroupViewHolder();
			holder.tv_dengji_weiboguangchang = (TextView) convertView
					.findViewById(R.id.tv_dengji_weiboguangchang);

			holder.tv_nicheng_weiboguangchang = (TextView) convertView
					.findViewById(R.id.tv_nicheng_weiboguangchang);
			holder.tv_fabushijian_weiboguangchang = (TextView) convertView
					.findViewById(R.id.tv_fabushijian_weiboguangchang);
			holder.tv_isguanzhu = (TextView) convertView
					.findViewById(R.id.tv_isguanzhu);
			holder.iv_face = (ImageView) convertView
					.findViewById(R.id.iv_face);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		// Friend mode shows the follow label only when isfollow is 1 or more; in the other mode
		// the same view becomes the delete button.
		if (isHaoyou) {
			holder.tv_isguanzhu.setVisibility(weiBo.isfollow >= 1 ? View.VISIBLE
					: View.GONE);//设置是否是  我 关注 的朋友    已关注  or  未关注
		} else {
			holder.tv_isguanzhu.setVisibility(View.VISIBLE);
			holder.tv_isguanzhu.setText("删 除");
			// The callback removes the captured WeiBo object rather than the index p, so it
			// removes the right post even if positions have shifted since binding.
			holder.tv_isguanzhu.setOnClickListener(new OnShanChuClickListener(
					activity, String.valueOf(weiBo.microblogid), groupPosition,
					new ShanChuHandler.OnItemRemove() {
						@Override
						public void onItemRemove(int p) {
							mData.remove(weiBo);
							notifyDataSetChanged();
						}
					}));// 设置删除监听器
		}

		holder.tv_dengji_weiboguangchang.setText(weiBo.level);
		holder.tv_nicheng_weiboguangchang.setText(weiBo.username);
		// publishtime is in seconds; the long literal 1000l makes the product a long, so
		// 1500000000 becomes 1500000000000 ms without int overflow.
		holder.tv_fabushijian_weiboguangchang.setText(Util
				.JiSuanFaBuShiJian(weiBo.publishtime * 1000l));

		ImageLoader.getInstance().displayImage(
				Global.Avatar_Url(activity, String.valueOf(weiBo.userid),
						Global.IconType.Middle), holder.iv_face, options);
		holder.iv_face
				.setOnClickListener(new OnToThirldClickListener(activity,
						String.valueOf(weiBo.userid)));
		Gender.insertGender2UI(holder.tv_nicheng_weiboguangchang, weiBo.sex);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		WeiBo weiBo = getChild(groupPosition, childPosition);
		// The counter row uses a different layout from the two content rows, so the branches keep
		// separate holders.
		if (childPosition == 2) {
			FunctionViewHolder holder;
			// A recycled view may belong to the other child type, so the tag's class is checked
			// and a mismatched view is inflated again.
			if (convertView == null || !(convertView.getTag() instanceof FunctionViewHolder)) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.element_content_status, parent, false);
				holder = new FunctionViewHolder();
				holder.tv_zhuanfa = (TextView) convertView
						.findViewById(R.id.tv_zhuanfa);
				holder.tv_liuyan = (TextView) convertView
						.findViewById(R.id.tv_liuyan);
				holder.tv_shoucang = (TextView) convertView
						.findViewById(R.id.tv_shoucang);
				holder.tv_dianzan = (TextView) convertView
						.findViewById(R.id.tv_dianzan);
				convertView.setTag(holder);
			} else {
				holder = (FunctionViewHolder) convertView.getTag();
			}
			holder.tv_zhuanfa.setText(String.valueOf(weiBo.forwardnum));
			holder.tv_liuyan.setText(String.valueOf(weiBo.commentnum));
			// Click listeners are attached only in friend mode; in delete mode the counters are
			// displayed without handlers set here.
			if (isHaoyou) {
				holder.tv_zhuanfa.setOnClickListener(new OnZhuanFaClickListener(activity,
						weiBo));
				holder.tv_liuyan.setOnClickListener(new OnPingLunClickListener(
						activity, weiBo));
			}
			holder.tv_dianzan.setText(String.valueOf(weiBo.heartnum));
			holder.tv_shoucang.setText(String.valueOf(weiBo.collectionnum));
			// Set before the like listener is made, so a later reply compares against the post
			// this row now shows.
			holder.bound = weiBo;
			if (isHaoyou) {
				holder.tv_shoucang
						.setOnClickListener(new OnShouCangClickListener2(holder,
								weiBo));
				holder.tv_dianzan.setOnClickListener(new OnZanClickListener2(
						weiBo, holder));
			}
			// The icons are chosen on every bind from isgood and isCollection, so a recycled row
			// never keeps the previous post's pressed state.
			holder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(
					weiBo.isgood >= 1 ? R.drawable.haoyoudongtai_icon4_press
							: R.drawable.haoyoudongtai_icon_dianzan, 0, 0, 0);
			holder.tv_shoucang
					.setCompoundDrawablesWithIntrinsicBounds(
							weiBo.isCollection >= 1 ? R.drawable.grzx_btnicon_guanzhu
									: R.drawable.haoyoudongtai_icon_shoucang, 0,
							0, 0);
		} else {
			ContentViewHolder holder;
			if (convertView == null || !(convertView.getTag() instanceof ContentViewHolder)) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.element_photos, parent, false);
				holder = new ContentViewHolder();
				holder.tv_content = (TextViewFixTouchConsume) convertView
						.findViewById(R.id.tv_content);
				// Exactly nine slots, so at most nine images are shown; list entries past index 8
				// are not drawn.
				holder.imgs = new ImageView[9];
				holder.imgs[0] = (ImageView) convertView.findViewById(R.id.img0);
				holder.imgs[1] = (ImageView) convertView.findViewById(R.id.img1);
				holder.imgs[2] = (ImageView) convertView.findViewById(R.id.img2);
				holder.imgs[3] = (ImageView) convertView.findViewById(R.id.img3);
				holder.imgs[4] = (ImageView) convertView.findViewById(R.id.img4);
				holder.imgs[5] = (ImageView) convertView.findViewById(R.id.img5);
				holder.imgs[6] = (ImageView) convertView.findViewById(R.id.img6);
				holder.imgs[7] = (ImageView) convertView.findViewById(R.id.img7);
				holder.imgs[8] = (ImageView) convertView.findViewById(R.id.img8);
				holder.divider = (ImageView) convertView
						.findViewById(R.id.divider);
				convertView.setTag(holder);
			} else {
				holder = (ContentViewHolder) convertView.getTag();
			}
			switch (childPosition) {
			case 0:
				// The divider separates the post from forwarded content, so it shows only when
				// detailIsEmpty is false.
				holder.divider.setVisibility(detailIsEmpty(weiBo.contentDetail)?View.GONE:View.VISIBLE);
				holder.tv_content
						.setVisibility(titleIsEmpty(weiBo.contentTitle)?View.GONE:View.VISIBLE);
				setEmotionMessage(holder.tv_content,
						faBuNeiRong(weiBo.contentTitle),weiBo.contentTitle.userList);
				// With images: the grid is made visible, the first n slots are filled and the rest
				// hidden, e.g. 4 images show slots 0 to 3 and hide 4 to 8.
				if (weiBo.contentTitle.imglist != null
						&& !weiBo.contentTitle.imglist.isEmpty()) {
					for (ImageView iv : holder.imgs) {
						// Each slot's parent is cast to GridLayout, so the layout must place every
						// image directly in a GridLayout; the check avoids a redundant visibility
						// change.
						if(((GridLayout)iv.getParent()).getVisibility()!=View.VISIBLE){
							((GridLayout)iv.getParent()).setVisibility(View.VISIBLE);
						}
					}
					for (int i = 0; i < holder.imgs.length; i++) {
						if (i < weiBo.contentTitle.imglist.size()) {
							holder.imgs[i].setVisibility(View.VISIBLE);
							// The thumbnail loads from the small URL while ImageLoadErrorFix is
							// given the full-size URL of the same image.
							String imageUrl = Global
									.ImgUrl_WeiBo_Small(weiBo.contentTitle.imglist
											.get(i).imgbigurl);
							ImageLoader
									.getInstance()
									.displayImage(
											imageUrl,
											holder.imgs[i],
											options2,
											new ImageLoadErrorFix(
													Global.ImgUrl_WeiBo(weiBo.contentTitle.imglist
															.get(i).imgbigurl)));
							// Clicking opens the viewer on the whole image list, starting at slot
							// i.
							holder.imgs[i].setOnClickListener(new OnThumbImageClick(
									weiBo.contentTitle.imglist, i));
						} else {
							holder.imgs[i].setVisibility(View.GONE);
						}
					}
				} else {
					for (ImageView iv : holder.imgs) {
						if(((GridLayout)iv.getParent()).getVisibility()!=View.GONE){
							((GridLayout)iv.getParent()).setVisibility(View.GONE);
						}
						iv.setVisibility(View.GONE);
					}
				}
				break;
			case 1:
				// For the forwarded row the text is hidden when the forwarded post has neither
				// text nor images.
				holder.tv_content.setVisibility(detailIsEmpty(weiBo.contentDetail)?View.GONE:View.VISIBLE);
				holder.divider.setVisibility(View.GONE);
				// Without a forwarded post the images are hidden and the case ends before
				// contentDetail.micoblog is dereferenced.
				if (weiBo.contentDetail == null || weiBo.contentDetail.micoblog == null) {
					for (ImageView iv : holder.imgs) {
						((GridLayout)iv.getParent()).setVisibility(View.GONE);
						iv.setVisibility(View.GONE);
					}
					break;
				}
				// The forwarded author is appended to a copy of the post's own userList, so the
				// "@name" prefix can be matched as a user link.
				List<At>ats=new ArrayList<>(weiBo.contentTitle.userList);
				At at=new At();
				at.userid=weiBo.contentDetail.micoblog.userid;
				at.username=weiBo.contentDetail.micoblog.username;
				ats.add(at);
				// The forwarded author is placed on its own first line, e.g. username Ann with
				// text hello gives "@Ann\nhello".
				setEmotionMessage(holder.tv_content,
						"@"+weiBo.contentDetail.micoblog.username+"\n"+weiBo.contentDetail.micoblog.blogdetail , ats);
				if (weiBo.contentDetail.micoblog.imglist != null
						&& !weiBo.contentDetail.micoblog.imglist.isEmpty()) {
					for (ImageView iv : holder.imgs) {
						if(((GridLayout)iv.getParent()).getVisibility()!=View.VISIBLE){
							((GridLayout)iv.getParent()).setVisibility(View.VISIBLE);
						}
					}
					for (int i = 0; i < holder.imgs.length; i++) {
						if (i < weiBo.contentDetail.micoblog.imglist.size()) {
							holder.imgs[i].setVisibility(View.VISIBLE);
							String imageUrl = Global.ImgUrl_WeiBo_Small(weiBo.contentDetail.micoblog.imglist
											.get(i).imgbigurl);
							ImageLoader
									.getInstance()
									.displayImage(
											imageUrl,
											holder.imgs[i],
											options2,
											new ImageLoadErrorFix(
													Global.ImgUrl_WeiBo(weiBo.contentDetail.micoblog.imglist
															.get(i).imgbigurl)));
							holder.imgs[i].setOnClickListener(new OnThumbImageClick(
									weiBo.contentDetail.micoblog.imglist, i));
						} else {
							holder.imgs[i].setVisibility(View.GONE);
						}
					}
				} else {
					for (ImageView iv : holder.imgs) {
						if(((GridLayout)iv.getParent()).getVisibility()!=View.GONE){
							((GridLayout)iv.getParent()).setVisibility(View.GONE);
						}
						iv.setVisibility(View.GONE);
					}
				}
				break;
			}
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * 转发内容为空
	 * 
	 * @param contentDetail
	 * @return
	 */
	private boolean detailIsEmpty(ContentDetail contentDetail) {
		// True when any link in the chain is null, or when the text is empty and the image list is
		// empty; empty text with one image gives false.
		return contentDetail == null
				|| contentDetail.micoblog == null
				|| contentDetail.micoblog.imglist == null
				|| ((TextUtils.isEmpty(contentDetail.micoblog.blogdetail))&&contentDetail.micoblog.imglist.isEmpty());
	}

	/**
	 * 标题为空
	 * 
	 * @param contentTitle
	 * @return
	 */
	private boolean titleIsEmpty(ContentTitle contentTitle) {
		// Same rule for the post's own content: null pieces, or empty text with no images, count
		// as empty.
		return contentTitle == null
				|| contentTitle.imglist == null
				|| ((TextUtils.isEmpty(contentTitle.content))&&contentTitle.imglist.isEmpty());
	}

	/**
	 * If emotion formatting throws IOException or NullPointerException the raw message is used;
	 * finally sets the text in either case.
	 */
	private void setEmotionMessage(TextView tv, String message) {
		CharSequence result = null;
		try {
			result = Emotion.formatText(activity, message);
		} catch (IOException | NullPointerException e) {
			e.printStackTrace();
			// 表情解析失败时显示原文
			result = message;
		} finally {
			tv.setText(result);
		}
	}
	
	/**
	 * 设置内容，调试模式下附带@用户链接
	 * 
	 * @param tv
	 * @param message
	 * @param ats
	 */
	private void setEmotionMessage(TextView tv, String message,List<At> ats) {
		// Only in debug mode is the formatted text wrapped by ThirdUserCenter with the ats list
		// and given a link movement method so user links respond to taps; otherwise plain emotion
		// text is set.
		if(User.getInstance().isDebug()){
			CharSequence result = null;
			try {
				result = Emotion.formatText(activity, message);
			} catch (IOException | NullPointerException e) {
				e.printStackTrace();
				// 表情解析失败时显示原文
				result = message;
			} finally {
				tv.setText(new ThirdUserCenter(activity,ats).newSpannable(result));
				tv.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
			}
		}else {
			setEmotionMessage(tv, message);
		}
	}

	/** 缩略图监听器 */
	class OnThumbImageClick implements View.OnClickListener {
		/**
		 * Full-size URLs built once at construction and passed to the viewer as the photos extra.
		 */
		private List<String> imgUrls;
		private int position;

		/**
		 * Both constructors build the same URL list, one from an array and one from a list.
		 */
		public OnThumbImageClick(TuPian[] tuPians, int position) {
			imgUrls = new ArrayList<>(tuPians.length);
			for (TuPian tuPian : tuPians) {
				imgUrls.add(Global.ImgUrl_WeiBo(tuPian.imgbigurl));
			}
			this.position = position;
		}

		public OnThumbImageClick(List<TuPian> tuPians, int position) {
			imgUrls = new ArrayList<>(tuPians.size());
			for (TuPian tuPian : tuPians) {
				imgUrls.add(Global.ImgUrl_WeiBo(tuPian.imgbigurl));
			}
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// An empty list starts no activity.
			if (!imgUrls.isEmpty()) {
				v.getContext().startActivity(
						new Intent(v.getContext(), ImageViewActivity2.class)
								.putExtra("position", position).putExtra(
										"photos",
										imgUrls.toArray(new String[0])));
				// Replaces the default activity transition with a fade for the viewer.
				WodeAdapter2.this.activity.overridePendingTransition(
						android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}
	}
}

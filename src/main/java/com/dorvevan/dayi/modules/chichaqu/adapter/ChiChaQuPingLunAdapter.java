/*
 * Binds each comment entry into a reused row view, where a ViewHolder kept in the row's tag saves
 * the child lookups for recycled rows. getFixView fills the avatar, name, level, rating, time,
 * HTML content, an optional amount line and a grid of up to nine thumbnails. It also attaches
 * click listeners that carry the bound item. The two setters hold adapter-wide state that is read
 * at bind time, so they affect rows bound after the call, not rows already on screen. Thumbnail
 * clicks hand the entry's full image list and the tapped index to OnThumbImageClickListener.
 */
package com.dorvevan.dayi.modules.chichaqu.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.chichaqu.ChiChaQuPingLunList;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

public class ChiChaQuPingLunAdapter extends DaYiBaseAdapter<ChiChaQuPingLunList>{

	/**
	 * Holds the child views of one inflated row and is stored as the row's tag; imgs has nine
	 * slots, matching img0 to img8.
	 */
	class ViewHolder {
		ImageView iv_touxiang;
		TextView tv_username;
		TextView tv_level;
		TextView tv_timer;
		TextView tv_content;
		TextView tv_money;
		TextView tv_huifu;
		ImageView[] imgs;
		RatingBar rBar;
	}
	/**
	 * Shared avatar settings: memory and disk caching, avatar_white for empty, failed and
	 * in-progress loads, and resetViewBeforeLoading so a recycled row does not keep the previous
	 * entry's avatar while the new one loads.
	 */
	private DisplayImageOptions options;
	private boolean isShowMoney;
	private OnChiChaQuHuiFuClickListener huiFuClickListener;
	public ChiChaQuPingLunAdapter(Context context,List<ChiChaQuPingLunList> lists) {
		super(context, lists);
		options=new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.resetViewBeforeLoading(true)
		.displayer(FadeRoundDisplayer.getDefaultInstance(context))
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.showImageForEmptyUri(R.drawable.avatar_white)
		.showImageOnFail(R.drawable.avatar_white)
		.showImageOnLoading(R.drawable.avatar_white)
		.build();
	}
	/**
	 * Read only inside getFixView, so already-bound rows change only when the list rebinds them.
	 */
	public void setShowMoney(boolean isShowMoney) {
		this.isShowMoney = isShowMoney;
	}

	public void setChiChaQuHuiFuClickListener(OnChiChaQuHuiFuClickListener chiChaQuHuiFuClickListener) {
		this.huiFuClickListener = chiChaQuHuiFuClickListener;
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The instanceof check also rejects a null tag or a tag of another type, and in either
		// case a fresh row is inflated.
		if(convertView!=null && convertView.getTag() instanceof ViewHolder){
			holder=(ViewHolder) convertView.getTag();
		}else{
			// Passing parent with attachToRoot false keeps the XML layout params without adding
			// the row to the list itself.
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_chichaqu_pinglunitem, parent, false);
			holder=new ViewHolder();
			holder.iv_touxiang=(ImageView) convertView.findViewById(R.id.iv_touxiang);
			holder.tv_username=(TextView) convertView.findViewById(R.id.tv_username);
			holder.tv_level=(TextView) convertView.findViewById(R.id.tv_level);
			holder.tv_timer=(TextView) convertView.findViewById(R.id.tv_timer);
			holder.tv_content=(TextView) convertView.findViewById(R.id.tv_content);
			holder.tv_huifu=(TextView) convertView.findViewById(R.id.tv_huifu);
			holder.rBar=(RatingBar) convertView.findViewById(R.id.rBar);
			holder.imgs=new ImageView[9];
			holder.imgs[0]=(ImageView) convertView.findViewById(R.id.img0);
			holder.imgs[1]=(ImageView) convertView.findViewById(R.id.img1);
			holder.imgs[2]=(ImageView) convertView.findViewById(R.id.img2);
			holder.imgs[3]=(ImageView) convertView.findViewById(R.id.img3);
			holder.imgs[4]=(ImageView) convertView.findViewById(R.id.img4);
			holder.imgs[5]=(ImageView) convertView.findViewById(R.id.img5);
			holder.imgs[6]=(ImageView) convertView.findViewById(R.id.img6);
			holder.imgs[7]=(ImageView) convertView.findViewById(R.id.img7);
			holder.imgs[8]=(ImageView) convertView.findViewById(R.id.img8);
			holder.tv_money=(TextView) convertView.findViewById(R.id.tv_money);
			convertView.setTag(holder);
		}
		ChiChaQuPingLunList item=getItem(position);
		ImageLoader.getInstance().displayImage(Global.Avatar_Url(mContext, String.valueOf(item.commentuid), Global.IconType.Small),
				holder.iv_touxiang, options);
		/* 根据sex在Textview中添加性别标识*/
		Gender.insertGender2UI(holder.tv_username,item.sex);
		holder.tv_username.setText(item.username);
		holder.tv_level.setText(item.level);
		// point is halved for the bar, so a point of 7 shows as 3.5.
		float fen=item.point;
		holder.rBar.setRating(fen/2);
		holder.tv_timer.setText(TimeFormatter.getDateLine(item.dateline));
		holder.tv_content.setText(Html.fromHtml(item.commentdetail));
		holder.iv_touxiang.setOnClickListener(new OnToThirldClickListener(mContext, String.valueOf(item.Commenticon)));
		// A new listener is built on every bind, capturing the current item and whatever listener
		// is set right now; a null listener makes the click do nothing, and a listener set later
		// reaches a row only after it is rebound.
		holder.tv_huifu.setOnClickListener(new OnChiChaQuHuiFuClickListenerImpl(huiFuClickListener, item));
		// Both branches set visibility because a recycled row may still carry the previous entry's
		// state.
		if(isShowMoney){
			holder.tv_money.setVisibility(View.VISIBLE);
			holder.tv_money.setText("消费：￥"+item.consume);
		}else{
			holder.tv_money.setVisibility(View.GONE);
		}
		// A null or empty image list takes the else branch, which hides the grid and every slot.
		if(item.imglist!=null && !item.imglist.isEmpty()){
			for (ImageView iv:holder.imgs) {
				// The cast requires each slot's direct parent to be a GridLayout, otherwise it
				// throws; checking first skips redundant visibility calls.
				if(((GridLayout)iv.getParent()).getVisibility() != View.VISIBLE)
					((GridLayout)iv.getParent()).setVisibility(View.VISIBLE);
			}
			// Slots below the image count are shown and loaded, and the rest are hidden: with 3
			// images, slots 0 to 2 show and 3 to 8 are gone. Images past the ninth get no slot,
			// but each listener still receives the whole list.
			for(int j=0;j<holder.imgs.length;j++){
				if(j<item.imglist.size()){
				holder.imgs[j].setVisibility(View.VISIBLE);
				ImageHelper.setShowMilldeImage(mContext , Global.ChiChaQu_PIC_Url(item.imglist.get(j)),holder.imgs[j]);
				holder.imgs[j].setOnClickListener(new OnThumbImageClickListener(mContext, item.imglist, j));
				}else{
					holder.imgs[j].setVisibility(View.GONE);
				}
			}
		}else{
			for (ImageView iv:holder.imgs) {
				if(((GridLayout)iv.getParent()).getVisibility() != View.GONE)
					((GridLayout)iv.getParent()).setVisibility(View.GONE);
				iv.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	public interface OnHuiFuClickListener{
		void onHuiFuClick(View view, ChiChaQuPingLunList item);
	}

	public interface OnChiChaQuHuiFuClickListener{
		void onChiChaQuHuiFuClick(View view, ChiChaQuPingLunList item);
	}

	/**
	 * Forwards a click to OnHuiFuClickListener with the item it was built for; with a null
	 * listener the click is ignored.
	 */
	class OnHuiFuClickListenerImpl implements View.OnClickListener {
		private OnHuiFuClickListener huiFuClickListener;
		private ChiChaQuPingLunList item;
		public OnHuiFuClickListenerImpl(OnHuiFuClickListener huiFuClickListener,
				ChiChaQuPingLunList item) {
			this.huiFuClickListener = huiFuClickListener;
			this.item = item;
		}
		@Override
		public void onClick(View v) {
			if(huiFuClickListener!=null) huiFuClickListener.onHuiFuClick(v, item);;
		}
	}

	/**
	 * Same forwarding as above, but for OnChiChaQuHuiFuClickListener, the type that getFixView
	 * attaches.
	 */
	class OnChiChaQuHuiFuClickListenerImpl implements View.OnClickListener {
		private OnChiChaQuHuiFuClickListener chiChaQuHuiFuClickListener;
		private ChiChaQuPingLunList item;
		public OnChiChaQuHuiFuClickListenerImpl(OnChiChaQuHuiFuClickListener chiChaQuHuiFuClickListener,
				ChiChaQuPingLunList item) {
			this.chiChaQuHuiFuClickListener = chiChaQuHuiFuClickListener;
			this.item = item;
		}
		@Override
		public void onClick(View v) {
			if(chiChaQuHuiFuClickListener!=null) chiChaQuHuiFuClickListener.onChiChaQuHuiFuClick(v, item);;
		}
	}
}

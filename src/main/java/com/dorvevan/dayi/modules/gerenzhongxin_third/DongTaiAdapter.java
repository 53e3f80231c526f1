/*
 * Binds activity-feed entries, whose typer selects 0 weibo, 1 log or 2 snapshot, to a single row
 * layout. Each row shows an avatar, the name with a gender marker, the time, a posted-or-forwarded
 * headline, optional forwarded text, a content image and counters for forwards, comments,
 * collections and likes. Collect and like taps go through a ShouCangZanOnClick made by
 * ShouCangZanFactory, with this adapter passed as its OnClickChangedListener, so onChanged can
 * refresh the rows. The forward and comment buttons get listeners only on weibo rows, and only
 * when the context is an Activity.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;
import com.dorvevan.dayi.modules.gerenzhongxin_third.helper.ShouCangZanFactory;
import com.dorvevan.dayi.modules.gerenzhongxin_third.helper.ShouCangZanOnClick;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.adapter.wodeadapter.OnPingLunClickListener;
import com.dorvevan.dayi.modules.weibo.adapter.wodeadapter.OnZhuanFaClickListener;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.io.IOException;
import java.util.List;

public class DongTaiAdapter extends BaseAdapter implements ShouCangZanFactory.OnClickChangedListener{
	/**
	 * The only declared view type: getViewTypeCount returns TYPES.length (1) and getItemViewType
	 * always returns TYPE_ZHUANFA, so every row takes that branch of getView.
	 */
	private static final int TYPE_ZHUANFA = 0;
	private static final int[] TYPES={TYPE_ZHUANFA};
	private List<DongTaiListInfo> listData;
	private Context context;
	
	public DongTaiAdapter(Context context, List<DongTaiListInfo> listData) {
		this.context = context;
		this.listData = listData;
	}
	
	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public DongTaiListInfo getItem(int position) {
		return listData.get(position);
	} 

	@Override
	public long getItemId(int position) {
		return getItem(position).hashCode();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (getItemViewType(position)) {
		case TYPE_ZHUANFA:
			ViewHolder holder;
			// The tag type is checked before reuse, so a recycled view without a ViewHolder tag is
			// inflated again.
			if (convertView != null && convertView.getTag() instanceof ViewHolder) {
				holder=(ViewHolder) convertView.getTag();
			} else {
				convertView=LayoutInflater.from(context).inflate(
						R.layout.dongtai_item, parent, false);
				holder=new ViewHolder();
				holder.iv_face=(ImageView) convertView.findViewById(R.id.iv_face);
				holder.tv_name=(TextView) convertView.findViewById(R.id.tv_name);
				holder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
				holder.tv_type=(TextView) convertView.findViewById(R.id.tv_type);
				holder.tv_huifu=(TextView) convertView.findViewById(R.id.tv_huifu);
				holder.tv_content=(TextView) convertView.findViewById(R.id.tv_content);
				holder.iv_content=(ImageView) convertView.findViewById(R.id.iv_content);
				holder.tv_zhuanfa=(TextView) convertView.findViewById(R.id.tv_zhuanfa);
				holder.tv_liuyan=(TextView) convertView.findViewById(R.id.tv_liuyan);
				holder.tv_shoucang=(TextView) convertView.findViewById(R.id.tv_shoucang);
				holder.tv_dianzan=(TextView) convertView.findViewById(R.id.tv_dianzan);
				convertView.setTag(holder);
			}

			// Declared final so the click listeners below capture this row's entry.
			final DongTaiListInfo listInfo=getItem(position);
			ImageHelper.setShowImage(Global.Avatar_Url(context,
					String.valueOf(listInfo.userid), Global.IconType.Middle),holder.iv_face);
			holder.tv_name.setText(listInfo.username);
			Gender.insertGender2UI(holder.tv_name, listInfo.sex);
			holder.tv_time.setText(TimeFormatter.getDateLine(listInfo.time));

			setType$Huifu(holder.tv_type, holder.tv_huifu, listInfo);
			
			// An image is shown only when the list is non-null and non-empty and its first entry
			// is non-empty; only that first image is used, with the URL helper chosen by typer.
			if (listInfo.messageImg!=null 
					&& !listInfo.messageImg.isEmpty() 
					&& !TextUtils.isEmpty(listInfo.messageImg.get(0))) {
				switch (listInfo.typer) {
				case 0:
					ImageHelper.setShowMilldeImage(context,
							Global.ImgUrl_WeiBo(listInfo.messageImg.get(0)),
							holder.iv_content);
					break;
				case 1:
					ImageHelper.setShowMilldeImage(context, 
							Global.ImageUrl_RiZhiIcon(listInfo.messageImg.get(0)),
							holder.iv_content);
					break;
				case 2:
					ImageHelper.setShowMilldeImage(context, Global.ImageUrl_Raw3(listInfo.messageImg.get(0)),
							holder.iv_content);
					break;
				}
			} else {
				// With no image, the pending load is cancelled and the view cleared, so a recycled
				// row shows no stale picture.
				ImageLoader.getInstance().cancelDisplayTask(holder.iv_content);
				holder.iv_content.setImageDrawable(null);
			}
			
			try {
				holder.tv_content.setText(Emotion.formatText(context, listInfo.message));
			} catch (NullPointerException | IOException e) {
				holder.tv_content.setText(listInfo.message);
				e.printStackTrace();
			}
			
			holder.tv_zhuanfa.setText(String.valueOf(listInfo.forwardnum));
			holder.tv_liuyan.setText(String.valueOf(listInfo.commentnum));
			holder.tv_shoucang.setText(String.valueOf(listInfo.collectionnum));
			holder.tv_dianzan.setText(String.valueOf(listInfo.heartnum));

			// An isZan or isCollection value of 1 or more selects the highlighted icon; a value of
			// 0 or less selects the plain one.
			holder.tv_dianzan.setCompoundDrawablesWithIntrinsicBounds(
					(listInfo.isZan>=1?R.drawable.haoyoudongtai_icon4_press:R.drawable.haoyoudongtai_icon_dianzan)
					, 0, 0, 0);
			holder.tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(
					(listInfo.isCollection>=1?R.drawable.grzx_btnicon_guanzhu:R.drawable.haoyoudongtai_icon_shoucang)
					, 0, 0, 0);
			
			
			// Forward and comment need an Activity and a weibo built from the entry; other typers
			// get null listeners, so a recycled row does not keep a weibo's handlers.
			if (context instanceof Activity) {
				switch (listInfo.typer) {
				case 0:
					holder.tv_zhuanfa.setOnClickListener(new OnZhuanFaClickListener((Activity)context,listInfo.convert2WeiBo()));
					holder.tv_liuyan.setOnClickListener(new OnPingLunClickListener((Activity)context,listInfo.convert2WeiBo()));
					break;
				default:
					holder.tv_zhuanfa.setOnClickListener(null);
					holder.tv_liuyan.setOnClickListener(null);
					break;
			}
			}
			
			// A new helper is made on each tap; collect is handled for typer 0 and 1 only, so
			// tapping collect on a snapshot does nothing.
			holder.tv_shoucang.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShouCangZanOnClick sOnClick=ShouCangZanFactory.createShouCangZanOnClick(context, DongTaiAdapter.this);
					switch (listInfo.typer) {
					case 0:
						sOnClick.weibo$Shoucang(listInfo);
						break;
					case 1:
						sOnClick.rizi$Shoucang(listInfo);
						break;
					}
				}
			});
			
			// Like is handled for all three typers. notifyDataSetChanged redraws right after the
			// helper call returns, and onChanged redraws again if the helper reports a change
			// through this adapter.
			holder.tv_dianzan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShouCangZanOnClick sOnClick=ShouCangZanFactory.createShouCangZanOnClick(context, DongTaiAdapter.this);
					switch (listInfo.typer) {
					case 0:
						sOnClick.weibo$Zan(listInfo);
						break;
					case 1:
						sOnClick.rizi$Zan(listInfo);
						break;
					case 2:
						sOnClick.suishoupai$Zan(listInfo); 
						break;
					}
					notifyDataSetChanged();
				}
			});
			break;
		default:
			// Not reached, because getItemViewType never returns another type; this branch would
			// return null.
			convertView=null;
			break;
		}
		return convertView;
	}
	
	/**
	 * 
	 * @param tv_type  动态内容
	 * @param tv_huifu 动态转发回复内容
	 * @param listInfo 微博、日志、随手拍实体类
	 */
	private void setType$Huifu(TextView tv_type,TextView tv_huifu,DongTaiListInfo listInfo){
		// The headline is the username plus "发布" when forwardnews is empty or "转发" otherwise, plus
		// the kind; for example "li" forwarding a log gives "li转发了一篇日志。". forwardnews must be
		// non-null here.
		switch (listInfo.typer) {
		case 0://微博
			tv_type.setText(listInfo.username
			+ (listInfo.forwardnews.isEmpty()?"发布":"转发") + "了一条微博。");
			break;
		case 1://日志
			tv_type.setText(listInfo.username
			+ (listInfo.forwardnews.isEmpty()?"发布":"转发") + "了一篇日志。");
			break;
		case 2://随手拍
			tv_type.setText(listInfo.username
			+ (listInfo.forwardnews.isEmpty()?"发布":"转发") + "了一张随手拍。");
			break;
		default:
			tv_type.setText("");
			break;
		}
		
		// The forwarded line is hidden when there is no forward; otherwise it shows the first
		// forwardnews entry's messageTitle with emoticons formatted, falling back to the raw
		// title, or empty text when the title is empty.
		if (listInfo.forwardnews.isEmpty()) {
			tv_huifu.setVisibility(View.GONE);
		} else {
			tv_huifu.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(listInfo.forwardnews.get(0).messageTitle)) {
				try {
					tv_huifu.setText(Emotion.formatText(context, listInfo.forwardnews.get(0).messageTitle));
				} catch (NullPointerException | IOException e) {
					tv_huifu.setText(listInfo.forwardnews.get(0).messageTitle);
					e.printStackTrace();
				}
			} else {
				tv_huifu.setText("");
			}
		}
	}

	/**
	 * Called back by the collect and like helpers, which received this adapter as their listener,
	 * so the rows redraw with the updated counts and icons.
	 */
	@Override
	public void onChanged() {
		notifyDataSetChanged();
	}
	
	@Override
	public int getViewTypeCount() {
		return TYPES.length;
	}
	
	@Override
	public int getItemViewType(int position) {
		return TYPE_ZHUANFA;
	}
	
	
	class ViewHolder{
		ImageView iv_face;
		TextView  tv_name;
		TextView  tv_time;
		TextView  tv_type;
		TextView  tv_huifu;
		TextView  tv_content;
		ImageView iv_content;
		TextView  tv_zhuanfa;
		TextView  tv_liuyan;
		TextView  tv_shoucang;
		TextView  tv_dianzan;
	}
}

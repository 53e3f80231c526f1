/*
 * Renders a list of ZanUserInfo users, each row with name, level, a dateline text, an avatar
 * loaded through the image loader, gender marking and a follow button. Tapping the button sends a
 * follow or unfollow request through a shared WeiBo instance. A GuanZhuHandler subclass runs the
 * success callback only when the server reports success, and that callback repaints the button and
 * flips the item's isguanzhu. Rows are recycled through a ViewHolder, and the button's tag holds
 * the user currently bound, so a late reply repaints the row only if it still shows that user.
 */
package com.dorvevan.dayi.modules.suishoupai;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.ZanUserInfo;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.network.weibo.WeiBo;
import com.dorvevan.dayi.network.weibo.WeiBoImpl;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.List;

public class DianZanListAdapter extends BaseAdapter {
	private Context mContext;
	private List<ZanUserInfo> mData;
	/**
	 * Built once for all rows. resetViewBeforeLoading clears a recycled row's old avatar, and
	 * IN_SAMPLE_POWER_OF_2 downsamples by powers of two.
	 */
	private final DisplayImageOptions imageOptions;
	private final WeiBo weiBo;

	public DianZanListAdapter(Context context, List<ZanUserInfo> data) {
		this.mContext = context;
		this.mData = data;
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(FadeRoundDisplayer.getDefaultInstance(context)).build();
		// One WeiBo instance is shared by every row's follow listener.
		weiBo = new WeiBoImpl(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public ZanUserInfo getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the item's hashCode, not from its position.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its views are looked up once; recycled rows reuse the holder
		// stored in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zanuserinfo, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_level = (TextView) convertView.findViewById(R.id.tv_huinicheng);
			holder.tv_focus = (TextView) convertView.findViewById(R.id.tv_guanzhu);
			holder.bt_focus = (Button) convertView.findViewById(R.id.bt_focus);
			holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ZanUserInfo info = getItem(position);
		holder.tv_name.setText(info.username);
		holder.tv_level.setText(info.level);
		// A null or empty dateline is shown as an empty string.
		holder.tv_focus.setText(TextUtils.isEmpty(info.dateline) ? "" : info.dateline);
		ImageLoader.getInstance().displayImage(
				Global.Avatar_Url(mContext, String.valueOf(info.uid), Global.IconType.Small), holder.iv_face, imageOptions);
		Gender.insertGender2UI(holder.tv_name, info.gender);
		
		// The current user cannot follow himself
		holder.bt_focus.setVisibility(TextUtils.equals(String.valueOf(info.uid), User.getInstance().getUserId(mContext)) ? View.GONE : View.VISIBLE);
		// The button's text, color and icon are set on every bind from isguanzhu, because a
		// recycled row still carries the previous user's button state.
		if (info.isguanzhu) {
			holder.bt_focus.setText("已关注");
			holder.bt_focus.setTextColor(parent.getResources().getColor(R.color.haoyou_n));
			holder.bt_focus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		} else {
			holder.bt_focus.setText("关注");
			holder.bt_focus.setTextColor(parent.getContext().getResources().getColor(R.color.guanzhu));
			holder.bt_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu, 0, 0, 0);
		}
		// The button tag marks which user the row currently shows; OnFocusClick callbacks compare
		// against it by identity.
		holder.bt_focus.setTag(info);
		// A new listener is made on each bind, capturing this holder and this item.
		holder.bt_focus.setOnClickListener(new OnFocusClick(holder, info));
		holder.iv_face.setOnClickListener(new OnToThirldClickListener(mContext, String.valueOf(info.uid)));
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_level;
		TextView tv_focus;
		Button bt_focus;
		ImageView iv_face;
	}

	/**
	 * Captures the holder and the user at bind time. Because the request is asynchronous, the row
	 * may show a different user by the time the reply arrives.
	 */
	class OnFocusClick implements View.OnClickListener {
		private ZanUserInfo userInfo;
		private ViewHolder holder;

		public OnFocusClick(ViewHolder holder, ZanUserInfo userInfo) {
			this.holder = holder;
			this.userInfo = userInfo;
		}

		@Override
		public void onClick(final View v) {
			// Unfollows when the item is marked followed, otherwise follows. The flag changes only
			// in the success callback.
			if (userInfo.isguanzhu) {
				weiBo.quXiaoGuanZhu(User.getInstance().getUserId(v.getContext()), String.valueOf(userInfo.uid),
						new GuanZhuHandler(v.getContext()) {
							@Override
							public void onRequestSuccess() {
								// Repaints only if the button is still bound to this same user;
								// otherwise the recycled row is left as it is.
								if (holder.bt_focus.getTag() == userInfo) {
									holder.bt_focus.setText("关注");
									holder.bt_focus.setTextColor(v.getContext().getResources().getColor(R.color.guanzhu));
									holder.bt_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.grzx_btnicon_guanzhu,
											0, 0, 0);
								}
								// The flag is updated even when the row was not repainted, so the
								// next bind of this item draws the new state.
								userInfo.isguanzhu = false;
							}
						});
			} else {
				weiBo.guanZhu(User.getInstance().getUserId(v.getContext()), String.valueOf(userInfo.uid),
						new GuanZhuHandler(v.getContext()) {
							@Override
							public void onRequestSuccess() {
								if (holder.bt_focus.getTag() == userInfo) {
									holder.bt_focus.setText("已关注");
									holder.bt_focus.setTextColor(v.getResources().getColor(R.color.haoyou_n));
									holder.bt_focus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
								}
								userInfo.isguanzhu = true;
							}
						});
			}
		}
	}
}

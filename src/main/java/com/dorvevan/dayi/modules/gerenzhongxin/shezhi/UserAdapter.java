/*
 * Shows the blacklist screen's users, each row with a name, a middle-size avatar and a recover
 * button. The adapter keeps a reference to the caller's list, so the caller must call
 * notifyDataSetChanged after changing it. Rows are recycled through a ViewHolder stored in the
 * view's tag. On each bind the recover button gets a new RecoverFriendClickListener that passes
 * that row's user to the OnRecoverListener, which must be set for the button to report anything.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.shezhi;

import android.content.Context;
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
import com.dorvevan.dayi.bean.entity.haoyou.SouSuoYongHu_HaoYou;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.List;

public class UserAdapter extends BaseAdapter {

	private Context context;
	private List<SouSuoYongHu_HaoYou> users;

	/**
	 * item and holder are scratch fields overwritten on every getView call; each row keeps its own
	 * holder in its tag and its own user in its click listener.
	 */
	private SouSuoYongHu_HaoYou item;

	private ViewHolder holder;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	private OnRecoverListener onRecoverListener;

	public UserAdapter(Context context, List<SouSuoYongHu_HaoYou> users) {
		super();
		this.context = context;
		this.users = users;
		this.imageLoader = ImageLoader.getInstance();
		// One options object serves every row; resetViewBeforeLoading clears a recycled row's old
		// avatar before the new one loads, and power-of-2 sampling reduces decode size.
		this.options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(FadeRoundDisplayer.getDefaultInstance(context))
				.build();
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public SouSuoYongHu_HaoYou getItem(int position) {
		return users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The int hashCode widens to long, so users that hash equal get equal ids.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means no recycled row is available, so one is inflated and its holder
		// attached; otherwise the holder comes back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.element_friends3, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.iv_face = (ImageView) convertView
					.findViewById(R.id.iv_face);
			holder.bt_recover = (Button) convertView.findViewById(R.id.bt_recover);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		item = getItem(position);
		
		if(onRecoverListener != null){
			// A new listener is made on each bind so the button reports this position's user
			// rather than the one the recycled view showed before.
			holder.bt_recover.setOnClickListener(new RecoverFriendClickListener(onRecoverListener, item));
		}

		holder.tv_name.setText(item.username);
		// The avatar URL is built from the uid at Middle size.
		imageLoader.displayImage(Global.Avatar_Url(context,  String.valueOf(item.uid),Global.IconType.Middle), holder.iv_face,
				options);

		return convertView;

	}

	/**
	 * Implemented by the host screen and installed through setOnRecoverListener.
	 */
	interface OnRecoverListener {
		void onRecover(SouSuoYongHu_HaoYou user);
	}
	
	class RecoverFriendClickListener implements View.OnClickListener {

		private OnRecoverListener onRecoverListener;
		private SouSuoYongHu_HaoYou haoYou;

		public RecoverFriendClickListener(
				OnRecoverListener onRecoverListener, SouSuoYongHu_HaoYou haoYou) {
			this.onRecoverListener = onRecoverListener;
			this.haoYou = haoYou;
		}

		@Override
		public void onClick(View v) {
			// The listener is checked again at click time before the user is passed on.
			if (onRecoverListener != null) {
				onRecoverListener.onRecover(haoYou);
			}
		}

	}

	class ViewHolder {
		TextView tv_name;
		ImageView iv_face;
		Button bt_recover;
	}

	/**
	 * Only rows bound after this call get the listener attached to their button.
	 */
	public void setOnRecoverListener(OnRecoverListener onRecoverListener) {
		this.onRecoverListener = onRecoverListener;
	}

}

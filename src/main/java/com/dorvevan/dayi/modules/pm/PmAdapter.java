/*
 * Adapts the sorted PM set to a chat list, giving each row one of two layouts by comparing the
 * message's userid with the current user's id. Rows are read by position from an array copy of the
 * set, so they follow its sort order. Changes the caller makes to the shared set show once the
 * adapter is notified. Each row binds an avatar, the formatted time and the emotion-formatted
 * message.
 */
package com.dorvevan.dayi.modules.pm;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.wode.PM;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.io.IOException;
import java.util.TreeSet;

public class PmAdapter extends BaseAdapter {
	private TreeSet<PM> pms;
	private String currentUserId;
	/**
	 * Only its length is used, as the view type count; ListView needs TYPE_MINE and TYPE_OTHER to
	 * stay within 0 to length-1.
	 */
	private final static int[] TYPE = { 0, 1 };
	private final static int TYPE_MINE = 0,TYPE_OTHER = 1;
	private DisplayImageOptions displayImageOptions;

	public PmAdapter(String currentUserId, TreeSet<PM> pms) {
		this.currentUserId = currentUserId;
		this.pms = pms;
		// Avatars are cached in memory and on disk, reset before each load so a recycled row
		// doesn't keep the old face, and drawn rounded.
		displayImageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true)
		.displayer(new RoundedBitmapDisplayer(360)).build();
	}

	@Override
	public int getCount() {
		return pms.size();
	}

	@Override
	public PM getItem(int position) {
		// Copies the whole set into an array on every call; position 0 is the lowest element in
		// the set's ordering.
		return pms.toArray(new PM[] {})[position];
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).hashCode();
	}

	@Override
	public int getItemViewType(int position) {
		// userid is turned into a string before comparing, and a null currentUserId never matches.
		return TextUtils.equals(currentUserId,String.valueOf(getItem(position).userid)) ? TYPE_MINE: TYPE_OTHER;
	}

	@Override
	public int getViewTypeCount() {
		return TYPE.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int type = getItemViewType(position);
		final int layoutId = type == TYPE_MINE ? R.layout.item_pm_mine: R.layout.item_pm_other;
		final ViewHolder holder;
		// Inflates a fresh row when none is given or its id differs from layoutId; otherwise it
		// reuses the holder kept in the tag.
		if (convertView == null || convertView.getId() != layoutId) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
			holder = new ViewHolder();
			holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			holder.tv_message = (TextView) convertView.findViewById(R.id.tv_message);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		ImageLoader.getInstance().displayImage(Global.Avatar_Url(parent.getContext(), String.valueOf(getItem(position).userid),Global.IconType.Middle),holder.iv_face, displayImageOptions);
		final PM item = getItem(position);
		holder.tv_time.setText(TimeFormatter.getDateLine(item.ctime));
		// If emotion formatting throws IOException, the raw content is shown instead.
		try {
			holder.tv_message.setText(Emotion.formatText(parent.getContext(),item.content));
		} catch (IOException e) {
			holder.tv_message.setText(item.content);
			e.printStackTrace();
		}
		return convertView;
	}

	class ViewHolder {
		ImageView iv_face;
		TextView tv_message, tv_time;
	}

}

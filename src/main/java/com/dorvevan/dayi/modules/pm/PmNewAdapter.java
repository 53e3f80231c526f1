/*
 * Lists the same shared PM set as PmAdapter, but every row uses the item_pm_mine layout. Only the
 * message bubble background tells the senders apart: sixin1 for the current user, sixin2 for
 * others. Avatars load through ImageHelper, and message text is emotion-formatted with a raw-text
 * fallback.
 */
package com.dorvevan.dayi.modules.pm;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.wode.PM;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.network.Global;

import java.io.IOException;
import java.util.TreeSet;

public class PmNewAdapter extends BaseAdapter {
	private TreeSet<PM> pms;
	private String currentUserId;

	public PmNewAdapter(String currentUserId, TreeSet<PM> pms) {
		this.currentUserId = currentUserId;
		this.pms = pms;
	}

	@Override
	public int getCount() {
		return pms.size();
	}

	@Override
	public PM getItem(int position) {
		return pms.toArray(new PM[] {})[position];
	}

	@Override
	public long getItemId(int position) {
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// With one layout, any convertView passed in can be reused as is.
		if (convertView == null ) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pm_mine,parent, false );
			holder = new ViewHolder();
			holder.iv_face = (ImageView) convertView
					.findViewById(R.id.iv_face);
			holder.tv_message = (TextView) convertView
					.findViewById(R.id.tv_message);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		ImageHelper.setShowImage(Global.Avatar_Url(parent.getContext(),String.valueOf(getItem(position).userid),Global.IconType.Middle),holder.iv_face);
		try {
			holder.tv_message.setText(Emotion.formatText(parent.getContext(),getItem(position).content));
		} catch (IOException |NullPointerException e) {
			e.printStackTrace();
			holder.tv_message.setText(getItem(position).content);
		}
		// Set on every bind, because a recycled row may still carry the other sender's background.
		holder.tv_message
				.setBackgroundResource(TextUtils.equals(currentUserId,
						String.valueOf(getItem(position).userid)) ? R.drawable.sixin1
						: R.drawable.sixin2);
		return convertView;
	}

	class ViewHolder {
		ImageView iv_face;
		TextView tv_message;
	}

}

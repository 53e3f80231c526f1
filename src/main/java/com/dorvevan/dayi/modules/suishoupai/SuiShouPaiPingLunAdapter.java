/*
 * Adapter for a comment list, built on DaYiBaseAdapter's getFixView. Each row shows the
 * commenter's name, time, level, follow count, avatar and gender marking, and the comment text,
 * prefixed with the reply target when there is one. The reply button passes the row's PingLun to
 * an optional Comment2UserListener set by the owner, and tapping the avatar opens that user
 * through OnToThirldClickListener.
 */
package com.dorvevan.dayi.modules.suishoupai;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.suishoupai.PingLun;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.DaYiBaseAdapter;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.List;

public class SuiShouPaiPingLunAdapter extends DaYiBaseAdapter<PingLun> {
	private final DisplayImageOptions imageOptions;
	/**
	 * May be null; CommentClickListener checks before calling it.
	 */
	private Comment2UserListener mComment2UserListener;

	public SuiShouPaiPingLunAdapter(Context context, List<PingLun> data) {
		super(context, data);
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.resetViewBeforeLoading(true).displayer(FadeRoundDisplayer.getDefaultInstance(context)).build();
	}

	public void setOnComment2UserListener(Comment2UserListener comment2UserListener) {
		mComment2UserListener = comment2UserListener;
	}

	@Override
	public View getFixView(int position, View convertView, ViewGroup parent) {
		final PingLun info = getItem(position);
		ViewHolder holder;
		// A convertView whose tag is not this ViewHolder is not reused, and a fresh row is
		// inflated instead.
		if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pinglun, parent, false);
			holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			holder.ib_comment = (ImageButton) convertView.findViewById(R.id.ib_comment);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_nicheng);
			holder.tv_level = (TextView) convertView.findViewById(R.id.tv_huinicheng);
			holder.tv_focus = (TextView) convertView.findViewById(R.id.tv_guanzhu);
			holder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_name.setText(info.username);
		holder.tv_time.setText(info.dateline);
		holder.tv_level.setText(info.level);
		holder.tv_focus.setText(info.followcount + "关注");
		// A comment with touser "A" and message "hi" is shown as "回复:A hi"; with no touser, only
		// the message is shown.
		if (TextUtils.isEmpty(info.touser)) {
			holder.tv_comment.setText(info.message);
		} else {
			holder.tv_comment.setText("回复:" + info.touser + " " + info.message);
		}
		// The listener is captured when the row is bound, so calling setOnComment2UserListener
		// later affects only rows bound after that call.
		holder.ib_comment.setOnClickListener(new CommentClickListener(mComment2UserListener, info));
		ImageLoader.getInstance().displayImage(
				Global.Avatar_Url(mContext, info.uid, Global.IconType.Small),
				holder.iv_face,
				imageOptions);

		holder.iv_face.setOnClickListener(new OnToThirldClickListener(mContext,info.uid));
		Gender.insertGender2UI(holder.tv_name, info.gender);
		return convertView;
	}

	class ViewHolder {
		ImageView iv_face;
		ImageButton ib_comment;
		TextView tv_name;
		TextView tv_level;
		TextView tv_focus;
		TextView tv_comment;
		TextView tv_time;
	}

	/**
	 * Lets the owner react when the reply button of a comment is tapped, receiving that comment.
	 */
	interface Comment2UserListener {
		void onCommentUserSelecter(PingLun info);
	}

	class CommentClickListener implements View.OnClickListener {
		private PingLun item;
		private Comment2UserListener listener;

		public CommentClickListener(Comment2UserListener comment2UserListener, PingLun info) {
			this.listener = comment2UserListener;
			this.item = info;
		}

		@Override
		public void onClick(View v) {
			// With no listener set, the tap does nothing.
			if (listener != null) {
				listener.onCommentUserSelecter(item);
			}
		}
	}
}

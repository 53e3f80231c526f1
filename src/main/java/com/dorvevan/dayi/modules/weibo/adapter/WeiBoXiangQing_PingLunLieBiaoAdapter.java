/*
 * Lists comments as the groups of an expandable list that has no children, so each comment is one
 * flat row. A row shows the avatar, the name with a gender icon, the level, the time and the
 * content with emotions formatted. Each row's "more" button reports its group index to a callback
 * set through setOnClickPingLunMore.
 */
package com.dorvevan.dayi.modules.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.weibo.PingLun;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;

import java.io.IOException;
import java.util.List;

public class WeiBoXiangQing_PingLunLieBiaoAdapter extends BaseExpandableListAdapter {
	private List<PingLun> mData;
	private Context mContext;
	/**
	 * Optional callback; while it is null, taps on "more" do nothing.
	 */
	private onClickPingLunMore onClickPingLunMore;

	public WeiBoXiangQing_PingLunLieBiaoAdapter(Context context, List<PingLun> data) {
		this.mContext = context;
		mData = data;
	}

	public void setOnClickPingLunMore(onClickPingLunMore pingLunMore) {
		onClickPingLunMore = pingLunMore;
	}

	@Override
	public int getGroupCount() {
		return mData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// No group has children, so nothing expands. getChild and getChildId only repeat the
		// group's values.
		return 0;
	}

	@Override
	public PingLun getGroup(int groupPosition) {
		return mData.get(groupPosition);
	}

	@Override
	public PingLun getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The id is the comment's hashCode. hasStableIds returns false, so the list does not rely
		// on these ids across data changes.
		return getGroup(groupPosition).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return getGroupId(groupPosition);
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		ViewHolder holder;
		final PingLun pinglun = getGroup(groupPosition);

		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with the parent and false applies the parent's layout params without
			// attaching the row.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_activity_weibozhengwen_zhuanfaliebiao, parent, false);
			holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			holder.tv_nicheng_zhuanfaliebiao = (TextView) convertView.findViewById(R.id.tv_nicheng_zhuanfaliebiao);
			holder.tv_dengji_zhuanfaliebiao = (TextView) convertView.findViewById(R.id.tv_dengji_zhuanfaliebiao);
			holder.tv_fabushijian_zhuanfaliebiao = (TextView) convertView.findViewById(R.id.tv_fabushijian_zhuanfaliebiao);
			holder.tv_neirong_zhuanfaliebiao = (TextView) convertView.findViewById(R.id.tv_neirong_zhuanfaliebiao);
			holder.bt_more = (ImageButton) convertView.findViewById(R.id.bt_more);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageHelper.setShowImage(Global.Avatar_Url(mContext, String.valueOf(pinglun.uid), Global.IconType.Middle), holder.iv_face);

		holder.tv_nicheng_zhuanfaliebiao.setText(pinglun.username);
		holder.tv_dengji_zhuanfaliebiao.setText(pinglun.level);
		holder.tv_fabushijian_zhuanfaliebiao.setText(pinglun.time);
		// Emotion.formatText can throw IOException; the row then shows the raw content instead.
		try {
			holder.tv_neirong_zhuanfaliebiao.setText(Emotion.formatText(mContext, pinglun.content));
		} catch (IOException e) {
			holder.tv_neirong_zhuanfaliebiao.setText(pinglun.content);
			e.printStackTrace();
		}
		holder.iv_face.setOnClickListener(new OnToThirldClickListener(mContext, String.valueOf(pinglun.uid)));
		Gender.insertGender2UI(holder.tv_nicheng_zhuanfaliebiao, pinglun.sex);
		// A new listener is set on every bind, so a recycled row reports its current groupPosition
		// rather than an old one.
		holder.bt_more.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (onClickPingLunMore != null) {
					onClickPingLunMore.ClickPingLunIndex(v, groupPosition);
				}
			}
		});
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// With zero children this is never asked for a view, so it returns convertView unchanged.
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Implemented by the screen to act on a comment's "more" button; it receives the button view
	 * and the comment's group index.
	 */
	public interface onClickPingLunMore {
		public void ClickPingLunIndex(View v, int index);
	}

	class ViewHolder {
		ImageView iv_face;
		TextView tv_nicheng_zhuanfaliebiao;
		TextView tv_dengji_zhuanfaliebiao;
		TextView tv_fabushijian_zhuanfaliebiao;
		TextView tv_neirong_zhuanfaliebiao;
		ImageButton bt_more;
	}
}

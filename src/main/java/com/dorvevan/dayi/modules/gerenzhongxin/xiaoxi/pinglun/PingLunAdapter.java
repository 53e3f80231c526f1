/*
 * Binds the comments other users left for the current user to an expandable list. Each
 * ShouDaoDePingLun becomes a group row showing the commenter's avatar, name, level, gender, time
 * and comment, plus the commented post's image and text. Each entry of its huifu list becomes a
 * child row of reply text. Rows are recycled through holder objects kept in view tags. The adapter
 * keeps the list it was given, so its owner must call notifyDataSetChanged after changing that
 * list. An optional delete button per group is enabled by setIsShowButton and reports the group
 * position to the listener set with setOnCallBackDeteleListener.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.pinglun;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.wode.PingLunHuiFu;
import com.dorvevan.dayi.bean.entity.wode.ShouDaoDePingLun;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;

import java.io.IOException;
import java.util.List;

public class PingLunAdapter extends BaseExpandableListAdapter {

	/**
	 * Keeps a group row's child views so a recycled row skips findViewById.
	 */
	class ViewGroupHolder {
		ImageView iv_face;// 头像
		TextView tv_name;// 姓名
		TextView tv_time;// 时间

		TextView tv_content;// 评论内容
		TextView tv_huifu;// 回复
		ImageView iv_content;// 微博内容配图

		TextView bt_anniu;
		TextView tv_level;
	}

	class ViewChildHolder {
		TextView tv_content;
	}

	private Context context;
	private List<ShouDaoDePingLun> listData;

	/**
	 * Both holders are reassigned on every getGroupView or getChildView call and refer only to the
	 * row currently being bound.
	 */
	private ViewGroupHolder holderGroup;
	private ViewChildHolder holderChild;

	private final DisplayImageOptions imageOptions;

	/**
	 * When true, getGroupView shows a delete button on each group row; only rows bound after the
	 * change are affected.
	 */
	private boolean isShowButton;

	public void setIsShowButton(boolean isShowButton) {
		this.isShowButton = isShowButton;
	}

	public PingLunAdapter(Context context, List<ShouDaoDePingLun> listData) {
		super();

		this.context = context;
		this.listData = listData;

		// The fade-in lasts the platform's long animation duration.
		BitmapDisplayer bitmapDisplayer = new FadeInBitmapDisplayer(context.getResources()
				.getInteger(android.R.integer.config_longAnimTime));

		// resetViewBeforeLoading clears a recycled ImageView, so it shows the stub instead of the
		// previous row's picture while the new one loads.
		this.imageOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.stub)
				.showImageOnFail(R.drawable.stub).showImageOnLoading(R.drawable.stub).resetViewBeforeLoading(true)
				.displayer(bitmapDisplayer).build();
	}

	@Override
	public int getGroupCount() {
		return listData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return listData.get(groupPosition).huifu.size();
	}

	@Override
	public ShouDaoDePingLun getGroup(int groupPosition) {
		return listData.get(groupPosition);
	}

	@Override
	public PingLunHuiFu getChild(int groupPosition, int childPosition) {
		return listData.get(groupPosition).huifu.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids come from object hash codes, which are not guaranteed unique, and hasStableIds
		// reports false.
		return listData.get(groupPosition).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return listData.get(groupPosition).huifu.get(childPosition).hashCode();
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Only a fresh row is inflated and gets a new holder; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.wode_pinglun_group_item, parent, false);
			holderGroup = new ViewGroupHolder();
			holderGroup.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			holderGroup.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holderGroup.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holderGroup.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
			holderGroup.tv_huifu = (TextView) convertView.findViewById(R.id.tv_huifu);
			holderGroup.iv_content = (ImageView) convertView.findViewById(R.id.iv_content);
			holderGroup.bt_anniu = (TextView) convertView.findViewById(R.id.bt_anniu);
			holderGroup.tv_level = (TextView) convertView.findViewById(R.id.tv_level);

			convertView.setTag(holderGroup);
		} else {
			holderGroup = (ViewGroupHolder) convertView.getTag();
		}

		// The avatar URL and the avatar click target are both built from data.id.
		ShouDaoDePingLun data = getGroup(groupPosition);
		// 设置头像
		ImageHelper.setShowImage(Global.Avatar_Url(context, String.valueOf(data.id), Global.IconType.Middle),
				holderGroup.iv_face);

		holderGroup.iv_face.setOnClickListener(new OnToThirldClickListener(context, String.valueOf(data.id)));
		holderGroup.tv_name.setText(data.username);// 姓名
		holderGroup.tv_level.setVisibility(View.VISIBLE);
		holderGroup.tv_level.setText(data.level);
		Gender.insertGender2UI(holderGroup.tv_name, data.sex);// 性别

		holderGroup.tv_time.setText(data.time);// 时间

		// If Emotion.formatText throws IOException, the raw message is shown without formatting.
		try {
			holderGroup.tv_huifu.setText(Emotion.formatText(context, data.message));// 评论内容
		} catch (IOException e) {
			holderGroup.tv_huifu.setText(data.message);// 评论内容
			e.printStackTrace();
		}

		holderGroup.iv_content.setVisibility(View.VISIBLE);
		// Loads messageimg through the shared ImageLoader; the stub drawable shows while loading,
		// on failure, or for an empty URI.
		ImageLoader.getInstance().displayImage(Global.ImageUrl_Raw(data.messageimg), holderGroup.iv_content,
				imageOptions);
		// Falls back to the raw messageinfo when formatting throws, including
		// NullPointerException.
		try {
			holderGroup.tv_content.setText(Emotion.formatText(context, data.messageinfo));
		} catch (NullPointerException | IOException e) {
			holderGroup.tv_content.setText(data.messageinfo);
			e.printStackTrace();
		} // 微博内容

		// Hidden first on every bind, because a recycled row may come from one where the button
		// was shown.
		holderGroup.bt_anniu.setVisibility(View.GONE);
		if (isShowButton) {
			holderGroup.bt_anniu.setVisibility(View.VISIBLE);
			holderGroup.bt_anniu.setText("删除");
			holderGroup.bt_anniu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mCallBackDeteleListener != null) {
						// Reports the groupPosition captured when this row was bound.
						mCallBackDeteleListener.onDeteleData(groupPosition);
					}
				}
			});
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.wode_pinglun_child_item, parent, false);

			holderChild = new ViewChildHolder();
			holderChild.tv_content = (TextView) convertView.findViewById(R.id.tv_content);

			convertView.setTag(holderChild);
		} else {
			holderChild = (ViewChildHolder) convertView.getTag();
		}
		// Converts dp to pixels for the current screen; at density 2.0, 20dp gives 40px and 10dp
		// gives 20px.
		int paddingH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources()
				.getDisplayMetrics());

		int paddingT = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources()
				.getDisplayMetrics());

		// Only the first child gets top padding and only the last gets bottom padding. A lone
		// child gets both, so a group's replies form one padded block.
		holderChild.tv_content.setPadding(paddingH, childPosition == 0 ? paddingT : 0, paddingH, isLastChild ? paddingT
				: 0);

		PingLunHuiFu data = getChild(groupPosition, childPosition);

		try {
			// Shows the showHuifu prefix followed by the formatted reply; on IOException only the
			// raw hfMessage is shown, without the prefix.
			holderChild.tv_content.setText(TextUtils.concat(showHuifu(getGroup(groupPosition).username, data.hfName, childPosition),
					Emotion.formatText(context, data.hfMessage)));
		} catch (IOException e) {
			holderChild.tv_content.setText(data.hfMessage);
			e.printStackTrace();
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Chooses the prefix by the parity of childPosition: positions 0, 2, 4 get "我回复" + pinglunName
	 * + "：", and positions 1, 3 get pinglunName + "回复我：".
	 */
	public String showHuifu(String pinglunName, String huifuName, int childPosition) {
		return (childPosition % 2 == 0) ? "我回复" + pinglunName + "：" : pinglunName + "回复我" + "：";
	}

	/**
	 * While this is null, delete clicks do nothing.
	 */
	private OnCallBackDeteleListener mCallBackDeteleListener;

	public interface OnCallBackDeteleListener {
		void onDeteleData(int position);
	}

	public void setOnCallBackDeteleListener(OnCallBackDeteleListener mCallBackDeteleListener) {
		this.mCallBackDeteleListener = mCallBackDeteleListener;
	}

}

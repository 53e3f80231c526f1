/*
 * Presents DongTaiListInfo feed entries as the groups of an expandable list with no children, so
 * it behaves as a flat list. getGroupView reuses or inflates a dongtai_item row through a tagged
 * ViewHolder. It fills the avatar, name, time, texts, thumbnail, counters, icons and click
 * listeners from that group's entry. setType$Huifu writes the type line and splits text between
 * tv_huifu and tv_content according to whether the entry forwards another post. setHaoyou decides
 * whether later binds give the avatar a click listener.
 */
package com.dorvevan.dayi.modules.gerenzhongxin_third;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.bean.entity.wode.DongTaiListInfo;
import com.dorvevan.dayi.modules.gerenzhongxin_third.callbacks.CollectionListenerImpl;
import com.dorvevan.dayi.modules.gerenzhongxin_third.callbacks.CommentListenerImpl;
import com.dorvevan.dayi.modules.gerenzhongxin_third.callbacks.ForwardClickListenerImpl;
import com.dorvevan.dayi.modules.gerenzhongxin_third.callbacks.LikeListenerImpl;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.network.User;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.io.IOException;
import java.util.List;

public class DongTaiAdapter3 extends BaseExpandableListAdapter {
	private Context context;
	/**
	 * The list is kept by reference, and getGroupCount and getGroup read it on each call.
	 */
	private List<DongTaiListInfo> listData;

	public DongTaiAdapter3(Context context,List<DongTaiListInfo> listData) {
		super();
		this.context = context;
		this.listData = listData;
	}

	private boolean isHaoyou;
	
	/**
	 * The flag is read in getGroupView on every bind, so it changes only rows bound afterwards.
	 */
	public void setHaoyou(boolean isHaoyou){
		this.isHaoyou =isHaoyou;
	}
	
	/**
	 * getGroupType always returns this single type, and getGroupTypeCount returns 1 from the
	 * length of TYPES.
	 */
	private static final int TYPE_ZHUANFA = 0;

	private static final int[] TYPES = new int[] { TYPE_ZHUANFA };

	/**
	 * Caches a row's child views, which are found once when the row is inflated and stored as its
	 * tag.
	 */
	class ViewHolder {
		ImageView iv_face;
		TextView tv_name, tv_time, tv_type, tv_huifu, tv_content;
		ImageView iv_content;
		TextView tv_zhuanfa, tv_liuyan, tv_shoucang, tv_dianzan;
	}

	@Override
	public int getGroupType(int groupPosition) {
		return TYPE_ZHUANFA;
	}

	@Override
	public int getGroupTypeCount() {
		return TYPES.length;
	}

	@Override
	public int getGroupCount() {
		return listData.size();
	}

	/**
	 * Every group reports zero children, so expanding a group adds no rows and getChildView has
	 * nothing to build.
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return 0;
	}

	@Override
	public DongTaiListInfo getGroup(int groupPosition) {
		return listData.get(groupPosition);
	}

	/**
	 * The child position is ignored; the child lookups return the group's entry and the group's
	 * id.
	 */
	@Override
	public DongTaiListInfo getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The id is the entry's hashCode, and hasStableIds returns false, so ids are not treated
		// as stable across data changes.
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
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		switch (getGroupType(groupPosition)) {
		case TYPE_ZHUANFA:
			ViewHolder holder = null;
			// A recycled view is reused only when its tag is a ViewHolder. Otherwise a new row is
			// inflated without attaching it to the parent.
			if (convertView != null && convertView.getTag() instanceof ViewHolder) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.dongtai_item, parent, false);
				holder = new ViewHolder();
				holder.iv_face = (ImageView) convertView
						.findViewById(R.id.iv_face);
				holder.tv_name = (TextView) convertView
						.findViewById(R.id.tv_name);
				holder.tv_time = (TextView) convertView
						.findViewById(R.id.tv_time);

				holder.tv_type = (TextView) convertView
						.findViewById(R.id.tv_type);
				holder.tv_huifu = (TextView) convertView
						.findViewById(R.id.tv_huifu);
				holder.tv_content = (TextView) convertView
						.findViewById(R.id.tv_content);
				holder.iv_content = (ImageView) convertView
						.findViewById(R.id.iv_content);

				holder.tv_zhuanfa = (TextView) convertView
						.findViewById(R.id.tv_zhuanfa);
				holder.tv_liuyan = (TextView) convertView
						.findViewById(R.id.tv_liuyan);
				holder.tv_shoucang = (TextView) convertView
						.findViewById(R.id.tv_shoucang);
				holder.tv_dianzan = (TextView) convertView
						.findViewById(R.id.tv_dianzan);

				convertView.setTag(holder);
			}
			DongTaiListInfo listInfo = getGroup(groupPosition);
			ImageHelper.setShowImage(
					Global.Avatar_Url(context, listInfo.userid
							+ "", Global.IconType.Middle), holder.iv_face);

			holder.tv_name.setText(listInfo.username);
			Gender.insertGender2UI(holder.tv_name, listInfo.sex);
			
			holder.tv_time.setText(TimeFormatter
					.getDateLine(listInfo.time));
			setType$Huifu(holder.tv_type, holder.tv_huifu, holder.tv_content,
					listInfo);
			// An original post uses its first image only when the list is non-null, non-empty and
			// its first entry is non-empty. A forward uses the first image of forwardnews.get(0).
			// Otherwise the stub drawable replaces whatever a recycled row showed.
			if (listInfo.forwardnews.isEmpty()) {
				if (listInfo.messageImg != null && !listInfo.messageImg.isEmpty() && !TextUtils.isEmpty(listInfo.messageImg.get(0)))
					ImageHelper.setShowMilldeImage(context, Global.ImageUrl_Raw(listInfo.messageImg.get(0)), holder.iv_content);
				else
					holder.iv_content.setImageResource(R.drawable.stub);
			}else{
				if (!listInfo.forwardnews.get(0).messageImg
						.isEmpty())
					ImageHelper.setShowMilldeImage(context,
							Global.ImageUrl_Raw(listInfo.forwardnews
									.get(0).messageImg.get(0)),
							holder.iv_content);
				else
					holder.iv_content.setImageResource(R.drawable.stub);
			}
			holder.tv_zhuanfa.setText(String.valueOf(listInfo.forwardnum));
			holder.tv_liuyan.setText(String.valueOf(listInfo.commentnum));
			holder.tv_shoucang.setText(String.valueOf(listInfo.collectionnum));
			holder.tv_dianzan.setText(String.valueOf(listInfo.heartnum));

			// Values of 1 or more select the pressed like icon and the collection icon, while 0 or
			// below select the plain icons.
			holder.tv_dianzan
					.setCompoundDrawablesWithIntrinsicBounds(
							listInfo.isZan >= 1 ? R.drawable.haoyoudongtai_icon4_press
									: R.drawable.haoyoudongtai_icon_dianzan,
							0, 0, 0);
			holder.tv_shoucang
					.setCompoundDrawablesWithIntrinsicBounds(
							listInfo.isCollection >= 1 ? R.drawable.grzx_btnicon_guanzhu
									: R.drawable.haoyoudongtai_icon_shoucang,
							0, 0, 0);
			
			// The forward and comment listener constructors take an Activity, so these two
			// listeners are set only when the context is one.
			if (context instanceof Activity) {
				holder.tv_zhuanfa.setOnClickListener(new ForwardClickListenerImpl((Activity) context, listInfo));
				holder.tv_liuyan.setOnClickListener(new CommentListenerImpl((Activity) context, listInfo));
			}
			
			// Both listeners get the entry, the view they act on and the user id that User returns
			// at bind time.
			holder.tv_shoucang.setOnClickListener(new CollectionListenerImpl(listInfo, holder.tv_shoucang, User.getInstance().getUserId(context)));
			holder.tv_dianzan.setOnClickListener(new LikeListenerImpl(listInfo, holder.tv_dianzan, User.getInstance().getUserId(context)));
			// The boolean is true when the author's id as text matches getUserId; for userid 7,
			// "7" is compared with that value.
			if (isHaoyou)
				holder.iv_face.setOnClickListener(new OnToThirldClickListener(context, String.valueOf(listInfo.userid), TextUtils.equals(String.valueOf(listInfo.userid), User.getInstance().getUserId(context))));
			return convertView;
		default:
			return new Space(context);
		}
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Each text is formatted with Emotion.formatText. A NullPointerException or IOException falls
	 * back to the unformatted string and prints the stack trace.
	 */
	private void setType$Huifu(TextView tv_type, TextView tv_huifu,
			TextView tv_content, DongTaiListInfo listInfo) {
		String action = "";
		// typer 0, 1 and 2 pick the wording. Any other value clears tv_type.
		switch (listInfo.typer) {
		case 0:
			// The verb is the publish word when forwardnews is empty and the forward word when it
			// is not.
			action = listInfo.forwardnews.isEmpty() ? "发布" : "转发";
			tv_type.setText(action + "了一条微博。");
			break;
		case 1:
			action = listInfo.forwardnews.isEmpty() ? "发布" : "转发";
			tv_type.setText(action + "了一篇日志。");
			break;
		case 2:
			action = listInfo.forwardnews.isEmpty() ? "发布" : "转发";
			tv_type.setText(action + "了一张随手拍。");
			break;
		default:
			tv_type.setText("");
			break;
		}
		try {
			tv_content.setText(Emotion.formatText(context,
					listInfo.messageTitle));
		} catch (NullPointerException e) {
			tv_content.setText(listInfo.messageTitle);
			e.printStackTrace();
		} catch (IOException e) {
			tv_content.setText(listInfo.messageTitle);
			e.printStackTrace();
		}
		// With no forwarded entry, tv_huifu is hidden and tv_content gets the message. Otherwise
		// tv_huifu shows the forwarder's message and tv_content shows the first forwarded entry's
		// message.
		if (listInfo.forwardnews.isEmpty()) {
			tv_huifu.setVisibility(View.GONE);
			try {
				tv_content.setText(Emotion.formatText(context,
						listInfo.message));
			} catch (NullPointerException e) {
				tv_content.setText(listInfo.message);
				e.printStackTrace();
			} catch (IOException e) {
				tv_content.setText(listInfo.message);
				e.printStackTrace();
			}
		} else {
			tv_huifu.setVisibility(View.VISIBLE);
			try {
				tv_huifu.setText(Emotion.formatText(context, listInfo.message));
			} catch (NullPointerException e) {
				e.printStackTrace();
				tv_huifu.setText(listInfo.message);
			} catch (IOException e) {
				e.printStackTrace();
				tv_huifu.setText(listInfo.message);
			}
			try {
				tv_content.setText(Emotion.formatText(context,
						listInfo.forwardnews.get(0).message));
			} catch (NullPointerException e) {
				tv_content.setText(listInfo.forwardnews.get(0).message);
				e.printStackTrace();
			} catch (IOException e) {
				tv_content.setText(listInfo.forwardnews.get(0).message);
				e.printStackTrace();
			}
		}

	}

}

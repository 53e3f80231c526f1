/*
 * Shows comments in an expandable list in which each PingLunInfo is a group with zero children, so
 * the result is a flat list. Each row shows the name with gender, level, date, avatar, and the
 * message with a reply prefix and emoticons. The more button builds a popup menu from
 * menuadapter2, attaches the caller's item listener, and reports the row position through
 * onClickPingLunMore. The popup is stored in lpw2 so callers can reach it and its list view.
 */
package com.dorvevan.dayi.modules.rizhi.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.code.MenuType;
import com.dorvevan.dayi.bean.entity.rizhi.PingLunInfo;
import com.dorvevan.dayi.bean.entity.universal.Emotion;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.modules.weibo.util.OnToThirldClickListener;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.DaYiMenuCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RiZhiXiangQing_PingLunAdapter extends BaseExpandableListAdapter implements MenuType{

	/**
	 * Replaced on every more-button click, and null before the first one, so getListView fails if
	 * called earlier.
	 */
	private ListPopupWindow lpw2;
	private List<String> menus2;
	private List<PingLunInfo> mData;
	private Context mContext;
	private DaYiMenuCompat.BaseMenuAdapter menuadapter2;

	private onClickPingLunMore onClickPingLunMore;
	private AdapterView.OnItemClickListener onItemClickListener;

	/**
	 * Receives the group position of the row whose menu was just opened.
	 */
	public interface onClickPingLunMore {
		public void ClickPingLunIndex(int position);
	}

	public void setOnClickPingLunMore(onClickPingLunMore mOnClickPingLunMore) {
		this.onClickPingLunMore = mOnClickPingLunMore;
	}

	/**
	 * Attached only to popups created after this call.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public ListView getListView() {
		return lpw2.getListView();
	}

	public DaYiMenuCompat.BaseMenuAdapter getMenuadapter2() {
		return menuadapter2;
	}

	public ListPopupWindow getLpw2() {
		return lpw2;
	}
	
	public RiZhiXiangQing_PingLunAdapter(Context context, List<PingLunInfo> mData) {
		mContext = context;
		this.mData = mData;

		// Menu order is fixed, so item clicks report position 0 for the first entry and 1 for the
		// second.
		menus2 = new ArrayList<String>();
		menus2.add("回复");
		menus2.add("举报");
		menuadapter2 = new DaYiMenuCompat.BaseMenuAdapter(menus2, LayoutInflater.from(mContext));
	}

	@Override
	public int getGroupCount() {
		return mData.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// With no children, getChild and getChildId simply point back to the group.
		return 0;
	}

	@Override
	public PingLunInfo getGroup(int groupPosition) {
		return mData.get(groupPosition);
	}

	@Override
	public PingLunInfo getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The id comes from hashCode and hasStableIds returns false.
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
		PingLunInfo bean = getGroup(groupPosition);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_activity_weibozhengwen_zhuanfaliebiao, parent, false);
			holder.bt_more = (ImageButton) convertView.findViewById(R.id.bt_more);
			holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			holder.tv_nicheng_zhuanfaliebiao = (TextView) convertView.findViewById(R.id.tv_nicheng_zhuanfaliebiao);
			holder.tv_dengji_zhuanfaliebiao = (TextView) convertView.findViewById(R.id.tv_dengji_zhuanfaliebiao);
			holder.tv_fabushijian_zhuanfaliebiao = (TextView) convertView.findViewById(R.id.tv_fabushijian_zhuanfaliebiao);
			holder.tv_neirong_zhuanfaliebiao = (TextView) convertView.findViewById(R.id.tv_neirong_zhuanfaliebiao);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tv_nicheng_zhuanfaliebiao.setText(bean.username);
		holder.tv_dengji_zhuanfaliebiao.setText(bean.level);
		holder.tv_fabushijian_zhuanfaliebiao.setText(bean.dateline);

		String toUser;
		// A null or empty touser gives no prefix. Otherwise the prefix is the reply word, the name
		// and a colon.
		if (TextUtils.isEmpty(bean.touser)) {
			toUser = new String();
		} else {
			toUser = "回复" + bean.touser + ":";
		}

		// 表情图片标签替换为 [表情名] 形式
		String nei = bean.message.replaceAll("<img alt='' src=\"http://www.teaportal.example/sns/addons/theme/stv1/_static/image/expression/miniblog/", "[").replace(".gif\">", "]");

		nei = toUser + nei;

		@SuppressWarnings("deprecation")
		CharSequence charse = Html.fromHtml(nei);
		// If formatText throws IOException, the unparsed string is shown, with its HTML markup
		// included.
		try {
			holder.tv_neirong_zhuanfaliebiao.setText(Emotion.formatText(mContext, charse.toString()));
		} catch (IOException e) {
			e.printStackTrace();
			holder.tv_neirong_zhuanfaliebiao.setText(nei);
		}

		Gender.insertGender2UI(holder.tv_nicheng_zhuanfaliebiao, bean.gender);

		final ViewHolder holder1 = holder;
		// The position is read back from this tag in the click handler.
		holder.bt_more.setTag(groupPosition);
		holder.bt_more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new popup is anchored to this row's button on each click, so the stored
				// listener is attached again each time.
				lpw2 = DaYiMenuCompat.createMenu(holder1.bt_more, menuadapter2);

				if (onItemClickListener != null) {
					lpw2.setOnItemClickListener(onItemClickListener);
				}
				lpw2.show();
				int index = (Integer) v.getTag();
				// onClickPingLunMore must be set before any click, since it is called without a
				// null check.
				onClickPingLunMore.ClickPingLunIndex(index);
			}

		});
		ImageHelper.setShowImage(Global.Avatar_Url(mContext, String.valueOf(bean.uid), Global.IconType.Middle), holder.iv_face);
		holder.iv_face.setOnClickListener(new OnToThirldClickListener(mContext, bean.uid));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// This is never needed because every group reports zero children.
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	class ViewHolder{
		TextView tv_nicheng_zhuanfaliebiao;
		ImageView iv_face;
		TextView tv_dengji_zhuanfaliebiao;
		TextView tv_fabushijian_zhuanfaliebiao;
		TextView tv_neirong_zhuanfaliebiao;
		ImageButton bt_more;
	}
}

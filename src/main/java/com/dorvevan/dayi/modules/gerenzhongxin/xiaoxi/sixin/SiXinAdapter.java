/*
 * Binds private-message contacts to list rows, each showing an avatar, a username with a gender
 * icon, and a level. It reads the caller's list by reference, so it has no storage of its own.
 * Rows are recycled through a ViewHolder stored in each view's tag.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.sixin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.WoDeSiXin;
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.network.Global;

import java.util.List;

public class SiXinAdapter extends BaseAdapter {
	private List<WoDeSiXin> pms;

	public SiXinAdapter(List<WoDeSiXin> pms) {
		this.pms = pms;
	}

	@Override
	public int getCount() {

		return pms.size();
	}

	@Override
	public WoDeSiXin getItem(int position) {
		return pms.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the item's hashCode, not its position.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WoDeSiXin item = getItem(position);
		// Inflates and looks up child views only for a new row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pm, parent, false);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			viewHolder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
			viewHolder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
			convertView.setTag(viewHolder);
		}
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		// The avatar URL is built from the item's userid at the Middle icon size.
		ImageHelper.setShowImage(Global.Avatar_Url(parent.getContext(), String.valueOf(item.userid), Global.IconType.Middle), viewHolder.iv_face);
		viewHolder.tv_username.setText(item.username);
		// Every branch sets the right-hand drawable, and the default branch clears it, so a
		// recycled row never keeps the previous row's gender icon.
		switch (Gender.parse(item.sex)) {
		case Male:
			viewHolder.tv_username.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_man_haoyou, 0);
			break;
		case Female:
			viewHolder.tv_username.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_woman_haoyou, 0);
			break;
		default:
			viewHolder.tv_username.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			break;
		}
		viewHolder.tv_level.setText(item.level);
		return convertView;
	}

	class ViewHolder {
		ImageView iv_face;
		TextView tv_username;
		TextView tv_level;
	}
}

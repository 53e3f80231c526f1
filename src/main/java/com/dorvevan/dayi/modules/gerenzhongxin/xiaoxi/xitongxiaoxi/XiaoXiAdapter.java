/*
 * Binds the system-message list to rows that show each message's formatted time and text. It
 * reports each item's isChaKan as its view type, so the owner can build a different swipe menu per
 * kind of message. The adapter keeps the list object passed to its constructor rather than its own
 * copy. The owner therefore changes that same list and calls notifyDataSetChanged.
 * DeleteSystemMessage is the callback set the owner implements to act on a message.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.xiaoxi.xitongxiaoxi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.XiTongXiaoXiList;
import com.dorvevan.dayi.utils.TimeFormatter;

import java.util.List;

public class XiaoXiAdapter extends BaseAdapter {
	private Context context;
	private List<XiTongXiaoXiList> list;
	private DeleteSystemMessage deleteSystemMessage;

	public XiaoXiAdapter(Context context, List<XiTongXiaoXiList> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getViewTypeCount() {
		// Four view types means isChaKan must be 0 to 3. A value outside that range breaks
		// ListView's view recycling.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		// Rows with the same isChaKan share recycled views and swipe-menu layouts.
		return getItem(position).isChaKan;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public XiTongXiaoXiList getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the item's hashCode, so two rows can share an id.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Inflates and looks up the child views once per new row. Recycled rows reuse the Holder
		// stored in their tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_activity_xiaoxi_xitong, parent, false);
			holder.tv_detail = (TextView) convertView
					.findViewById(R.id.tv_detail);
			holder.tv_username = (TextView) convertView
					.findViewById(R.id.tv_username);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_delete = (TextView) convertView
					.findViewById(R.id.tv_delete);
			holder.tv_accept = (TextView) convertView
					.findViewById(R.id.tv_accept);

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		XiTongXiaoXiList xiTongXiaoXiList = getItem(position);
		holder.tv_username.setText(xiTongXiaoXiList.username);
		// The username, accept and delete views are hidden on every row, so a row shows only time
		// and text. Actions on a message come from the owner's swipe menu.
		holder.tv_username.setVisibility(View.GONE);
		// The raw time value is turned into display text by TimeFormatter.getDateLine.
		holder.tv_time.setText(TimeFormatter.getDateLine(xiTongXiaoXiList.time));
		holder.tv_detail.setText(xiTongXiaoXiList.message);
		holder.tv_accept.setVisibility(View.GONE);
		holder.tv_delete.setVisibility(View.GONE);

		return convertView;
	}

	/**
	 * Holds the views found in one inflated row so getView does not search for them again on
	 * reuse.
	 */
	class Holder {
		TextView tv_username;
		TextView tv_detail;
		TextView tv_time;
		TextView tv_accept;
		TextView tv_delete;
	}

	private class OnMessageDelete implements View.OnClickListener {
		private XiTongXiaoXiList xitongxiaoxilist;
		private int position;

		public OnMessageDelete(int position, XiTongXiaoXiList xitongxiaoxilist) {
			this.xitongxiaoxilist = xitongxiaoxilist;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (deleteSystemMessage != null) {
				switch (xitongxiaoxilist.isChaKan) {
				case 1:
					deleteSystemMessage.ClickToJuJueJiaRuQuanZi(
							xitongxiaoxilist, position);
					break;
				case 2:
					deleteSystemMessage.ClickToJuJueJiaRuQuanZi(
							xitongxiaoxilist, position);
					break;
				case 3:
					deleteSystemMessage.ClickToMakeFriends(xitongxiaoxilist,
							position, false);
					break;
				default:
					deleteSystemMessage.ClickToDelete(xitongxiaoxilist,
							position);
					break;
				}
			}
		}
	}

	class OnMessageAccept implements View.OnClickListener {
		private XiTongXiaoXiList xitongxiaoxilist;
		private int position;

		public OnMessageAccept(XiTongXiaoXiList xitongxiaoxilist, int position) {
			this.xitongxiaoxilist = xitongxiaoxilist;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (deleteSystemMessage != null) {
				switch (xitongxiaoxilist.isChaKan) {
				case 1:
					deleteSystemMessage.ClickToAcceptApply4Circle(
							xitongxiaoxilist, position);
					break;
				case 2:
					deleteSystemMessage.ClickToJoin2Circle(xitongxiaoxilist,
							position);
					break;
				case 3:
					deleteSystemMessage.ClickToMakeFriends(xitongxiaoxilist,
							position, true);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Without a listener set, none of the actions reach the owner.
	 */
	public void setDeleteSystemMessage(DeleteSystemMessage deleteSystemMessage) {
		this.deleteSystemMessage = deleteSystemMessage;
	}

	/**
	 * Each method gets the message and its adapter position. The accept and reject methods cover
	 * circle invitations, circle join requests and friend requests.
	 */
	interface DeleteSystemMessage {

		public void ClickToDelete(XiTongXiaoXiList xiTongXiaoXiList,
				int position);

		public void ClickToAcceptApply4Circle(
				XiTongXiaoXiList xiTongXiaoXiList, int position);

		public void ClickToMakeFriends(XiTongXiaoXiList xiTongXiaoXiList,
				int position, boolean accept);

		public void ClickToJoin2Circle(XiTongXiaoXiList xiTongXiaoXiList,
				int position);

		public void ClickToJuJueJiaRuQuanZi(XiTongXiaoXiList xiTongXiaoXiList,
				int position);
	}

}

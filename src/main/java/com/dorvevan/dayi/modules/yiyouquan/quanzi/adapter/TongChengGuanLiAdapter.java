/*
 * Shows grouped members in an ExpandableListView and supports searching them. Each group is a map
 * key whose list holds that group's ZiMuZiDuan entries. The constructor keeps the caller's map as
 * the unfiltered source and copies it into a TreeMap that the view actually reads, so groups start
 * in key order. FriendFilter replaces that view map for each query, and notifyDataSetChanged
 * restores a full copy whenever the view map is empty. Each member row has a delete tap that
 * reports the group key and the member to an optional OnDeleteClickListener.
 */
package com.dorvevan.dayi.modules.yiyouquan.quanzi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.ZiMuZiDuan;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class TongChengGuanLiAdapter extends BaseExpandableListAdapter implements
		Filterable {
	private Context context;
	/**
	 * The source for filtering and refills. It is kept by reference, so later edits to the
	 * caller's map take effect on the next filter or refill.
	 */
	private Map<String, List<ZiMuZiDuan>> friends;
	/**
	 * What the list shows: a sorted copy of friends, a filtered TreeMap, or the friends map itself
	 * after an empty query.
	 */
	private Map<String, List<ZiMuZiDuan>> data;
	private FriendFilter friendFilter;
	private final DisplayImageOptions options;
	private OnDeleteClickListener onDeleteClickListener;

	public void setOnDeleteClickListener(
			OnDeleteClickListener onDeleteClickListener) {
		this.onDeleteClickListener = onDeleteClickListener;
	}

	public TongChengGuanLiAdapter(Context context,
			Map<String, List<ZiMuZiDuan>> friends) {
		this.context = context;
		this.friends = friends;
		data = new TreeMap<String, List<ZiMuZiDuan>>(friends);
		// Options for member faces; no placeholder drawables are configured here.
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(FadeRoundDisplayer.getDefaultInstance(context))
				.build();
	}

	@Override
	public int getGroupCount() {
		return data.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Finds the group's list through the key at that position.
		return data.get(getGroup(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition) {
		// Groups follow the map's key iteration order. With a TreeMap holding keys "B" and "A",
		// group 0 is "A" and group 1 is "B". The key array is rebuilt on every call.
		return data.keySet().toArray(new String[0])[groupPosition];
	}

	@Override
	public ZiMuZiDuan getChild(int groupPosition, int childPosition) {
		return data.get(getGroup(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return getGroup(groupPosition).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return getChild(groupPosition, childPosition).hashCode();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// The group layout's root is used directly as a TextView. Its compound drawables are
		// cleared and the group key becomes its text.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_fragment_weibo_huati_group, parent, false);
		}
		((TextView) convertView).setCompoundDrawablesWithIntrinsicBounds(0, 0,
				0, 0);
		((TextView) convertView).setText(getGroup(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder child = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.element_member, parent, false);
			child = new ViewHolder();
			child.tv_delete = (TextView) convertView
					.findViewById(R.id.tv_delete);
			child.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			child.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			child.tv_level = (TextView) convertView.findViewById(R.id.tv_level);
			convertView.setTag(child);
		} else {
			child = (ViewHolder) convertView.getTag();
		}
		// Members use the Middle icon type, looked up by userid as text.
		ZiMuZiDuan item = getChild(groupPosition, childPosition);
		child.tv_title.setText(item.username);
		child.tv_level.setText(item.level);
		ImageLoader
				.getInstance()
				.displayImage(
						Global.Avatar_Url(context,
								String.valueOf(item.userid),
								Global.IconType.Middle), child.iv_face, options);
		// Captures the listener current at bind time along with this row's group key and member,
		// so a new OnDeleteClickListener affects only rows bound afterwards.
		child.tv_delete.setOnClickListener(new OnDeleteClickListenerImpl(getGroup(groupPosition), item, onDeleteClickListener));
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are hashCodes of keys and members and are reported as not stable.
		return false;
	}

	@Override
	public Filter getFilter() {
		// One FriendFilter is created on first use and reused for every query.
		if (friendFilter == null) {
			friendFilter = new FriendFilter();
		}
		return friendFilter;
	}

	@Override
	public void notifyDataSetChanged() {
		// An empty view map, such as after a search with no hits, is refilled with a fresh sorted
		// copy of friends. Callers get the full list back by calling this.
		if (data.isEmpty()) {
			data = new TreeMap<String, List<ZiMuZiDuan>>(friends);
		}
		super.notifyDataSetChanged();
	}

	class ViewHolder {
		ImageView iv_face;
		TextView tv_title;
		TextView tv_level;
		TextView tv_delete;
	}

	class FriendFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// For a non-empty query, a member matches if username contains it case-sensitively, or
			// if pinyin contains it after both are lowercased in the default locale. With query
			// "LI", username "Lily" does not match, but pinyin "lili" contains "li", so the member
			// is kept.
			if (!TextUtils.isEmpty(constraint)) {
				Map<String, List<ZiMuZiDuan>> filterFriends = new TreeMap<String, List<ZiMuZiDuan>>();
				Locale locale = Locale.getDefault();
				for (Map.Entry<String, List<ZiMuZiDuan>> entry : friends
						.entrySet()) {
					List<ZiMuZiDuan> filterFriend = new ArrayList<ZiMuZiDuan>();
					for (ZiMuZiDuan friend : entry.getValue()) {
						boolean isMatchName = friend.username != null
								&& friend.username.contains(constraint);
						boolean isMatchSpell = friend.pinyin != null
								&& friend.pinyin
										.toLowerCase(locale)
										.contains(
												constraint.toString()
														.toLowerCase(locale));
						if (isMatchName || isMatchSpell) {
							filterFriend.add(friend);
						}
					}
					// Groups with no matching member are dropped, so count is the number of groups
					// left, not members.
					if (!filterFriend.isEmpty()) {
						filterFriends.put(entry.getKey(), filterFriend);
					}
				}
				results.count = filterFriends.size();
				results.values = filterFriends;
			} else {
				// An empty query hands back the source map itself rather than a copy, so data then
				// iterates in the friends map's own key order.
				results.count = friends.size();
				results.values = friends;
			}
			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			data = (Map<String, List<ZiMuZiDuan>>) results.values;
			if (data.isEmpty()) {
				// With no hits the list is invalidated, and data stays empty until a
				// notifyDataSetChanged call refills it from friends.
				notifyDataSetInvalidated();
			} else {
				// Goes through the override above, which leaves a non-empty result untouched.
				notifyDataSetChanged();
			}
		}
	}

	class OnDeleteClickListenerImpl implements View.OnClickListener {

		/**
		 * The group key the member was shown under, passed back as index.
		 */
		private String index;
		private ZiMuZiDuan item;
		private OnDeleteClickListener onDeleteClickListener;

		public OnDeleteClickListenerImpl(String index, ZiMuZiDuan item, OnDeleteClickListener onDeleteClickListener) {
			this.index = index;
			this.item = item;
			this.onDeleteClickListener = onDeleteClickListener;
		}

		@Override
		public void onClick(View v) {
			if (onDeleteClickListener != null) {
				onDeleteClickListener.onDeleteClick(v, index, item);
			}
		}

	}

	/**
	 * Implemented by whatever handles a tap on a member row's tv_delete view; it receives the
	 * tapped view, the member's group key and the member.
	 */
	public interface OnDeleteClickListener {
		void onDeleteClick(View v, String index, ZiMuZiDuan item);
	}
}

/*
 * Expandable list adapter that groups FriendInfo entries under String keys and searches them
 * through a Filter, with rows built from an element_friends layout. Its constructor only builds
 * image options; addFriend must be called before the list queries the adapter, since data stays
 * null until then. addFriend keeps the given map in friends and shows a sorted TreeMap copy of it
 * in data. FriendFilter builds a filtered TreeMap from friends that publishResults swaps into
 * data, and the overridden notifyDataSetChanged refills data from friends whenever data is empty.
 */
package com.dorvevan.dayi.modules.haoyou.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.haoyou.FriendInfo;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class HaoYouLieBiaoAdapter1 extends BaseExpandableListAdapter implements Filterable {
	/**
	 * Full source map as passed to addFriend; the filter reads only from this.
	 */
	private Map<String, List<FriendInfo>> friends;
	/**
	 * Displayed map; null until addFriend runs.
	 */
	private Map<String, List<FriendInfo>> data;
	private Context context;

	public HaoYouLieBiaoAdapter1(Context context) {

		this.context = context;
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).displayer(FadeRoundDisplayer.getDefaultInstance(context)).build();
	}

	public void addFriend(Map<String, List<FriendInfo>> data) {
		this.friends = data;
		// Copying into a TreeMap sorts the groups by key, and later edits to data leave the
		// caller's map untouched.
		this.data = new TreeMap<String, List<FriendInfo>>(data);
	}
	@Override
	public int getGroupCount() {

		// Unlike the placeholder version, an empty map yields no groups at all.
		return data.isEmpty() ? 0 : data.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		return data.isEmpty() ? 0 : data.get(getGroup(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition) {

		return data.isEmpty() ? new String() : ((String[]) data.keySet().toArray(new String[0]))[groupPosition];
	}

	@Override
	public FriendInfo getChild(int groupPosition, int childPosition) {
		// Returns null for an empty map, and getChildId returns 0 in that case instead of
		// dereferencing it.
		return data.isEmpty() ? null : data.get(getGroup(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return getGroup(groupPosition).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return data.isEmpty() ? 0 : getChild(groupPosition, childPosition).hashCode();
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = null;
		if (data.isEmpty()) {
			view = new Space(context);
		} else {
			if (convertView == null || !(convertView instanceof Space)) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_weibo_huati_group, parent, false);
			}
			((TextView) convertView).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			((TextView) convertView).setText(getGroup(groupPosition));

			view = convertView;
		}
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A local holder, so there is no shared holder field in this class.
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.element_friends, parent, false);
			holder = new ViewHolder();
			holder.iv_arrow = (ImageView) convertView.findViewById(R.id.arrow);
			holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		FriendInfo item = getChild(groupPosition, childPosition);
		((ViewGroup) holder.tv_count.getParent()).setVisibility(View.GONE);
		holder.iv_arrow.setVisibility(View.GONE);
		holder.tv_title.setText(item.username);
		// Avatar URL at Middle size is built from item.uid and loaded with this adapter's
		// fade-round options.
		ImageLoader.getInstance().displayImage(Global.Avatar_Url(context, String.valueOf(item.uid), Global.IconType.Middle), holder.iv_face,
				options);

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public Filter getFilter() {
		// Created lazily and reused, so every call returns the same filter.
		if (friendFilter == null)
			friendFilter = new FriendFilter();
		return friendFilter;
	}

	@Override
	public void notifyDataSetChanged() {
		// When a search leaves data empty, the next refresh restores a sorted copy of all friends.
		if (data.isEmpty())
			data = new TreeMap<String, List<FriendInfo>>(friends);
		super.notifyDataSetChanged();
	}

	class ViewHolder {
		ImageView iv_arrow, iv_face;
		TextView tv_count, tv_title;
	}

	private final DisplayImageOptions options;
	private FriendFilter friendFilter;

	class FriendFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// An empty or null constraint returns friends itself, in the caller's key order rather
			// than sorted.
			if (!TextUtils.isEmpty(constraint)) {
				Map<String, List<FriendInfo>> copyData = new TreeMap<String, List<FriendInfo>>();
				for (String groupKey : friends.keySet()) {
					List<FriendInfo> filterValues = new ArrayList<FriendInfo>();
					for (FriendInfo filter : friends.get(groupKey)) {
						// The username test is case-sensitive, while the pinyin test lowercases
						// both sides with the default locale.
						if (filter.username.contains(constraint)
								|| filter.pinyin.toLowerCase(Locale.getDefault()).contains(constraint.toString().toLowerCase(Locale.getDefault())))
							filterValues.add(filter);
					}
					// Groups without a match are dropped, so count below is the number of groups
					// left.
					if (!filterValues.isEmpty())
						copyData.put(groupKey, filterValues);
				}

				results.count = copyData.size();
				results.values = copyData;
			} else {
				results.count = friends.size();
				results.values = friends;
			}

			return results;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			data = (Map<String, List<FriendInfo>>) results.values;
			// An empty result calls notifyDataSetInvalidated, bypassing the override, so the empty
			// result stays in place instead of being refilled.
			if (data.isEmpty()) {
				notifyDataSetInvalidated();
			} else {
				notifyDataSetChanged();
			}

		}
	}
}

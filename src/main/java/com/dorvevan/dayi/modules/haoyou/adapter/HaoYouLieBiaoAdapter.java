/*
 * Expandable list adapter that shows FriendInfo entries grouped under String keys and supports
 * search through a Filter. friends holds the full map given to the constructor, and data is the
 * map currently shown; both begin as the same instance. FriendFilter builds a sorted, filtered
 * copy of friends and publishResults swaps it into data. When data is empty the adapter reports
 * one placeholder group drawn as an empty Space with no children, and the overridden
 * notifyDataSetChanged refills data from friends.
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
import com.dorvevan.dayi.modules.suishoupai.wode.Gender;
import com.dorvevan.dayi.modules.weibo.util.ImageHelper;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class HaoYouLieBiaoAdapter extends BaseExpandableListAdapter implements Filterable {
	/**
	 * Full, unfiltered source; filtering always reads from here, never from data.
	 */
	private Map<String, List<FriendInfo>> friends;
	/**
	 * Currently displayed map; replaced by filter results and by notifyDataSetChanged.
	 */
	private Map<String, List<FriendInfo>> data;
	private Context context;
	/**
	 * Shared holder field, overwritten on each getChildView call.
	 */
	private ViewHolder holder;

	public HaoYouLieBiaoAdapter(Context context, Map<String, List<FriendInfo>> data) {

		this.context = context;
		this.friends = data;
		this.data = data;
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).displayer(FadeRoundDisplayer.getDefaultInstance(context)).build();
	}

	@Override
	public int getGroupCount() {

		// an empty list still shows one placeholder group
		return data.isEmpty() ? 1 : data.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		// The placeholder group of an empty map has no children.
		return data.isEmpty() ? 0 : data.get(getGroup(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition) {

		// Group order is the map's key iteration order: sorted after filtering or refilling, since
		// those produce TreeMaps, otherwise whatever order the caller's map uses. The key array is
		// rebuilt on every call.
		return data.isEmpty() ? new String() : ((String[]) data.keySet().toArray(new String[0]))[groupPosition];
	}

	@Override
	public FriendInfo getChild(int groupPosition, int childPosition) {
		// No empty check; it is only reached for groups whose child count is above zero.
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = null;
		// A bare Space makes the placeholder group invisible.
		if (data.isEmpty()) {
			view = new Space(context);
		} else {
			// A recycled Space from the placeholder cannot be cast to TextView, so only a TextView
			// is reused; anything else is replaced by inflating the header layout, whose root is
			// cast to TextView.
			if (convertView == null || !(convertView instanceof TextView)) {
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
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pm, parent, false);
			holder = new ViewHolder();
			holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_face);
			holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
			holder.tv_level = (TextView) convertView.findViewById(R.id.tv_level);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		FriendInfo item = getChild(groupPosition, childPosition);

		ImageHelper.setShowImage(Global.Avatar_Url(context, String.valueOf(item.uid), Global.IconType.Middle), holder.iv_face);
		holder.tv_username.setText(item.username);
		Gender.insertGender2UI(holder.tv_username, item.gender);
		holder.tv_level.setText(item.level);
		// Loads the avatar with this adapter's fade-round options from the constructor.
		imageLoader.displayImage(Global.Avatar_Url(context,String.valueOf(item.uid), Global.IconType.Middle), holder.iv_face,options);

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
		// After a search with no matches, data is empty; the next refresh restores a sorted copy
		// of the full friends map. If friends is empty too, the placeholder remains.
		if (data.isEmpty())
			data = new TreeMap<String, List<FriendInfo>>(friends);
		super.notifyDataSetChanged();
	}

	class ViewHolder {
		ImageView iv_face;
		TextView tv_username;
		TextView tv_level;

	}

	private ImageLoader imageLoader;
	private final DisplayImageOptions options;
	private FriendFilter friendFilter;

	/**
	 * Filters run performFiltering off the UI thread and publishResults on it, so data is only
	 * swapped on the UI thread.
	 */
	class FriendFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// An empty or null constraint returns friends itself, not a copy.
			if (!TextUtils.isEmpty(constraint)) {
				Map<String, List<FriendInfo>> copyData = new TreeMap<String, List<FriendInfo>>();
				for (String groupKey : friends.keySet()) {
					List<FriendInfo> filterValues = new ArrayList<FriendInfo>();
					for (FriendInfo filter : friends.get(groupKey)) {
						// Username matching is case-sensitive, while pinyin is lowercased on both
						// sides with the default locale; for example the constraint "Zhang"
						// matches pinyin "zhangsan" because both become "zhang".
						if (filter.username.contains(constraint)
								|| filter.pinyin.toLowerCase(Locale.getDefault()).contains(constraint.toString().toLowerCase(Locale.getDefault())))
							filterValues.add(filter);
					}
					// Groups with no matching friend are left out, so no empty headers appear.
					if (!filterValues.isEmpty())
						copyData.put(groupKey, filterValues);
				}

				// count is the number of matching groups, not of matching friends.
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
			// With no matches, notifyDataSetInvalidated is used instead of the overridden
			// notifyDataSetChanged, so data stays empty and the placeholder group is shown rather
			// than the full list being restored.
			if (data.isEmpty()) {
				notifyDataSetInvalidated();
			} else {
				notifyDataSetChanged();
			}

		}
	}
}

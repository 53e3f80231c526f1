/*
 * Feeds the user's circles and topics to an ExpandableListView as two fixed groups taken from the
 * Type enum: position 0 holds circle entries and position 1 holds topic entries. The adapter holds
 * both lists by reference, so the owner refills them in place and then calls notifyDataSetChanged.
 * Group headers are plain TextViews built in code. Each child row is inflated from one of two
 * layouts and bound through a view holder kept in the view's tag, and circle icons are loaded
 * asynchronously by the shared ImageLoader.
 */
package com.dorvevan.dayi.modules.yiyouquan.wode.adapter;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.yiyouquan.WoDe_TopicList;
import com.dorvevan.dayi.bean.entity.yiyouquan.WoDe_YiYouQuanList;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class WoDeAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<WoDe_YiYouQuanList> yiYouQuanLists;
	private List<WoDe_TopicList> topicLists;
	private Object item;
	private DateFormat format;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public WoDeAdapter(Context context, List<WoDe_TopicList> topicLists,
			List<WoDe_YiYouQuanList> yiYouQuanLists) {
		super();
		this.context = context;
		this.topicLists = topicLists;
		this.yiYouQuanLists = yiYouQuanLists;
		// Uses the default locale's date and time format to render each topic's dateline.
		format = SimpleDateFormat.getDateTimeInstance();
		imageLoader = ImageLoader.getInstance();
		// Images are cached in memory and on disk. The target view is cleared before each load, so
		// a recycled row never shows the previous icon while the new one loads. Bitmaps are
		// decoded downsampled by a power of two.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(FadeRoundDisplayer.getDefaultInstance(context))
				.build();
	}

	@Override
	public int getGroupCount() {
		// Always two, one group per Type constant, even when both lists are empty.
		return Type.values().length;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int childrenCount = 0;
		switch (Type.getType(groupPosition)) {
		case YiYouQuan:
			childrenCount = yiYouQuanLists.size();
			break;
		case Topic:
			childrenCount = topicLists.size();
			break;
		}
		return childrenCount;
	}

	@Override
	public String getGroup(int groupPosition) {
		return Type.getType(groupPosition).name;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Object child = null;
		switch (Type.getType(groupPosition)) {
		case YiYouQuan:
			child = yiYouQuanLists.get(childPosition);
			break;
		case Topic:
			child = topicLists.get(childPosition);
			break;
		}
		return child;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are hashes of the group label and of the child object. Because hasStableIds returns
		// false, the list does not rely on them across data changes.
		return getGroup(groupPosition).hashCode();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return getChild(groupPosition, childPosition).hashCode();
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// Text size, 10-pixel padding and full-width layout params are set only when a header is
		// first created; a recycled header keeps them and only gets new text.
		if (convertView == null) {
			convertView = new TextView(context);
			((TextView) convertView).setTextSize(
					TypedValue.COMPLEX_UNIT_SP, 15.0F);
			convertView.setPadding(10, 10, 10, 10);
			((TextView) convertView).setGravity(Gravity.CENTER_VERTICAL);
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
		}
		((TextView) convertView).setText(getGroup(groupPosition));
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// item and the two holder fields are per-call scratch state shared by all rows. Each call
		// overwrites them, so they only ever hold the row bound last.
		item = getChild(groupPosition, childPosition);

		switch (Type.getType(groupPosition)) {
		case YiYouQuan:
			// Child rows of both groups share one recycled view type, so a recycled row may come
			// from the other group. The tag type check makes such a row be inflated afresh instead
			// of being miscast.
			if (convertView == null || !(convertView.getTag() instanceof QuanZiViewHolder)) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_fragment_wodequanzi, parent, false);
				quanZiViewHolder = new QuanZiViewHolder();
				quanZiViewHolder.iv_face = (ImageView) convertView
						.findViewById(R.id.iv_touxiang);
				quanZiViewHolder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_mingcheng);
				quanZiViewHolder.tv_quanzi = (TextView) convertView
						.findViewById(R.id.tv_huati);
				quanZiViewHolder.tv_content = (TextView) convertView
						.findViewById(R.id.tv_address);
				convertView.setTag(quanZiViewHolder);
			} else
				quanZiViewHolder = (QuanZiViewHolder) convertView.getTag();
			if (item instanceof WoDe_YiYouQuanList) {
				quanZiViewHolder.tv_title
						.setText(((WoDe_YiYouQuanList) item).title);
				// For example, groupnum 12 and topicnum 3 display as "成员：12 | 今日话题：3".
				quanZiViewHolder.tv_quanzi
						.setText("成员："
								+ ((WoDe_YiYouQuanList) item).groupnum
								+ " | "
								+ "今日话题：" + ((WoDe_YiYouQuanList) item).topicnum);
				// detail is parsed as HTML, so its markup shows as styled text rather than raw
				// tags.
				quanZiViewHolder.tv_content.setText(Html
						.fromHtml(((WoDe_YiYouQuanList) item).detail));
				imageLoader
						.displayImage(Global
								.ImageUrl_Raw(((WoDe_YiYouQuanList) item).icon),
								quanZiViewHolder.iv_face, options);
			}
			break;
		case Topic:
			if (convertView == null || !(convertView.getTag() instanceof HuaTiViewHolder)) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_fragment_wodetiezi, parent, false);
				huaTiViewHolder = new HuaTiViewHolder();
				huaTiViewHolder.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				huaTiViewHolder.tv_author = (TextView) convertView
						.findViewById(R.id.tv_author);
				huaTiViewHolder.tv_content = (TextView) convertView
						.findViewById(R.id.tv_details);
				convertView.setTag(huaTiViewHolder);
			} else
				huaTiViewHolder = (HuaTiViewHolder) convertView.getTag();
			if (item instanceof WoDe_TopicList) {
				huaTiViewHolder.tv_title
						.setText(((WoDe_TopicList) item).message);
				huaTiViewHolder.tv_author.setText("发布人："
						+ ((WoDe_TopicList) item).author);
				// dateline must be a decimal integer string, or Long.valueOf throws
				// NumberFormatException. The Long is formatted as milliseconds since the epoch, so
				// "0" shows the epoch instant in the device time zone, followed by " | " and
				// ratetimes.
				huaTiViewHolder.tv_content
						.setText(format.format(Long.valueOf(((WoDe_TopicList) item).dateline))
								+ " | " + ((WoDe_TopicList) item).ratetimes);
			}
			break;
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	enum Type {
		YiYouQuan(0, "我的圈子"), Topic(1, "我的帖子");
		public int position;
		public String name;

		private Type(int position, String name) {
			this.position = position;
			this.name = name;
		}

		/**
		 * Scans the constants linearly. A position with no matching constant returns null, and a
		 * switch on that result throws NullPointerException.
		 */
		public static Type getType(int position) {
			Type result = null;
			for (Type type : Type.values()) {
				if (type.position == position)
					result = type;
			}
			return result;
		}
	}

	private QuanZiViewHolder quanZiViewHolder;

	class QuanZiViewHolder {
		ImageView iv_face;
		TextView tv_title;
		TextView tv_quanzi;
		TextView tv_content;
	}

	private HuaTiViewHolder huaTiViewHolder;

	class HuaTiViewHolder {
		TextView tv_title;
		TextView tv_author;
		TextView tv_content;
	}

}

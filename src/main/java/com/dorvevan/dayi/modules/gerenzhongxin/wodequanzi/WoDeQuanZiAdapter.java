/*
 * Binds a list of WoDeQuanZiContent to rows, each showing an icon loaded through Universal Image
 * Loader, a name, a counts line, an optional description and a quit button. The list passed in is
 * stored, not copied, so the caller's later changes appear after notifyDataSetChanged. canQuit is
 * fixed at construction and decides whether the quit button is visible. Clicks on that button
 * reach the OnQuitClickListener given to setOnQuitClickListener, together with that row's item.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.wodequanzi;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.dorvevan.dayi.R;
import com.dorvevan.dayi.bean.entity.wode.WoDeQuanZiContent;
import com.dorvevan.dayi.network.Global;
import com.dorvevan.dayi.utils.FadeRoundDisplayer;

import java.util.List;

public class WoDeQuanZiAdapter extends BaseAdapter {

	/**
	 * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
	 */
	class ViewHolder {
		ImageView iv_face;
		TextView tv_title;
		TextView tv_content;
		TextView tv_description;
		Button bt_quit;
	}

	private Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayImageOptions;
	private List<WoDeQuanZiContent> data;
	private OnQuitClickListener onQuitClickListener;
	private boolean canQuit;

	public WoDeQuanZiAdapter(Context context, List<WoDeQuanZiContent> data, boolean canQuit) {
		super();
		this.context = context;
		this.data = data;
		this.imageLoader = ImageLoader.getInstance();
		// The view is reset before each load so a recycled row does not keep showing the previous
		// icon. Images are cached in memory and on disk and downsampled by powers of two. The same
		// avatar_white drawable is shown while loading, on failure and for an empty URI.
		displayImageOptions =	
				new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.displayer(FadeRoundDisplayer.getDefaultInstance(context))
				.showImageForEmptyUri(R.drawable.avatar_white)
				.showImageOnFail(R.drawable.avatar_white)
				.showImageOnLoading(R.drawable.avatar_white)			
				.cacheOnDisk(true)
				.build();
		this.canQuit = canQuit;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public WoDeQuanZiContent getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is derived from the item's hashCode, not from its position.
		return getItem(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WoDeQuanZiContent item = getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fragment_quanzi_with_quit, parent, false);
			holder = new ViewHolder();
			holder.iv_face = (ImageView) convertView.findViewById(R.id.iv_touxiang);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_neirong);
			holder.tv_description = (TextView) convertView.findViewById(R.id.tv_jieshao);
			holder.bt_quit = (Button) convertView.findViewById(R.id.bt_quit);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		imageLoader.displayImage(Global.ImageUrl_QuanZiIcon(item.icon), holder.iv_face, displayImageOptions);
		holder.tv_title.setText(item.groupname);
		// For example, groupnum 12 and topicnum 3 give "成员12 | 今日话题3".
		holder.tv_content.setText("成员" + item.groupnum + " | 今日话题" + item.topicnum);
		// A null or empty detail clears the text; otherwise the detail is shown after a label
		// prefix.
		holder.tv_description.setText(TextUtils.isEmpty(item.detail) ? null : "介绍：" + item.detail);
		// Visibility is set on every bind because the row may be a recycled one.
		holder.bt_quit.setVisibility(canQuit ? View.VISIBLE : View.GONE);
		// The listener is read at bind time, so one set later reaches only rows bound after it. A
		// new OnQuitClick is built per bind so the button refers to this row's item.
		if (onQuitClickListener != null) {
			holder.bt_quit.setOnClickListener(new OnQuitClick(onQuitClickListener, item));
		}
		return convertView;
	}

	public void setOnQuitClickListener(OnQuitClickListener onQuitClickListener) {
		this.onQuitClickListener = onQuitClickListener;
	}

	/**
	 * Keeps the listener and item captured at bind time and forwards both, with the clicked view,
	 * when the button is pressed.
	 */
	class OnQuitClick implements View.OnClickListener {

		private OnQuitClickListener onQuitClickListener;
		private WoDeQuanZiContent woDeQuanZiContent;

		public OnQuitClick(OnQuitClickListener onQuitClickListener, WoDeQuanZiContent woDeQuanZiContent) {
			this.onQuitClickListener = onQuitClickListener;
			this.woDeQuanZiContent = woDeQuanZiContent;
		}

		@Override
		public void onClick(View view) {
			if (onQuitClickListener != null) {
				onQuitClickListener.onQuitClick(woDeQuanZiContent, view);
			}
		}
	}

	/**
	 * Callback for a quit-button press; receives the row's item and the button view.
	 */
	interface OnQuitClickListener {
		void onQuitClick(WoDeQuanZiContent wodequanziContent, View view);
	}
}

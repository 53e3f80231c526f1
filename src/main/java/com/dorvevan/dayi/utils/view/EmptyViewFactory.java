/*
 * Static helpers that attach a placeholder to a list's parent and register it as the list's empty
 * view, so the list shows either its items or the placeholder depending on the adapter. The
 * placeholder can be centered text, a blank view, a spinner, or a spinner with text. Each helper
 * assumes the list's parent is a ViewGroup. addShowPB_Text returns its two inner views keyed
 * "pb_view" and "tv_view", and EmptyViewProxy.setViewShow reads those keys to hide the spinner and
 * show the text.
 */
package com.dorvevan.dayi.utils.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.dorvevan.dayi.R;

import java.util.HashMap;
import java.util.Map;

public class EmptyViewFactory {
	private EmptyViewFactory() {
	}

	public static TextView addTextView(AbsListView absListView,
			CharSequence text) {
		// The earlier empty view is removed first so repeated calls do not stack placeholders; -1,
		// -1 means MATCH_PARENT in both directions.
		removeAllEmptyView(absListView);
		TextView tv = new TextView(absListView.getContext());
		tv.setText(text);
		ViewGroup parent = (ViewGroup) absListView.getParent();
		parent.addView(tv, -1, -1);
		absListView.setEmptyView(tv);
		tv.setGravity(Gravity.CENTER);
		return tv;
	}

	public static TextView addTextView(
			PullToRefreshAdapterViewBase<AbsListView> absListView,
			CharSequence text) {
		removeAllEmptyView(absListView);
		TextView tv = new TextView(absListView.getContext());
		tv.setText(text);
		ViewGroup parent = (ViewGroup) absListView.getParent();
		parent.addView(tv, -1, -1);
		absListView.setEmptyView(tv);
		tv.setGravity(Gravity.CENTER);
		return tv;
	}

	public static void removeAllEmptyView(AbsListView absListView) {
		ViewGroup parent = (ViewGroup) absListView.getParent();
		parent.removeView(absListView.getEmptyView());
	}

	public static void removeAllEmptyView(
			PullToRefreshAdapterViewBase<AbsListView> absListView) {
		ViewGroup parent = (ViewGroup) absListView.getParent();
		// The empty view to remove is read from the wrapped refreshable list rather than from the
		// wrapper.
		parent.removeView(absListView.getRefreshableView().getEmptyView());
	}

	public static View addStubView(AbsListView absListView) {
		View view = new View(absListView.getContext());
		ViewGroup parent = (ViewGroup) absListView.getParent();
		parent.addView(view, -1, -1);
		absListView.setEmptyView(view);
		return view;
	}

	public static View addLoadPb(AbsListView absListView) {
		ProgressBar pb = new ProgressBar(absListView.getContext());
		ViewGroup parent = (ViewGroup) absListView.getParent();
		// -2 means WRAP_CONTENT, so the spinner keeps its natural size.
		parent.addView(pb, -2, -2);
		absListView.setEmptyView(pb);
		return pb;
	}

	public static Map<String, View> addShowPB_Text(AbsListView absListView,
			CharSequence text) {
		View view = LayoutInflater.from(absListView.getContext()).inflate(
				R.layout.item_show_view_in, absListView, false);
		ProgressBar pb_view = (ProgressBar) view.findViewById(R.id.pb_view);
		TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
		tv_content.setText(text);
		ViewGroup parent = (ViewGroup) absListView.getParent();
		parent.addView(view, -2, -2);
		absListView.setEmptyView(view);

		Map<String, View> map = new HashMap<String, View>();
		map.put("pb_view", pb_view);
		map.put("tv_view", tv_content);

		return map;
	}

	public static final class EmptyViewProxy {
		public static final void setViewShow(Map<String, View> viewMap) {
			viewMap.get("pb_view").setVisibility(View.GONE);
			viewMap.get("tv_view").setVisibility(View.VISIBLE);
		}
	}
}

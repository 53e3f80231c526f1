package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for the pull-to-refresh library (not served): a vertical container holding the
 * refreshable view, with the members the app calls. Refreshing is started by setRefreshing()
 * and ended by onRefreshComplete(); there is no pull gesture.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	private final T mRefreshableView;
	private OnRefreshListener<T> mOnRefreshListener;
	private boolean mRefreshing;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mRefreshableView = createRefreshableView(context, attrs);
		if (mRefreshableView.getId() == getId()) {
			mRefreshableView.setId(View.NO_ID);
		}
		addView(mRefreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** A view that the layout puts inside the pull-to-refresh view is the content of its refreshable scroll view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (child != mRefreshableView && mRefreshableView instanceof ScrollView) {
			((ScrollView) mRefreshableView).addView(child, params);
		} else {
			super.addView(child, index, params);
		}
	}

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	public final boolean isRefreshing() {
		return mRefreshing;
	}

	/** Starts a refresh as a pull would: the listener is told. */
	public final void setRefreshing() {
		mRefreshing = true;
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		}
	}

	public final void onRefreshComplete() {
		mRefreshing = false;
	}
}

package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/** Stand-in for the pull-to-refresh library (not served): a pull-to-refresh ExpandableListView. */
public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

	public PullToRefreshExpandableListView(Context context) {
		super(context);
	}

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
		// A plain ExpandableListView; the library builds its own subclass of ExpandableListView
		// instead.
		ExpandableListView view = new ExpandableListView(context, attrs);
		view.setId(android.R.id.list);
		return view;
	}
}

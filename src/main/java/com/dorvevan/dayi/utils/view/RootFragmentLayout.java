/*
 * Root layout for fragments that places a large, centered ProgressBar over a full-size content
 * container. The container has a fixed id, exposed by getFragmentContentViewId, so callers can use
 * it as the target id for placing a fragment. Views can also be added into it directly.
 */
package com.dorvevan.dayi.utils.view;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class RootFragmentLayout extends RelativeLayout {

	public RootFragmentLayout(Context context) {
		super(context);
		init(context);
	}

	ProgressBar progressBar;
	RelativeLayout content;

	private void init(Context context) {
		LayoutParams bParams = new LayoutParams(-1, -1);
		LayoutParams pParams = new LayoutParams(-2, -2);
		pParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		content = new RelativeLayout(context);
		// These ids are hard-coded, so another view with id 4 in the same hierarchy could be found
		// by id in place of this container.
		content.setId(4);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
		progressBar.setId(5);

		addView(content, bParams);
		// Added after the content so the spinner draws on top of it.
		addView(progressBar, pParams);

	}

	public int getFragmentContentViewId() {
		return content.getId();
	}

	public void showFragmentProgressBar(boolean off) {
		if (off) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}

	public void putFragmentContentView(View view) {
		LayoutParams bParams = new LayoutParams(-1, -1);
		content.addView(view, bParams);
	}

}

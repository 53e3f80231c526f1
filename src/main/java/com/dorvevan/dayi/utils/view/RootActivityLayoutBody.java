/*
 * Root layout that places a large, centered ProgressBar over a full-size content container.
 * Callers put their views into the container and toggle the spinner above them.
 */
package com.dorvevan.dayi.utils.view;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class RootActivityLayoutBody extends RelativeLayout {

	public RootActivityLayoutBody(Context context) {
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
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);

		// The progress bar is added after the content so it draws on top of it.
		addView(content, bParams);
		addView(progressBar, pParams);

	}

	public void showProgressBar(boolean off) {
		// true shows the spinner; false sets it to GONE so it takes no space.
		if (off) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}

	public void putContentView(View view) {
		LayoutParams bParams = new LayoutParams(-1, -1);
		content.addView(view, bParams);
	}

}

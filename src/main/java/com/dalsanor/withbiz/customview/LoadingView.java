/*
 * Passes the small progress-bar style as the default style attribute and turns on indeterminate
 * mode in the last constructor, which every other constructor reaches.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** The small spinning indicator of the list footers: an indeterminate ProgressBar. */
public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleSmall);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }
}

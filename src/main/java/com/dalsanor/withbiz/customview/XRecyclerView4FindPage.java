package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;

/** The discovery page's pull-to-refresh list: an XRecyclerView. */
public class XRecyclerView4FindPage extends XRecyclerView {

    public XRecyclerView4FindPage(Context context) {
        super(context);
    }

    public XRecyclerView4FindPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView4FindPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Refresh / load-more callbacks of this list (the same as XRecyclerView's). */
    public interface LoadingListener extends XRecyclerView.LoadingListener {
    }
}

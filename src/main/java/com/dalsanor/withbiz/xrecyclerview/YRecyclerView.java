/*
 * Lets a pull-down either run the base refresh or, when refresh-more is switched on and the
 * listener implements the extended LoadingListener, call onRefreshMore in its place. The flag also
 * keeps pulling possible where the base would not allow it. After its onRefreshMore work ends, the
 * caller closes the pull with refreshMoreComplete.
 */
package com.dalsanor.withbiz.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An XRecyclerView whose pull-down can load the items that come before the list (refresh-more)
 * in place of refreshing it.
 */
public class YRecyclerView extends XRecyclerView {

    public interface LoadingListener extends XRecyclerView.LoadingListener {
        void onRefreshMore();
    }

    private boolean refreshMoreEnabled;

    public YRecyclerView(Context context) {
        super(context);
    }

    public YRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean getRefreshMoreEnabled() {
        return refreshMoreEnabled;
    }

    public void setRefreshMoreEnabled(boolean enabled) {
        refreshMoreEnabled = enabled;
    }

    @Override
    protected boolean pullEnabled() {
        // True whenever the flag is set, even if the base alone would return false.
        return super.pullEnabled() || refreshMoreEnabled;
    }

    @Override
    protected void onPullReleased() {
        // If the flag is set but the listener only implements the base interface, the release
        // falls through to the base handling.
        if (refreshMoreEnabled && mLoadingListener instanceof LoadingListener) {
            ((LoadingListener) mLoadingListener).onRefreshMore();
        } else {
            super.onPullReleased();
        }
    }

    public void refreshMoreComplete() {
        mRefreshHeader.refreshComplete();
    }
}

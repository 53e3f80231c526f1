/*
 * Adapts the platform click listener to a shared callback, tagging each click with the integer
 * source id fixed at construction.
 */
package com.zaldenor.yigou.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        // The stored id goes with the view so that one Listener can tell many click sources apart.
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
}

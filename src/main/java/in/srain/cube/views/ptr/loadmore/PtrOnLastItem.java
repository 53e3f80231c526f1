/*
 * Tracks, on each scroll callback, whether the list has reached its last row, and calls the
 * last-item listener once scrolling comes to rest there. onScroll stores the result in a flag.
 * onScrollStateChanged reads that flag when the state becomes idle, so the decision uses the most
 * recent onScroll. Both callbacks are then passed on to an optional wrapped scroll listener.
 */
package in.srain.cube.views.ptr.loadmore;

import android.widget.AbsListView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Like {@link android.widget.AbsListView.OnScrollListener}, this class wraps a
 * {@link in.srain.cube.views.ptr.loadmore.PtrOnLastItemVisibleListener} and calls <code>onLastItemVisible()</code> when the last item is
 * visible.
 */
public class PtrOnLastItem implements AbsListView.OnScrollListener {
    private AbsListView.OnScrollListener mOnScrollListener;
    /**
     * Items per row, used to turn item positions into row positions; 1 for plain lists.
     */
    private int columnCount = 1;

    private PtrOnLastItemVisibleListener mOnLastItemVisibleListener;

    public PtrOnLastItem(PtrOnLastItemVisibleListener listener) {
        this(listener, 1);
    }
    
    public PtrOnLastItem(PtrOnLastItemVisibleListener listener, int columnCount) {
        this(listener, null, columnCount);
    }

    public PtrOnLastItem(PtrOnLastItemVisibleListener listener, AbsListView.OnScrollListener oriListener) {
        this(listener, oriListener, 1);
    }
    
    public PtrOnLastItem(PtrOnLastItemVisibleListener listener, AbsListView.OnScrollListener oriListener, int columnCount) {
        mOnScrollListener = oriListener;
        mOnLastItemVisibleListener = listener;
        this.columnCount = columnCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Fires only when the list settles to idle, and may fire again on every idle while the
            // end stays visible.
            if (mOnLastItemVisibleListener != null && mLastItemVisible) {
                mOnLastItemVisibleListener.onLastItemVisible();
            }
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private boolean mLastItemVisible;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnLastItemVisibleListener != null) {
            // Compares rows rather than items so that grids work. With 2 columns, first 6, visible
            // 4 and total 11, this gives 3 + 2 >= 6 - 1, so the flag is true. An empty list is
            // never treated as being at the end.
            mLastItemVisible = totalItemCount > 0 && resolveColumn(firstVisibleItem) + resolveColumn(visibleItemCount)
                    >= resolveColumn(totalItemCount) - 1;
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
    
    // Converts an item count into a row count, rounding up.
    private int resolveColumn(int item) {
        return BigDecimal.valueOf(item).divide(BigDecimal.valueOf(columnCount), 0, RoundingMode.UP).intValue();
    }
}

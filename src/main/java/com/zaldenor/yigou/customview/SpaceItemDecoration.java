/*
 * Sets item spacing for an XRecyclerView according to view type. Some types get no offsets, type
 * 31 items get two-column gutters, and all other types get a top gap plus equal left and right
 * margins.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.torvomex.utils.CommonAppUtils;

/**
 * 文件描述：
 * recyclerView Item间距设置
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;
    private int horizontalSpace;
    /**
     * A fixed 4.5dp, half of the 9dp gap between the two columns of type 31 items.
     */
    private int halfMiddleSpace;
    private int verticalSpace;

    /**
     * horizontalSpace becomes the top offset and verticalSpace the left and right offsets.
     */
    public SpaceItemDecoration(Context mContext, int horizontalSpace, int verticalSpace) {
        //设置每个Item的间隔
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.mContext = mContext;
        halfMiddleSpace = CommonAppUtils.dip2px(mContext, 4.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //特定类型的item不设置边距
        int type = ((XRecyclerView) parent).getTotalAdapter().getItemViewType(parent.getChildLayoutPosition(view));
        // The cast requires parent to be an XRecyclerView, and types are read from its total
        // adapter. Types 1, 2 and 50, and any type of 10000 or above, get zero offsets.
        if (type >= 10000 || type == 1 || type == 2 || type == 50) {
            return;
        }
        if (type == 31) {
            // Requires a GridLayoutManager. Span 0 gets the outer margin on its left and the half
            // gap on its right, and span 1 gets the mirror of that, so the column gap adds up to
            // 9dp; any other span index gets no offset.
            int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            if (spanIndex == 0) {
                outRect.left = verticalSpace;
                outRect.right = halfMiddleSpace;
            } else if (spanIndex == 1) {
                outRect.left = halfMiddleSpace;
                outRect.right = verticalSpace;
            }
        } else {
            //竖向间距
            outRect.top = horizontalSpace;
            //横向间距
            outRect.right = outRect.left = verticalSpace;
        }
    }

    /**
     * For example, 9 items in 3 spans: pos 6 gives 9-6-1=2 < 3, so true; pos 5 gives 3, so false.
     * Any layout manager that is not a grid returns false.
     */
    public boolean isLastRow(int pos, RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            //判断item是否能够整除的数量
            int spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
            //总数量和最后一位的position相减，判断剩下是否能够被整除，假设10个数4个分割，9-7 =2小于4证明是最后一排
            if (recyclerView.getAdapter().getItemCount() - pos - 1 < spanCount) {
                return true;
            }
        }
        return false;
    }
}

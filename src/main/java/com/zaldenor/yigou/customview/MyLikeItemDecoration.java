/*
 * Sets spacing for a feed where layout positions 0 and 1 get no offsets, and later items form two
 * columns. Positions 2 and 3 get verticalSpace above and below. Items after them get it only
 * below. Even positions get 16 dp on the left, and odd positions get 16 dp on the right.
 */
package com.zaldenor.yigou.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsanor.withbiz.countdownview.Utils;

public class MyLikeItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;

    public MyLikeItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildLayoutPosition(view) == 2 || parent.getChildLayoutPosition(view) == 3) {
            outRect.top = verticalSpace;

            outRect.bottom = verticalSpace;
        } else {
            outRect.top = 0;
            if (parent.getChildLayoutPosition(view) > 3) {
                outRect.bottom = verticalSpace;
            }
        }

        // 从第三项起按两列排布，左右两侧各留16dp
        if (parent.getChildLayoutPosition(view) > 1) {
            if ((parent.getChildLayoutPosition(view) - 2) % 2 == 0) {
                outRect.left = Utils.dp2px(view.getContext(), 16);
                // With horizontalSpace 20, each side gives 10, so the gap between the columns is
                // 20.
                outRect.right = horizontalSpace / 2;
            } else {
                outRect.left = horizontalSpace / 2;
                outRect.right = Utils.dp2px(view.getContext(), 16);
            }
        }
    }
}

/*
 * Draws thin horizontal dividers under RecyclerView rows and reserves space for them. An item
 * whose view type has an entry in the wrapper adapter's shared header table counts as a header and
 * gets no divider. Space is reserved only for view type 1001 when it has no header entry. Only the
 * vertical orientation draws or offsets anything; the horizontal value passes validation but has
 * no drawing path.
 */
package com.zaldenor.dyfindmodule.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldenor.dyfindmodule.R;
import com.zaldenor.dyfindmodule.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.torvomex.utils.CommonAppUtils;

/**
 * @describe : 自定义的分隔线
 */
public class DeviderDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0; //水平方向 --- 对应的 横线
    public static final int VERTICAL_LIST = 1; //垂直方向 --- 对应的 竖线

    private static final String TAG = "DifWidthDecoration";


    /**
     * Both drawables are loaded in the constructor. The narrow one is the divider that gets drawn,
     * and its intrinsic height sets the gap size.
     */
    private Drawable mDividerWidth, mDividerNarrow;

    private int mOrientation;
    private Context mContext;

    public DeviderDecoration(Context context, int orientation) {
        mContext = context;
        mOrientation = orientation;
        mDividerWidth = mContext.getResources().getDrawable(R.drawable.citylist_item_decoration_more_height);
        mDividerNarrow = mContext.getResources().getDrawable(R.drawable.citylist_item_decoration);
        //设置 布局方向
        setOrientation(orientation);
    }

    //设置条目的 偏移
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 获取到 RecyclerView 的 当前position 位置
        int position = parent.getChildAdapterPosition(view);
        // 获取到 Adapter 对象中 对应的布局类型
        int layoutRes = parent.getAdapter().getItemViewType(position);
        // Adds a bottom gap equal to the narrow divider's intrinsic height, leaving room for
        // onDraw below the item; every other case keeps zero offsets.
        if (mOrientation == VERTICAL_LIST && HeaderRecyclerAndFooterWrapperAdapter.Companion.getMHeaderDatas().get(layoutRes) == null && layoutRes == 1001) {
            //间隔
            outRect.set(0, 0, 0, mDividerNarrow.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            // 画横线, 就是往上下两边摆放即可
            drawHorizontalLine(c, parent, state);
        }
    }

    //绘制横线
    private void drawHorizontalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // The divider spans the list's inner width, inset further by a 20 dp margin on each side.
        // For example, a 1080 px wide list with no padding and a 40 px margin gets a divider from
        // x 40 to x 1040.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        int margin = CommonAppUtils.dip2px(mContext, 20);
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Looks up the view type for each visible child so header rows can be skipped.
            int position = parent.getChildAdapterPosition(child);//头部不绘制分隔线
            int layoutRes = parent.getAdapter().getItemViewType(position);
            if (HeaderRecyclerAndFooterWrapperAdapter.Companion.getMHeaderDatas().get(layoutRes) == null) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts just below the child's bottom edge plus its bottom margin, so it
                // sits in the offset gap, and it is as tall as the drawable's intrinsic height.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDividerNarrow.getIntrinsicHeight();
                mDividerNarrow.setBounds(left + margin, top, right - margin, bottom);
                mDividerNarrow.draw(c);
            }
        }


    }


    //设置横向 或者 纵向
    public void setOrientation(int orientation) {
        // Only 0 and 1 are accepted. The constructor calls this method, so an invalid orientation
        // makes construction fail with IllegalArgumentException.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }


}

/*
 * Fades and shrinks pager pages by their offset from the centered one, so the current page is full
 * size and opaque while its neighbours are dimmed and smaller.
 */
package com.zaldenor.yigou.rushAppointment;

import android.view.View;

public class GalleryTransformer implements RushViewPager.PageTransformer {
    private static final float MAX_SCALE = 0.9f;
    private static final float MAX_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            //当item在屏幕外的时候:保持固定的大小和透明度(因为viewpager会预加载)
            page.setAlpha(MAX_ALPHA);
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
        } else if (position <= 0) { // [-1,0] 左边的item
            //修改透明度：[-1,0]---->[0.5,1]
            page.setAlpha(MAX_ALPHA + (1 - MAX_ALPHA) * (1 + position));
            //缩放的大小:[-1,0]---->[0.9,1]
            float scale = Math.max(MAX_SCALE, 1 - Math.abs(position));
            // Alpha falls linearly, so position -0.5 gives 0.5 + 0.5 × 0.5 = 0.75. Scale already
            // reaches 0.9 at |position| 0.1, because max(0.9, 1 - 0.5) = 0.9, so only the range
            // from -0.1 to 0 scales smoothly.
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else { //  (0,1] 右边的item
            //修改透明度：[0,1]---->[1,0.5]
            page.setAlpha(MAX_ALPHA + (1 - MAX_ALPHA) * (1 - position));
            //缩放的大小:[0,1]---->[1,0.9]
            float scale = Math.max(MAX_SCALE, 1 - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }

    }


}

/*
 * Base for the list dividers. hasDivider makes one per-item decision, and both getItemOffsets and
 * onDraw use it, so the reserved space and the painted line always agree. Subclasses give the
 * orientation: offsets() reserves the space, and dividerBounds() says where to paint inside it.
 * The generic Builder lets chained setters return the subclass's own builder.
 */
package com.dalsanor.withbiz.customview.dividerdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared part of the two list dividers: a divider of the given size and colour after every item
 * (after the last one too only with showLastDivider), skipped where the VisibilityProvider says so.
 */
public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Divider thickness in pixels; it is both the reserved offset and the painted extent.
     */
    protected final int size;
    /**
     * Colour comes from the builder; the default colour 0 has alpha 0, so nothing is drawn.
     */
    protected final Paint paint = new Paint();
    private final boolean showLastDivider;
    private final VisibilityProvider visibilityProvider;

    protected DividerItemDecoration(Builder<?> builder) {
        size = builder.size;
        paint.setColor(builder.color);
        showLastDivider = builder.showLastDivider;
        visibilityProvider = builder.visibilityProvider;
    }

    /** Whether the item at position gets a divider after it. */
    protected boolean hasDivider(int position, RecyclerView parent) {
        // Views that are being removed or not yet bound report NO_POSITION and get no divider.
        if (position == RecyclerView.NO_POSITION) return false;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter the count is 0, so every position counts as last and gets no divider
        // unless showLastDivider is set.
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Example: with 5 items, position 4 is the last and gets no divider unless showLastDivider
        // is set.
        if (!showLastDivider && position >= count - 1) return false;
        return visibilityProvider == null || !visibilityProvider.shouldHideDivider(position, parent);
    }

    /** Where the divider after child goes. */
    protected abstract void dividerBounds(View child, RecyclerView parent, Rect out);

    protected abstract void offsets(Rect outRect);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items without a divider reserve no space.
        if (hasDivider(parent.getChildAdapterPosition(view), parent)) offsets(outRect);
        else outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A fully transparent paint would draw nothing, so the loop is skipped.
        if (paint.getAlpha() == 0) return;
        Rect bounds = new Rect();
        // Only attached children are visited, so dividers are drawn for the items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), parent)) continue;
            dividerBounds(child, parent, bounds);
            c.drawRect(bounds, paint);
        }
    }

    public interface VisibilityProvider {
        /** True hides the divider after the item at position. */
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    /**
     * The (T) this casts rely on each subclass naming itself as T, as both Builder subclasses here
     * do.
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        /**
         * Defaults to a 1 px divider.
         */
        private int size = 1;
        /**
         * Stays 0 (transparent) until color or colorResId is called.
         */
        private int color;
        private boolean showLastDivider;
        private VisibilityProvider visibilityProvider;

        protected Builder(Context context) {
            this.context = context;
        }

        /** Thickness in pixels. */
        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(int colorResId) {
            // Resolves the resource through the builder's context, so the colour follows that
            // context's theme.
            return color(ContextCompat.getColor(context, colorResId));
        }

        public T showLastDivider() {
            this.showLastDivider = true;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return (T) this;
        }
    }
}

/*
 * Concrete binding for the topic card layout, built from the views the data-binding library
 * collects from the inflated root. The constructor maps the five views with ids, plus the root,
 * into an array and passes them to the abstract parent. It then marks itself dirty and requests a
 * rebind. Dirty state lives in mDirtyFlags and is read and written under the instance lock.
 * executeBindings only clears it, since nothing else is bound.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dy_module_teamoments.R;

public class FeedTopicViewLayoutBindingImpl extends FeedTopicViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topic_layout, 1);
        sViewsWithIds.put(R.id.topic_bg, 2);
        sViewsWithIds.put(R.id.topic_title, 3);
        sViewsWithIds.put(R.id.feeds_num, 4);
        sViewsWithIds.put(R.id.topic_feeds_layout, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FeedTopicViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FeedTopicViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by index: slot 4 becomes feedsNum and slot 1 becomes topicLayout,
        // matching the table above. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit used. Setting it makes hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored: any id and value are ignored and true is returned.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the count passed up is 0), so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initial value is assigned after the super call returns, and invalidateAll then
     * replaces it at the end of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

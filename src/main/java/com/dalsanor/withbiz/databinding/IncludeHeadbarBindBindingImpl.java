/*
 * Implements the title bar data binding for a layout without variables or observable fields. The
 * static id table tells mapBindings which slot of a six-entry array each view goes into, and the
 * constructor passes the slots to the base class in its parameter order. The dirty flags go from
 * all bits set, to 0x1 after invalidateAll, to 0 in executeBindings, which updates no views.
 */
package com.dalsanor.withbiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsanor.withbiz.R;

public class IncludeHeadbarBindBindingImpl extends IncludeHeadbarBindBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to a slot from 1 to 5; slot 0 holds the root RelativeLayout, so
        // mapBindings is given a size of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar_iv_left, 1);
        sViewsWithIds.put(R.id.titlebar_tv_left, 2);
        sViewsWithIds.put(R.id.titlebar_tv, 3);
        sViewsWithIds.put(R.id.titlebar_iv_right, 4);
        sViewsWithIds.put(R.id.titlebar_tv_right, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout titleBarLayout;

    public IncludeHeadbarBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeHeadbarBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: 1 left image, 4 right image, 3 centre
        // text, 2 left text, 5 right text. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.titleBarLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root layout after mapping it; setRootTag then stores this binding
        // on the root.
        this.titleBarLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is guarded by this lock because invalidateAll, hasPendingBindings and
        // executeBindings can run on different threads.
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; with no variables there is nothing to push into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones before the constructor body runs, then lowered to 0x1 by invalidateAll at
     * the end of construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for activity_image_crop that fills the base class's view fields from an array
 * built by mapBindings. sViewsWithIds gives each view id a slot in that array, and the private
 * constructor casts each slot to its field type, reading slot 0 as the root LinearLayout. No
 * variables or observed fields are handled, so setVariable, onFieldChange and executeBindings do
 * no binding work. Only mDirtyFlags, guarded by synchronized blocks, tracks whether a rebind is
 * pending.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dy_module_teamoments.R;

public class ActivityImageCropBindingImpl extends ActivityImageCropBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 hold the views that have ids. mapBindings is told there are 9 slots, and
        // slot 0 is read below as the root layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 1);
        sViewsWithIds.put(R.id.titlebar_iv_left, 2);
        sViewsWithIds.put(R.id.titlebar_tv_left, 3);
        sViewsWithIds.put(R.id.tv_crop_ok, 4);
        sViewsWithIds.put(R.id.iv_crop, 5);
        sViewsWithIds.put(R.id.ll_thumlist, 6);
        sViewsWithIds.put(R.id.rv_thums, 7);
        sViewsWithIds.put(R.id.view_float_drag, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityImageCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityImageCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields and takes each view from its slot in sViewsWithIds; for
        // example, tv_crop_ok comes from slot 4 into tvCropOk.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a rebind is still pending. The lock pairs with the writes in
            // invalidateAll and executeBindings.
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
        // The local field count is 0, so no observable field can change and none is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is all the rebind does.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll, and
     * executeBindings later clears it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

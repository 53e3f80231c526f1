/*
 * Concrete binding for activity_tea_house_search. At construction it walks the view tree once,
 * puts the root and each listed view into a 17-slot array, and passes the slots to the parent
 * constructor as typed fields. The layout has no variables or expressions, so the rebind cycle
 * only moves a dirty flag. invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dyfindmodule.R;

public class ActivityTeaHouseSearchBindingImpl extends ActivityTeaHouseSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_search, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_search_delete_all, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.ns_container, 6);
        sViewsWithIds.put(R.id.cl_content_container, 7);
        sViewsWithIds.put(R.id.tv_search_history_label, 8);
        sViewsWithIds.put(R.id.cl_search_delete, 9);
        sViewsWithIds.put(R.id.tv_clear, 10);
        sViewsWithIds.put(R.id.iv_delete, 11);
        sViewsWithIds.put(R.id.fl_history, 12);
        sViewsWithIds.put(R.id.rv_fuzzy, 13);
        sViewsWithIds.put(R.id.rv_result, 14);
        sViewsWithIds.put(R.id.error_empty_layout, 15);
        sViewsWithIds.put(R.id.error_net_layout, 16);
    }

    public ActivityTeaHouseSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTeaHouseSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers above. For example, R.id.et_search is slot 3, so
        // bindings[3] becomes etSearch. The leading 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dalsanor.withbiz.customview.NetErrorReloadView) bindings[15]
            , (com.dalsanor.withbiz.customview.NetErrorReloadView) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (com.dalsanor.withbiz.customview.FlowLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.dalsanor.withbiz.xrecyclerview.XRecyclerView) bindings[13]
            , (com.dalsanor.withbiz.xrecyclerview.XRecyclerView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's tag. setRootTag then stores this binding on root so the library can
        // retrieve it from the view.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used. The lock keeps this write consistent with the reads and clears
            // in hasPendingBindings and executeBindings.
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
            // No variables exist, so the value is ignored and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is the whole pass, and hasPendingBindings
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

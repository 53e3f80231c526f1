/*
 * Concrete binding for activity_chadian_search. A static table gives each of 22 id-bearing views a
 * slot, the public constructor has the base class walk the inflated tree into a 23-slot array, and
 * the private constructor casts each slot into the matching superclass field. The layout binds no
 * variables or observable fields, so invalidateAll, requestRebind and executeBindings only set and
 * clear a dirty flag without touching any view. That flag is the single mutable field and is
 * accessed under the instance lock.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dyfindmodule.R;

public class ActivityChadianSearchBindingImpl extends ActivityChadianSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so ids occupy 1 through 22. A new view id needs an unused index, and the
     * array length passed to mapBindings must grow with it.
     */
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
        sViewsWithIds.put(R.id.tv_pre_label, 13);
        sViewsWithIds.put(R.id.rv_pre_search, 14);
        sViewsWithIds.put(R.id.tv_hot_label, 15);
        sViewsWithIds.put(R.id.rv_hot_search, 16);
        sViewsWithIds.put(R.id.rv_fuzzy, 17);
        sViewsWithIds.put(R.id.rv_result, 18);
        sViewsWithIds.put(R.id.sl_condition, 19);
        sViewsWithIds.put(R.id.view_condition, 20);
        sViewsWithIds.put(R.id.error_empty_layout, 21);
        sViewsWithIds.put(R.id.view_float, 22);
    }

    public ActivityChadianSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 id slots plus slot 0 for the root. Any index in sViewsWithIds must stay
        // below this length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityChadianSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot numbers. clContentContainer
        // comes first with bindings[7] because R.id.cl_content_container was put at 7, and clRoot
        // takes bindings[0], the root. The 0 is the observable field count.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dalsanor.withbiz.customview.NetErrorReloadView) bindings[21]
            , (android.widget.EditText) bindings[3]
            , (com.dalsanor.withbiz.customview.FlowLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (com.dalsanor.withbiz.xrecyclerview.XRecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.dalsanor.withbiz.xrecyclerview.XRecyclerView) bindings[18]
            , (com.lihang.ShadowLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.dalsanor.withbiz.customview.ConditionSelectView) bindings[20]
            , (android.view.View) bindings[22]
            );
        // The root here is also the named clRoot field, so its layout tag is cleared through that
        // field. setRootTag then stores this binding on root so later bind calls on it find this
        // instance.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero means a rebind is pending; 0x1 is the only bit set here, replacing the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that guards every write to the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id returns true without anything being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

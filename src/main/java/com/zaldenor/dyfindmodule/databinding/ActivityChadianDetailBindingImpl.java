/*
 * Implements the activity_chadian_detail binding for a layout with no variables. mapBindings fills
 * an 18-slot array from the root using sViewsWithIds, and the private constructor passes those
 * slots, cast to their view types, to the base class. Beyond the views, the only state is a long
 * dirty flag shared by invalidateAll, hasPendingBindings and executeBindings, each of which
 * touches it under synchronized(this). invalidateAll marks the flag and requests a rebind, and
 * executeBindings resets it.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

public class ActivityChadianDetailBindingImpl extends ActivityChadianDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_container, 1);
        sViewsWithIds.put(R.id.sl_top_container, 2);
        sViewsWithIds.put(R.id.ll_top_container, 3);
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_chadian_name, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.view_titlebar_line, 8);
        sViewsWithIds.put(R.id.cl_tab_container, 9);
        sViewsWithIds.put(R.id.tv_tab_detail, 10);
        sViewsWithIds.put(R.id.tv_tab_sumaary, 11);
        sViewsWithIds.put(R.id.tv_tab_offical, 12);
        sViewsWithIds.put(R.id.tv_tab_recommend, 13);
        sViewsWithIds.put(R.id.tv_tab_discuss, 14);
        sViewsWithIds.put(R.id.tab_line, 15);
        sViewsWithIds.put(R.id.publish_btn, 16);
        sViewsWithIds.put(R.id.netErrorReloadView, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChadianDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the 17 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityChadianDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class field order, so the slot numbers jump around; for
        // example, clTabContainer takes slot 9 and rvContainer takes slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.dalsanor.withbiz.customview.NetErrorReloadView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.dalsanor.withbiz.xrecyclerview.XRecyclerView) bindings[1]
            , (com.lihang.ShadowLayout) bindings[2]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            );
        // The root view in slot 0 must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaching this binding to the root lets later bind calls on that view reuse it.
        setRootTag(root);
        // Schedules the first executeBindings through requestRebind.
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
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id reports as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding step. hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll sets the flag to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

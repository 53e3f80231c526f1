/*
 * Binds the tea house rush screen layout through the data binding library. A static table maps 23
 * view ids to slots in an array that mapBindings fills from the inflated tree, and the private
 * constructor hands those slots, cast to their view types, to the superclass. The layout declares
 * no variables or observed fields, so the dirty flag only records whether a rebind is pending, and
 * executeBindings writes nothing to the views.
 */
package com.zaldenor.yigou.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldenor.yigou.R;

public class ActivityTeaHouseRushBindingImpl extends ActivityTeaHouseRushBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the bindings array, from 1 to 23; slot 0 is
        // read below as the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title_name, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.coordinator, 5);
        sViewsWithIds.put(R.id.abl, 6);
        sViewsWithIds.put(R.id.cl_root, 7);
        sViewsWithIds.put(R.id.tv_large_title, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.tv_house_count, 10);
        sViewsWithIds.put(R.id.sl_change_city, 11);
        sViewsWithIds.put(R.id.rvHouses, 12);
        sViewsWithIds.put(R.id.sl_bottom, 13);
        sViewsWithIds.put(R.id.sl_confirm, 14);
        sViewsWithIds.put(R.id.cl_error_root, 15);
        sViewsWithIds.put(R.id.tv_large_title2, 16);
        sViewsWithIds.put(R.id.view_dv, 17);
        sViewsWithIds.put(R.id.tv_location_desc, 18);
        sViewsWithIds.put(R.id.tv_change_city, 19);
        sViewsWithIds.put(R.id.sl_location_permission, 20);
        sViewsWithIds.put(R.id.tv_nolocation, 21);
        sViewsWithIds.put(R.id.tv_select_city, 22);
        sViewsWithIds.put(R.id.netErrorReloadView, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTeaHouseRushBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: one slot for the root plus the 23 mapped ids. An id that
        // mapBindings does not find leaves its slot null, and the casts in the next constructor
        // pass that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityTeaHouseRushBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange ignoring every
        // change. Each cast must line up with the superclass constructor parameter at that
        // position, so the slots appear in parameter order, not by number.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.dalsanor.withbiz.customview.NetErrorReloadView) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dalsanor.withbiz.xrecyclerview.XRecyclerView) bindings[12]
            , (com.lihang.ShadowLayout) bindings[13]
            , (com.lihang.ShadowLayout) bindings[11]
            , (com.lihang.ShadowLayout) bindings[14]
            , (com.lihang.ShadowLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any non-zero value counts as pending.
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
        // The layout has no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written, so hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

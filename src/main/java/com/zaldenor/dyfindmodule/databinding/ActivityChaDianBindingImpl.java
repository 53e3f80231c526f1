/*
 * Binds the activity_cha_dian layout, which declares no variables or expressions. Construction
 * maps each id-bearing view into a slot array, the private constructor hands those slots to the
 * base class fields, and the rest only tracks a dirty flag. mDirtyFlags is read and written under
 * a lock on this: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. setVariable and onFieldChange have nothing
 * to act on.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.google.android.material.appbar.AppBarLayout;
import com.zaldenor.dyfindmodule.R;

public class ActivityChaDianBindingImpl extends ActivityChaDianBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_head, 1);
        sViewsWithIds.put(R.id.titlebar_iv_left, 2);
        sViewsWithIds.put(R.id.titlebar_tv_left, 3);
        sViewsWithIds.put(R.id.titlebar_tv, 4);
        sViewsWithIds.put(R.id.titlebar_iv_right, 5);
        sViewsWithIds.put(R.id.titlebar_tv_right, 6);
        sViewsWithIds.put(R.id.coordinator, 7);
        sViewsWithIds.put(R.id.abl, 8);
        sViewsWithIds.put(R.id.cl_root, 9);
        sViewsWithIds.put(R.id.cl_search, 10);
        sViewsWithIds.put(R.id.iv_search, 11);
        sViewsWithIds.put(R.id.tv_constant_search, 12);
        sViewsWithIds.put(R.id.iv_select, 13);
        sViewsWithIds.put(R.id.tv_select_num, 14);
        sViewsWithIds.put(R.id.tv_year, 15);
        sViewsWithIds.put(R.id.tv_select, 16);
        sViewsWithIds.put(R.id.tv_hot, 17);
        sViewsWithIds.put(R.id.tab_line, 18);
        sViewsWithIds.put(R.id.view_divider, 19);
        sViewsWithIds.put(R.id.vp2, 20);
        sViewsWithIds.put(R.id.netErrorReloadView, 21);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChaDianBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: the 21 ids in sViewsWithIds plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityChaDianBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is bound. Slots are cast in field
        // order, not slot order; for example, abl comes from slot 8 and vp2 from slot 20.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.dalsanor.withbiz.customview.NetErrorReloadView) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[19]
            , (androidx.viewpager2.widget.ViewPager2) bindings[20]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's view tag. setRootTag then records this binding on the root, so a later
        // bind call on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit; with no variables there is only one bit to set.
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
            // Returns true for any variableId, as there are no variables to match against.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because no view values depend on variables and there is
            // nothing to write.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. This initializer runs after the super constructor returns, and the
     * constructor's invalidateAll then replaces the value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

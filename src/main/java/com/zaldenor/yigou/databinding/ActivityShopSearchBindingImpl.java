/*
 * Concrete binding for activity_shop_search, with no variables or observed fields. A static table
 * gives each view id an index. mapBindings walks the tree into a 15-slot array, and the private
 * constructor casts each slot into the matching parent-class field. Afterwards only a dirty flag
 * is tracked: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package com.zaldenor.yigou.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsanor.withbiz.customview.FlowLayout;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

/**
 * 搜索页面
 */
public class ActivityShopSearchBindingImpl extends ActivityShopSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending rebinds. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll narrows it to 0x1. Reads and writes happen under the instance lock.
     */
    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Each value is a slot in the array from mapBindings. Slot 0 holds the root, so ids use 1
        // through 14 and the array needs 15 entries.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.rv_result, 13);
        sViewsWithIds.put(R.id.error_net_layout, 14);
    }

    public ActivityShopSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityShopSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Argument order follows the parent constructor, not slot
        // order: for example, R.id.cl_search maps to 1 above, so bindings[1] becomes clSearch,
        // while clContentContainer comes first from slot 7.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[9]
            , (NetErrorReloadView) bindings[14]
            , (EditText) bindings[3]
            , (FlowLayout) bindings[12]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (NestedScrollView) bindings[6]
            , (XRecyclerView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        // Clears the root's tag before setRootTag stores this binding on the root, so the binding
        // can later be found from the view.
        this.clRoot.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for activity_city_service. mapBindings fills seven slots, the root plus six
 * ids, once in the constructor. The view model is stored without scheduling any work, and
 * executeBindings only clears the dirty bits. Those bits therefore serve only hasPendingBindings,
 * which reports true from construction until the first rebind runs.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dyfindmodule.BR;
import com.zaldenor.dyfindmodule.R;
import com.zaldenor.dyfindmodule.model.CityServiceModel;

/**
 * Concrete binding for activity_city_service. It binds no expressions, so its only work is locating the views once.
 */
public class ActivityCityServiceBindingImpl extends ActivityCityServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide the casts below: city_view_top is slot 3, yet it is the first view
        // argument to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_service_rv_data, 1);
        sViewsWithIds.put(R.id.netErrorReloadView, 2);
        sViewsWithIds.put(R.id.city_view_top, 3);
        sViewsWithIds.put(R.id.status_view, 4);
        sViewsWithIds.put(R.id.titlebar_iv_left, 5);
        sViewsWithIds.put(R.id.tv_toolbar_top_title, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCityServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCityServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.dalsanor.withbiz.xrecyclerview.XRecyclerView) bindings[1]
            , (com.dalsanor.withbiz.customview.NetErrorReloadView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag from the root now that the views are found; setRootTag stores
        // this binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; any nonzero value makes hasPendingBindings
                // return true until executeBindings clears it.
                mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((CityServiceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CityServiceModel ViewModel) {
        // Only stores the model: no dirty bit or rebind follows, because executeBindings reads
        // nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit set reads as pending; the constructor's invalidateAll replaces this with 0x2
     * before any rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the item_add_location binding by tracking changed inputs in a bit mask and applying
 * only the affected view updates on rebind. Replacing the bean, or a property change on it, sets
 * bits under a lock and requests a rebind. executeBindings later takes and clears the mask, reads
 * the bean, and sets texts and visibility. Bit 0x1 means the bean was replaced or all of its
 * fields changed, 0x2 means selected changed, and 0x4 means everything must be rebound.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dy_module_teamoments.BR;

public class ItemAddLocationBindingImpl extends ItemAddLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAddLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views into an array: index 0 is the root LinearLayout, then
        // ivPrimary at 1, tvAddress at 2, tvAddressDetail at 3 and ivSelect at 4, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAddLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, slot 0, which updateRegistration
        // and onFieldChange use for the bean.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were needed only to find the views, so they are cleared; setRootTag then links
        // this binding to the root view.
        this.ivPrimary.setTag(null);
        this.ivSelect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAddressDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed, so 0x4 alone is enough to refresh every
                // view.
                mDirtyFlags = 0x4L;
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
        // Returns false for any other variable id, so the caller can tell the variable was not
        // handled.
        if (BR.locationBean == variableId) {
            setLocationBean((com.dalsanor.withbiz.bean.SearchLocationBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLocationBean(@Nullable com.dalsanor.withbiz.bean.SearchLocationBean LocationBean) {
        updateRegistration(0, LocationBean);
        this.mLocationBean = LocationBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.locationBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLocationBean((com.dalsanor.withbiz.bean.SearchLocationBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationBean(com.dalsanor.withbiz.bean.SearchLocationBean LocationBean, int fieldId) {
        // BR._all marks the whole bean changed (0x1), and only the selected property gets its own
        // bit (0x2). Any other property id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes flagged while this runs
            // set fresh bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsanor.withbiz.bean.SearchLocationBean locationBean = mLocationBean;
        java.lang.String locationBeanAddress = null;
        java.lang.String locationBeanName = null;
        boolean locationBeanSelected = false;
        int locationBeanSelectedViewVISIBLEViewGONE = 0;
        int ivPrimaryAndroidxDatabindingViewDataBindingSafeUnboxLocationBeanShopflagEq1ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 covers a new bean and a full refresh; only then are name, address and shopflag
            // read again. A change to selected alone (0x2) skips this block.
            if ((dirtyFlags & 0x5L) != 0) {
                int locationBeanShopflag = 0;
                // A null bean leaves name and address null and shopflag 0, so ivPrimary ends up
                // GONE and both texts are set to null.
                if (locationBean != null) {
                    // read locationBean.address
                    locationBeanAddress = locationBean.getAddress();
                    // read locationBean.shopflag
                    locationBeanShopflag = locationBean.getShopflag();
                    // read locationBean.name
                    locationBeanName = locationBean.getName();
                }

                // read (safeUnbox(locationBean.shopflag) == 1)
                boolean locationBeanShopflagEq1 = (androidx.databinding.ViewDataBinding.safeUnbox(locationBeanShopflag) == 1);
                if((dirtyFlags & 0x5L) != 0) {
                    if(locationBeanShopflagEq1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read (safeUnbox(locationBean.shopflag) == 1) ? View.VISIBLE : View.GONE
                ivPrimaryAndroidxDatabindingViewDataBindingSafeUnboxLocationBeanShopflagEq1ViewVISIBLEViewGONE = (locationBeanShopflagEq1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
                // read locationBean.selected
                locationBeanSelected = locationBean != null ? locationBean.isSelected() : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (locationBeanSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read locationBean.selected ? View.VISIBLE : View.GONE
            locationBeanSelectedViewVISIBLEViewGONE = ((locationBeanSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs for masks containing 0x1 or 0x4. For example, a bean with shopflag 1 shows
        // ivPrimary and any other value hides it, while the two texts get the bean's name and
        // address.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivPrimary.setVisibility(ivPrimaryAndroidxDatabindingViewDataBindingSafeUnboxLocationBeanShopflagEq1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, locationBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressDetail, locationBeanAddress);
        }
        // Runs for every nonzero mask. After a change to selected alone (mask 0x2), this is the
        // only view update, and ivSelect is shown when isSelected is true.
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivSelect.setVisibility(locationBeanSelectedViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

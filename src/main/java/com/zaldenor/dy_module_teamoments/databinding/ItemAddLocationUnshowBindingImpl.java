/*
 * Keeps one item row in step with a SearchLocationBean. ivSelect is VISIBLE when the bean is
 * selected and GONE otherwise, and tvAddress shows the bean's name. Changes are recorded as bits
 * in mDirtyFlags: 0x1 for a replaced bean, 0x2 for a changed selected value and 0x4 for a full
 * invalidate. setLocationBean sets its bit and asks for a rebind, invalidateAll sets 0x4 and asks
 * for a rebind, and onFieldChange sets 0x1 or 0x2. executeBindings later takes and clears those
 * bits and updates only the views they touch.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsanor.withbiz.bean.SearchLocationBean;
import com.zaldenor.dy_module_teamoments.BR;

public class ItemAddLocationUnshowBindingImpl extends ItemAddLocationUnshowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ItemAddLocationUnshowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects three views from the tree: index 0 is the root RelativeLayout, 1 is tvAddress and 2
    // is ivSelect; no includes and no id-only views are declared.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemAddLocationUnshowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, slot 0, which is used for the bean.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    this.ivSelect.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAddress.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first pass fills both views even if no bean is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only locationBean is accepted; any other id returns false and leaves the binding unchanged.
    if (BR.locationBean == variableId) {
      setLocationBean((com.dalsanor.withbiz.bean.SearchLocationBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLocationBean(@Nullable SearchLocationBean LocationBean) {
    // Moves change observation from the old bean to this one before storing it, so that later
    // changes to selected arrive through onFieldChange.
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
  private boolean onChangeLocationBean(SearchLocationBean LocationBean, int fieldId) {
    // A change to the whole bean counts as a new bean (0x1), so both views refresh. A change to
    // any property other than selected is ignored and returns false, so no rebind follows.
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
      // Takes the flags and clears them under the lock, so that flags set while the views are
      // updated wait for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean LocationBeanSelected = false;
    int ivSelectAndroidViewVisibleGoneGoneInvisible = 0;
    java.lang.String LocationBeanName = null;
    com.dalsanor.withbiz.bean.SearchLocationBean locationBean = mLocationBean;

    // The 0x7 mask means that any change refreshes the icon; with a null bean, selected stays
    // false and the icon goes GONE.
    if ((dirtyFlags & 0x7L) != 0) {



                if (locationBean != null) {
                    // read locationBean.selected
                    LocationBeanSelected = locationBean.isSelected();
                }
        if((dirtyFlags & 0x7L) != 0) {
            if(LocationBeanSelected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read LocationBeanSelected ? android.view.View.VISIBLE : android.view.View.GONE
        ivSelectAndroidViewVisibleGoneGoneInvisible = ((LocationBeanSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // The 0x5 mask leaves out the selected bit: a change to selected alone, flags 0x2, gives 0x2 &
    // 0x5 = 0, so the name is not read again and tvAddress is left untouched.
    if ((dirtyFlags & 0x5L) != 0) {

            if (locationBean != null) {
                // read locationBean.name
                LocationBeanName = locationBean.getName();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.ivSelect.setVisibility(ivSelectAndroidViewVisibleGoneGoneInvisible);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.tvAddress, LocationBeanName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): locationBean
      flag 1 (0x2L): locationBean.selected
      flag 2 (0x4L): null
      flag 3 (0x8L): locationBean.selected ? View.VISIBLE : View.GONE
      flag 4 (0x10L): locationBean.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Gives typed access to the views and the one bindable variable of the item_add_location_unshow
 * layout: the ImageView ivSelect, the TextView tvAddress and a SearchLocationBean. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload
 * ends in ViewDataBinding.bind. Where the caller gives no component, the default component is
 * filled in. The subclass ItemAddLocationUnshowBindingImpl supplies the setter and pushes the
 * bean's values into the two views.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsanor.withbiz.bean.SearchLocationBean;
import com.zaldenor.dy_module_teamoments.R;

public abstract class ItemAddLocationUnshowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAddress;

  /**
   * Holds the current bean; only setLocationBean in the subclass writes it, and getLocationBean
   * returns it unchanged.
   */
  @Bindable
  protected SearchLocationBean mLocationBean;

  protected ItemAddLocationUnshowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvAddress = tvAddress;
  }

  public abstract void setLocationBean(@Nullable SearchLocationBean locationBean);

  @Nullable
  public SearchLocationBean getLocationBean() {
    return mLocationBean;
  }

  @NonNull
  public static ItemAddLocationUnshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddLocationUnshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddLocationUnshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the item_add_location_unshow layout id to the data-binding runtime, which inflates it
    // and returns the matching binding.
    return ViewDataBinding.<ItemAddLocationUnshowBinding>inflateInternal(inflater, R.layout.item_add_location_unshow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddLocationUnshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddLocationUnshowBinding>inflateInternal(inflater, R.layout.item_add_location_unshow, null, false, component);
  }

  public static ItemAddLocationUnshowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddLocationUnshowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_add_location_unshow, the layout
    // id passed here.
    return (ItemAddLocationUnshowBinding)bind(component, view, R.layout.item_add_location_unshow);
  }
}

/*
 * Declares the data-binding class for the item_add_location layout: four view fields plus a
 * bindable SearchLocationBean whose setter is left to the generated subclass. The static inflate
 * and bind methods route through ViewDataBinding, which picks the concrete binding registered for
 * the layout. The overloads without a component pass DataBindingUtil's default component.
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

public abstract class ItemAddLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPrimary;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetail;

  /**
   * Holds the current bean, null until set. It is written by the subclass's setLocationBean and
   * read both by getLocationBean and by the subclass's binding code.
   */
  @Bindable
  protected SearchLocationBean mLocationBean;

  protected ItemAddLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPrimary, ImageView ivSelect, TextView tvAddress, TextView tvAddressDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrimary = ivPrimary;
    this.ivSelect = ivSelect;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
  }

  /**
   * The implementation stores the bean, marks the binding dirty and requests a rebind; a null bean
   * is allowed.
   */
  public abstract void setLocationBean(@Nullable SearchLocationBean locationBean);

  @Nullable
  public SearchLocationBean getLocationBean() {
    return mLocationBean;
  }

  @NonNull
  public static ItemAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_add_location under the given root and component, and the
    // result is typed as this class.
    return ViewDataBinding.<ItemAddLocationBinding>inflateInternal(inflater, R.layout.item_add_location, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddLocationBinding>inflateInternal(inflater, R.layout.item_add_location, null, false, component);
  }

  public static ItemAddLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_add_location, since bind looks up the
    // binding class registered for that layout id.
    return (ItemAddLocationBinding)bind(component, view, R.layout.item_add_location);
  }
}

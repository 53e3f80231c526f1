/*
 * Declares the data-binding holder for the item_tea_house layout: eight view references plus one
 * bindable HousesBean held in mInfo. The class is abstract; setInfo is implemented by the concrete
 * binding that inflateInternal or bind creates for this layout id, and getInfo reads back whatever
 * was last set. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which do the real work.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dyfindmodule.R;
import com.zaldenor.dyfindmodule.api.bean.TeaCityBean;

public abstract class ItemTeaHouseBinding extends ViewDataBinding {
  @NonNull
  public final CardView addressLayout;

  @NonNull
  public final ConstraintLayout clLots1;

  @NonNull
  public final ConstraintLayout clTeaHouse2;

  @NonNull
  public final ImageView ivMyLotsIcon;

  @NonNull
  public final TextView tvLotsCodeDes;

  @NonNull
  public final TextView tvMyLotsLabel;

  @NonNull
  public final TextView tvTeaHouseTitle;

  @NonNull
  public final View viewBorder;

  /**
   * Stays null until setInfo is called; the concrete binding writes it and then schedules a
   * rebind.
   */
  @Bindable
  protected TeaCityBean.HousesBean mInfo;

  /**
   * The views arrive already resolved from the layout by the subclass; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ItemTeaHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addressLayout, ConstraintLayout clLots1, ConstraintLayout clTeaHouse2,
      ImageView ivMyLotsIcon, TextView tvLotsCodeDes, TextView tvMyLotsLabel,
      TextView tvTeaHouseTitle, View viewBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.clLots1 = clLots1;
    this.clTeaHouse2 = clTeaHouse2;
    this.ivMyLotsIcon = ivMyLotsIcon;
    this.tvLotsCodeDes = tvLotsCodeDes;
    this.tvMyLotsLabel = tvMyLotsLabel;
    this.tvTeaHouseTitle = tvTeaHouseTitle;
    this.viewBorder = viewBorder;
  }

  /**
   * Implementations store the bean and schedule the layout's expressions to be re-evaluated; a
   * null bean is allowed.
   */
  public abstract void setInfo(@Nullable TeaCityBean.HousesBean info);

  @Nullable
  public TeaCityBean.HousesBean getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemTeaHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTeaHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the inflate overloads this one is not marked NonNull; it goes through the
   * component-taking bind below.
   */
  public static ItemTeaHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTeaHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_tea_house and builds the binding registered for that layout
    // id, then casts it to this type.
    return (ItemTeaHouseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tea_house, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTeaHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTeaHouseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tea_house, null, false, component);
  }

  @Deprecated
  public static ItemTeaHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding machinery which generated class to build for the given view.
    return (ItemTeaHouseBinding)bind(component, view, R.layout.item_tea_house);
  }
}

/*
 * Exposes the fifteen child views of the item_tea_house_rush layout as public final fields on top
 * of ViewDataBinding. The class is abstract: a subclass hands the already resolved views to the
 * protected constructor and supplies the rebinding hooks. Each inflate or bind overload without a
 * component fetches DataBindingUtil's default component. It then forwards to the deprecated
 * overload that takes a component, which passes the layout id to ViewDataBinding's inflateInternal
 * or bind.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public abstract class ItemTeaHouseRushBinding extends ViewDataBinding {
  @NonNull
  public final CardView addressLayout;

  @NonNull
  public final CheckedTextView ckSelect;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llBottomContainerPinjian;

  @NonNull
  public final ShadowLayout slPinjianLevel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPinjianPrice;

  @NonNull
  public final TextView tvPinjianSelectCount;

  @NonNull
  public final TextView tvTotalPinjianCount;

  @NonNull
  public final TextView tvTotalSelectCount;

  @NonNull
  public final TextView tvTotalTeaCount;

  @NonNull
  public final View viewLine;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The views are
   * stored exactly as given, with no null checks in this constructor.
   */
  protected ItemTeaHouseRushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView addressLayout, CheckedTextView ckSelect, LinearLayout llBottomContainer,
      LinearLayout llBottomContainerPinjian, ShadowLayout slPinjianLevel, TextView tvAddress,
      TextView tvDistance, TextView tvLevel, TextView tvName, TextView tvPinjianPrice,
      TextView tvPinjianSelectCount, TextView tvTotalPinjianCount, TextView tvTotalSelectCount,
      TextView tvTotalTeaCount, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.ckSelect = ckSelect;
    this.llBottomContainer = llBottomContainer;
    this.llBottomContainerPinjian = llBottomContainerPinjian;
    this.slPinjianLevel = slPinjianLevel;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvPinjianPrice = tvPinjianPrice;
    this.tvPinjianSelectCount = tvPinjianSelectCount;
    this.tvTotalPinjianCount = tvTotalPinjianCount;
    this.tvTotalSelectCount = tvTotalSelectCount;
    this.tvTotalTeaCount = tvTotalTeaCount;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemTeaHouseRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component. root and attachToRoot are
    // forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeaHouseRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to item_tea_house_rush whatever component is passed, so the result
    // always belongs to that layout.
    return ViewDataBinding.<ItemTeaHouseRushBinding>inflateInternal(inflater, R.layout.item_tea_house_rush, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTeaHouseRushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeaHouseRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view is inflated on its own. The caller must add getRoot()
    // to a container.
    return ViewDataBinding.<ItemTeaHouseRushBinding>inflateInternal(inflater, R.layout.item_tea_house_rush, null, false, component);
  }

  public static ItemTeaHouseRushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeaHouseRushBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns its result as a ViewDataBinding, so it is narrowed to this type
    // by a cast.
    return (ItemTeaHouseRushBinding)bind(component, view, R.layout.item_tea_house_rush);
  }
}

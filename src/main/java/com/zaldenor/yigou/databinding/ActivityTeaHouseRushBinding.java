/*
 * Declares the typed view fields of the activity_tea_house_rush layout on top of the data binding
 * runtime's ViewDataBinding. The static bind and inflate methods go through the base class's bind
 * and inflateInternal with that layout ID, then cast the result to this type. The three overloads
 * without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so instances come from those
 * factory calls rather than from new.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public abstract class ActivityTeaHouseRushBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final ConstraintLayout clErrorRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final XRecyclerView rvHouses;

  @NonNull
  public final ShadowLayout slBottom;

  @NonNull
  public final ShadowLayout slChangeCity;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final ShadowLayout slLocationPermission;

  @NonNull
  public final TextView tvChangeCity;

  @NonNull
  public final TextView tvHouseCount;

  @NonNull
  public final TextView tvLargeTitle;

  @NonNull
  public final TextView tvLargeTitle2;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvNolocation;

  @NonNull
  public final TextView tvSelectCity;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDv;

  /**
   * Protected so only subclasses construct it; the first three arguments go to ViewDataBinding
   * unchanged and the rest are stored in the same-named final fields.
   */
  protected ActivityTeaHouseRushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abl, ConstraintLayout clErrorRoot, ConstraintLayout clRoot,
      CoordinatorLayout coordinator, ImageView ivBack, ImageView ivShare,
      NetErrorReloadView netErrorReloadView, RelativeLayout rlHead, XRecyclerView rvHouses,
      ShadowLayout slBottom, ShadowLayout slChangeCity, ShadowLayout slConfirm,
      ShadowLayout slLocationPermission, TextView tvChangeCity, TextView tvHouseCount,
      TextView tvLargeTitle, TextView tvLargeTitle2, TextView tvLocationDesc, TextView tvNolocation,
      TextView tvSelectCity, TextView tvTitleName, View viewDivider, View viewDv) {
    // Java requires this call to come first; the base class receives the binding component, root
    // view and local field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.clErrorRoot = clErrorRoot;
    this.clRoot = clRoot;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.netErrorReloadView = netErrorReloadView;
    this.rlHead = rlHead;
    this.rvHouses = rvHouses;
    this.slBottom = slBottom;
    this.slChangeCity = slChangeCity;
    this.slConfirm = slConfirm;
    this.slLocationPermission = slLocationPermission;
    this.tvChangeCity = tvChangeCity;
    this.tvHouseCount = tvHouseCount;
    this.tvLargeTitle = tvLargeTitle;
    this.tvLargeTitle2 = tvLargeTitle2;
    this.tvLocationDesc = tvLocationDesc;
    this.tvNolocation = tvNolocation;
    this.tvSelectCity = tvSelectCity;
    this.tvTitleName = tvTitleName;
    this.viewDivider = viewDivider;
    this.viewDv = viewDv;
  }

  public static ActivityTeaHouseRushBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component DataBindingUtil currently holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeaHouseRushBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates twice: this goes to the deprecated inflate(inflater, component), which inflates
    // with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeaHouseRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeaHouseRushBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind(Object, View, int) returns the base binding type, so the cast narrows
    // it; the activity_tea_house_rush ID is passed along with the view.
    return (ActivityTeaHouseRushBinding)bind(component, view, R.layout.activity_tea_house_rush);
  }

  @Deprecated
  @NonNull
  public static ActivityTeaHouseRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_tea_house_rush with the given root and attachToRoot and
    // returns the base type, hence the cast.
    return (ActivityTeaHouseRushBinding)inflateInternal(inflater, R.layout.activity_tea_house_rush, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTeaHouseRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false, so the inflated
    // view is not attached anywhere.
    return (ActivityTeaHouseRushBinding)inflateInternal(inflater, R.layout.activity_tea_house_rush, null, false, component);
  }
}

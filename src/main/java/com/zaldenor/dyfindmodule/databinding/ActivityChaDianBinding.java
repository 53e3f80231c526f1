/*
 * Holds typed references to the id-bearing views of the activity_cha_dian layout for data binding.
 * They are public final fields, set once by a protected constructor, so only a subclass builds an
 * instance. The static factories are the entry points. The inflate overloads without a component
 * look up DataBindingUtil's default component and forward to the deprecated overloads that take
 * one, which call ViewDataBinding.inflateInternal with R.layout.activity_cha_dian. bind follows
 * the same pattern for a view tree that already exists.
 */
package com.zaldenor.dyfindmodule.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.google.android.material.appbar.AppBarLayout;
import com.zaldenor.dyfindmodule.R;

public abstract class ActivityChaDianBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final View tabLine;

  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final ImageView titlebarIvRight;

  @NonNull
  public final TextView titlebarTv;

  @NonNull
  public final TextView titlebarTvLeft;

  @NonNull
  public final TextView titlebarTvRight;

  @NonNull
  public final TextView tvConstantSearch;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectNum;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Arguments are positional and stored in field order, so a subclass must pass each view in the
   * position of its field. _localFieldCount tells ViewDataBinding how many observable fields the
   * binding tracks.
   */
  protected ActivityChaDianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abl, ConstraintLayout clRoot, ConstraintLayout clSearch,
      CoordinatorLayout coordinator, ImageView ivSearch, ImageView ivSelect,
      NetErrorReloadView netErrorReloadView, RelativeLayout rlHead, View tabLine,
      ImageView titlebarIvLeft, ImageView titlebarIvRight, TextView titlebarTv,
      TextView titlebarTvLeft, TextView titlebarTvRight, TextView tvConstantSearch, TextView tvHot,
      TextView tvSelect, TextView tvSelectNum, TextView tvYear, View viewDivider, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.clRoot = clRoot;
    this.clSearch = clSearch;
    this.coordinator = coordinator;
    this.ivSearch = ivSearch;
    this.ivSelect = ivSelect;
    this.netErrorReloadView = netErrorReloadView;
    this.rlHead = rlHead;
    this.tabLine = tabLine;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
    this.titlebarTv = titlebarTv;
    this.titlebarTvLeft = titlebarTvLeft;
    this.titlebarTvRight = titlebarTvRight;
    this.tvConstantSearch = tvConstantSearch;
    this.tvHot = tvHot;
    this.tvSelect = tvSelect;
    this.tvSelectNum = tvSelectNum;
    this.tvYear = tvYear;
    this.viewDivider = viewDivider;
    this.vp2 = vp2;
  }

  @NonNull
  public static ActivityChaDianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so a caller with no custom DataBindingComponent passes
    // nothing extra. When attachToRoot is true, root must be the parent that receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChaDianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate chains end here or in the two-argument variant below, and the layout id fixed
    // here is what ties this binding to activity_cha_dian.
    return ViewDataBinding.<ActivityChaDianBinding>inflateInternal(inflater, R.layout.activity_cha_dian, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChaDianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChaDianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a window or view group itself.
    return ViewDataBinding.<ActivityChaDianBinding>inflateInternal(inflater, R.layout.activity_cha_dian, null, false, component);
  }

  public static ActivityChaDianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChaDianBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for an already inflated view of this layout through ViewDataBinding and
    // casts it to this type.
    return (ActivityChaDianBinding)bind(component, view, R.layout.activity_cha_dian);
  }
}

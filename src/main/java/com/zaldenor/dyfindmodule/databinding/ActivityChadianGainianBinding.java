/*
 * Gives callers typed access to the views of layout activity_chadian_gainian: an AppBarLayout, a
 * CoordinatorLayout, a ConstraintLayout with five text views, a ViewPager2, a NetErrorReloadView
 * and a ShadowLayout title bar with back and share images. Instances come only from the static
 * bind and inflate methods. These pass the layout id to the ViewDataBinding base class, which
 * builds the concrete subclass, and that subclass's constructor fills the final view fields. Each
 * field is set once and never reassigned, so a reference stays valid for the life of the binding.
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
import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

/**
 * Abstract, because the static factories return whatever subclass the base class builds for
 * activity_chadian_gainian, and each result is cast to this type.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityChadianGainianBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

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
  public final ShadowLayout slTitleLayout;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGainianName;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * The subclass must pass its views in exactly this parameter order. Several neighbours share a
   * type, such as the five TextViews, so a swap would still compile and bind the wrong view.
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks.
   */
  protected ActivityChadianGainianBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abl, ConstraintLayout clRoot, CoordinatorLayout coordinator, ImageView ivBack,
      ImageView ivShare, NetErrorReloadView netErrorReloadView, RelativeLayout rlHead,
      ShadowLayout slTitleLayout, View tabLine, TextView tvDescription, TextView tvGainianName,
      TextView tvHot, TextView tvTitleName, TextView tvYear, View viewDivider, ViewPager2 vp2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.clRoot = clRoot;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.netErrorReloadView = netErrorReloadView;
    this.rlHead = rlHead;
    this.slTitleLayout = slTitleLayout;
    this.tabLine = tabLine;
    this.tvDescription = tvDescription;
    this.tvGainianName = tvGainianName;
    this.tvHot = tvHot;
    this.tvTitleName = tvTitleName;
    this.tvYear = tvYear;
    this.viewDivider = viewDivider;
    this.vp2 = vp2;
  }

  /**
   * Binds an already inflated view with DataBindingUtil's default component, which is null unless
   * one was registered.
   */
  public static ActivityChadianGainianBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static ActivityChadianGainianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChadianGainianBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_chadian_gainian, since the base lookup
    // is keyed on that layout id.
    return (ActivityChadianGainianBinding)bind(component, view, R.layout.activity_chadian_gainian);
  }

  @Deprecated
  @NonNull
  public static ActivityChadianGainianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, so every view field is populated before this
    // returns.
    return (ActivityChadianGainianBinding)inflateInternal(inflater, R.layout.activity_chadian_gainian, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChadianGainianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChadianGainianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root unattached and without parent
    // layout params, for the caller to place.
    return (ActivityChadianGainianBinding)inflateInternal(inflater, R.layout.activity_chadian_gainian, null, false, component);
  }
}

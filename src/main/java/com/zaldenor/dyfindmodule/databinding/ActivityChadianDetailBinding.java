/*
 * Declares the data binding for the activity_chadian_detail layout, keeping one public final
 * reference per id-bearing view. The references are assigned once in a protected constructor that
 * only a subclass can call. Callers get an instance through the static factories. inflate without
 * a component supplies DataBindingUtil's default one and forwards to the deprecated component
 * overloads, which run ViewDataBinding.inflateInternal on R.layout.activity_chadian_detail. bind
 * wraps an existing view tree the same way.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.lihang.ShadowLayout;
import com.zaldenor.dyfindmodule.R;

public abstract class ActivityChadianDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTabContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final ImageView publishBtn;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final XRecyclerView rvContainer;

  @NonNull
  public final ShadowLayout slTopContainer;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tvChadianName;

  @NonNull
  public final TextView tvTabDetail;

  @NonNull
  public final TextView tvTabDiscuss;

  @NonNull
  public final TextView tvTabOffical;

  @NonNull
  public final TextView tvTabRecommend;

  @NonNull
  public final TextView tvTabSumaary;

  @NonNull
  public final View viewTitlebarLine;

  /**
   * Each view argument goes to the field at the same position. A subclass that swaps two arguments
   * of the same type, such as two of the TextViews, still compiles but binds the wrong views.
   */
  protected ActivityChadianDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTabContainer, ImageView ivBack, ImageView ivShare,
      LinearLayout llTopContainer, NetErrorReloadView netErrorReloadView, ImageView publishBtn,
      RelativeLayout rlTitle, XRecyclerView rvContainer, ShadowLayout slTopContainer, View tabLine,
      TextView tvChadianName, TextView tvTabDetail, TextView tvTabDiscuss, TextView tvTabOffical,
      TextView tvTabRecommend, TextView tvTabSumaary, View viewTitlebarLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTabContainer = clTabContainer;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llTopContainer = llTopContainer;
    this.netErrorReloadView = netErrorReloadView;
    this.publishBtn = publishBtn;
    this.rlTitle = rlTitle;
    this.rvContainer = rvContainer;
    this.slTopContainer = slTopContainer;
    this.tabLine = tabLine;
    this.tvChadianName = tvChadianName;
    this.tvTabDetail = tvTabDetail;
    this.tvTabDiscuss = tvTabDiscuss;
    this.tvTabOffical = tvTabOffical;
    this.tvTabRecommend = tvTabRecommend;
    this.tvTabSumaary = tvTabSumaary;
    this.viewTitlebarLine = viewTitlebarLine;
  }

  @NonNull
  public static ActivityChadianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. When attachToRoot is true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChadianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is the only link between this class and activity_chadian_detail, and both
    // inflate chains end at this call or the one below.
    return ViewDataBinding.<ActivityChadianDetailBinding>inflateInternal(inflater, R.layout.activity_chadian_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChadianDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChadianDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the result is detached and gets no layout params from a
    // parent, so the caller must add it where needed.
    return ViewDataBinding.<ActivityChadianDetailBinding>inflateInternal(inflater, R.layout.activity_chadian_detail, null, false, component);
  }

  public static ActivityChadianDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChadianDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding finds or creates for a view inflated from this
    // layout, cast to this type.
    return (ActivityChadianDetailBinding)bind(component, view, R.layout.activity_chadian_detail);
  }
}

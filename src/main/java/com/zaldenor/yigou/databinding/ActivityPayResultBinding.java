/*
 * Declares the data-binding class for the pay result layout. It extends ViewDataBinding and holds
 * nineteen view references plus two @Bindable layout variables: a ResultViewModel and a
 * PayResultActivity.ClickProxy. The setters for those variables are abstract, while the getters
 * here just return the stored fields. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_pay_result, and both bind overloads reach
 * ViewDataBinding.bind with that same id. DataBindingUtil.getDefaultComponent() is used whenever
 * no component is passed.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.activity.PayResultActivity;
import com.zaldenor.yigou.mvvm.viewmodel.ResultViewModel;

public abstract class ActivityPayResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPaySuccIcon;

  @NonNull
  public final LinearLayout llSaveTea;

  @NonNull
  public final View statusView;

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
  public final Toolbar tollbar;

  @NonNull
  public final TextView tvCheckOrder;

  @NonNull
  public final LinearLayout tvLuckyDrawLayout;

  @NonNull
  public final TextView tvPayRemainTime;

  @NonNull
  public final TextView tvPaySuccPrompt;

  @NonNull
  public final TextView tvRetrieveTeaTicket;

  @NonNull
  public final TextView tvRetrieveYc;

  @NonNull
  public final TextView tvSaveTea;

  @NonNull
  public final TextView tvSaveTeaPrompt;

  @NonNull
  public final TextView tvSaveTeaTimer;

  @NonNull
  public final TextView tvTimeout;

  @Bindable
  protected ResultViewModel mVm;

  /**
   * Nothing in this class writes it either, so getClick can return null before a click proxy has
   * been set.
   */
  @Bindable
  protected PayResultActivity.ClickProxy mClick;

  /**
   * No lookup or null check happens here, unlike the view-binding classes; the views arrive
   * already resolved. super receives the binding component, the root and the number of observable
   * local fields that ViewDataBinding tracks.
   */
  protected ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPaySuccIcon, LinearLayout llSaveTea, View statusView, ImageView titlebarIvLeft,
      ImageView titlebarIvRight, TextView titlebarTv, TextView titlebarTvLeft,
      TextView titlebarTvRight, Toolbar tollbar, TextView tvCheckOrder,
      LinearLayout tvLuckyDrawLayout, TextView tvPayRemainTime, TextView tvPaySuccPrompt,
      TextView tvRetrieveTeaTicket, TextView tvRetrieveYc, TextView tvSaveTea,
      TextView tvSaveTeaPrompt, TextView tvSaveTeaTimer, TextView tvTimeout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPaySuccIcon = ivPaySuccIcon;
    this.llSaveTea = llSaveTea;
    this.statusView = statusView;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
    this.titlebarTv = titlebarTv;
    this.titlebarTvLeft = titlebarTvLeft;
    this.titlebarTvRight = titlebarTvRight;
    this.tollbar = tollbar;
    this.tvCheckOrder = tvCheckOrder;
    this.tvLuckyDrawLayout = tvLuckyDrawLayout;
    this.tvPayRemainTime = tvPayRemainTime;
    this.tvPaySuccPrompt = tvPaySuccPrompt;
    this.tvRetrieveTeaTicket = tvRetrieveTeaTicket;
    this.tvRetrieveYc = tvRetrieveYc;
    this.tvSaveTea = tvSaveTea;
    this.tvSaveTeaPrompt = tvSaveTeaPrompt;
    this.tvSaveTeaTimer = tvSaveTeaTimer;
    this.tvTimeout = tvTimeout;
  }

  /**
   * Abstract, so storing the view model and refreshing the expressions that read it is left to the
   * implementing subclass.
   */
  public abstract void setVm(@Nullable ResultViewModel vm);

  @Nullable
  public ResultViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable PayResultActivity.ClickProxy click);

  @Nullable
  public PayResultActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component, the same fallback the bind overloads use.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed straight to the data-binding inflation, whereas the view-binding
    // classes always inflate detached and call addView themselves.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated view detached and without layout params from a
    // container.
    return ViewDataBinding.<ActivityPayResultBinding>inflateInternal(inflater, R.layout.activity_pay_result, null, false, component);
  }

  public static ActivityPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view, and the cast
    // narrows its ViewDataBinding result to this type.
    return (ActivityPayResultBinding)bind(component, view, R.layout.activity_pay_result);
  }
}

/*
 * Declares the data binding type for the health coin withdrawal success layout: six view fields
 * plus static factories that delegate to ViewDataBinding. The abstract class leaves the binding
 * logic to ActivityHealthCoinOutSuccessBindingImpl. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which take one explicitly.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.yigou.R;

public abstract class ActivityHealthCoinOutSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout newactivityClRegSuc;

  @NonNull
  public final ImageView newactivityIvSucIcon;

  @NonNull
  public final TextView tvHealthDes;

  @NonNull
  public final TextView tvHealthOutBalance;

  @NonNull
  public final TextView tvHealthOutOk;

  @NonNull
  public final TextView tvHealthOutSuccess;

  /**
   * Receives views already resolved by the subclass, while _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected ActivityHealthCoinOutSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout newactivityClRegSuc, ImageView newactivityIvSucIcon,
      TextView tvHealthDes, TextView tvHealthOutBalance, TextView tvHealthOutOk,
      TextView tvHealthOutSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newactivityClRegSuc = newactivityClRegSuc;
    this.newactivityIvSucIcon = newactivityIvSucIcon;
    this.tvHealthDes = tvHealthDes;
    this.tvHealthOutBalance = tvHealthOutBalance;
    this.tvHealthOutOk = tvHealthOutOk;
    this.tvHealthOutSuccess = tvHealthOutSuccess;
  }

  public static ActivityHealthCoinOutSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthCoinOutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthCoinOutSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so ViewDataBinding can pick the binding for it, and the cast assumes
    // the result is of this type.
    return (ActivityHealthCoinOutSuccessBinding)bind(component, view, R.layout.activity_health_coin_out_success);
  }

  @Deprecated
  @NonNull
  public static ActivityHealthCoinOutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityHealthCoinOutSuccessBinding)inflateInternal(inflater, R.layout.activity_health_coin_out_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthCoinOutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload, so the default component is applied in one
    // place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHealthCoinOutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, like the one-argument form but with a chosen
    // component.
    return (ActivityHealthCoinOutSuccessBinding)inflateInternal(inflater, R.layout.activity_health_coin_out_success, null, false, component);
  }
}

/*
 * Exposes the wheel picker dialog's cancel text, confirm text and wheel, and holds the click
 * handler variable that the subclass wires to the two texts. Callers create the binding with
 * inflate or bind and can set the handler at any time after that. A new handler reaches the views
 * only at the next rebind, not inside the setter.
 */
package com.zaldenor.dymodule.teateacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dymodule.teateacher.R;

/**
 * Binding for R.layout.dialog_pick_wheel_view: the wheel of options with its cancel and confirm buttons.
 */
public abstract class DialogPickWheelViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final com.bigkoo.pickerview.lib.WheelView wheelView;

  /**
   * Written only through setHandleClick and read through getHandleClick. Null is allowed and
   * leaves both texts without click listeners after the next pass.
   */
  @Bindable
  protected com.zaldenor.dymodule.teateacher.customview.PickWheelView.HandleClick mHandleClick;

  /**
   * Views arrive in the order cancel, confirm, wheel and are stored as given. Two of them share
   * the TextView type, so a swapped argument would compile unnoticed.
   */
  protected DialogPickWheelViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancel, android.widget.TextView tvConfirm, com.bigkoo.pickerview.lib.WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelView = wheelView;
  }

  /**
   * The implementation stores the handler, sets its dirty bit and requests a rebind, rather than
   * setting listeners at once.
   */
  public abstract void setHandleClick(@Nullable com.zaldenor.dymodule.teateacher.customview.PickWheelView.HandleClick handleClick);

  @Nullable
  public com.zaldenor.dymodule.teateacher.customview.PickWheelView.HandleClick getHandleClick() {
    return mHandleClick;
  }

  @NonNull
  public static DialogPickWheelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPickWheelViewBinding>inflateInternal(inflater, R.layout.dialog_pick_wheel_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPickWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPickWheelViewBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from dialog_pick_wheel_view.
    return (DialogPickWheelViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_pick_wheel_view);
  }
}

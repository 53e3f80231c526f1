/*
 * Wraps an inflated dialog_tea_coupon_exchange view tree in an object that holds its
 * ConstraintLayout root and five TextViews as typed fields. Both inflate overloads build the tree
 * and pass it to bind. bind looks up each child by id and constructs the binding only once all
 * five are found; otherwise it throws, naming the first id that failed.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class DialogTeaCouponExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final TextView dialogSubDesc;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private, so bind is the only path to an instance. Every field is assigned exactly once, from a
   * lookup that already passed its null check.
   */
  private DialogTeaCouponExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull TextView dialogDesc,
      @NonNull TextView dialogSubDesc, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.dialogDesc = dialogDesc;
    this.dialogSubDesc = dialogSubDesc;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeaCouponExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so parent only supplies layout params
   * and attaching is done by addView. parent must be non-null when attachToParent is true, or
   * addView throws.
   */
  @NonNull
  public static DialogTeaCouponExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tea_coupon_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeaCouponExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so after a break id still names the absent
    // view. For example, with cancel_btn and confirm_btn present but dialog_desc absent, the third
    // check breaks and the message ends in id/dialog_desc.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialog_sub_desc;
      TextView dialogSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubDesc == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new DialogTeaCouponExchangeBinding((ConstraintLayout) rootView, cancelBtn, confirmBtn,
          dialogDesc, dialogSubDesc, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

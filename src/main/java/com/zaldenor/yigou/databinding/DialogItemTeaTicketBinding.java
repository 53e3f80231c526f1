/*
 * Wraps R.layout.dialog_item_tea_ticket, whose CardView root must contain one TeaCouponView found
 * by bind; inflate creates the tree and delegates to bind.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.TeaCouponView;

public final class DialogItemTeaTicketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TeaCouponView teaCouponView;

  private DialogItemTeaTicketBinding(@NonNull CardView rootView,
      @NonNull TeaCouponView teaCouponView) {
    this.rootView = rootView;
    this.teaCouponView = teaCouponView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemTeaTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemTeaTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first; with attachToParent true the parent then receives the root through
    // addView and must not be null.
    View root = inflater.inflate(R.layout.dialog_item_tea_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemTeaTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup the labeled block has one failure exit: a missing tea_coupon_view
    // breaks out and its name goes into the exception.
    missingId: {
      id = R.id.tea_coupon_view;
      TeaCouponView teaCouponView = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponView == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new DialogItemTeaTicketBinding((CardView) rootView, teaCouponView);
    }
    // In that case the message ends in ":id/tea_coupon_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

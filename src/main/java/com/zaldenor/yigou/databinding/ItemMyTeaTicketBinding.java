/*
 * Holds the single custom coupon view of the item_my_tea_ticket item, which sits under a CardView
 * root. inflate builds the layout and calls bind. bind returns an instance when tea_coupon_view is
 * found and otherwise throws a NullPointerException naming that ID.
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

public final class ItemMyTeaTicketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TeaCouponView teaCouponView;

  private ItemMyTeaTicketBinding(@NonNull CardView rootView,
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
  public static ItemMyTeaTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTeaTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives matching LayoutParams and keeps the
    // CardView as the returned root; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_my_tea_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTeaTicketBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure always reports tea_coupon_view.
    missingId: {
      id = R.id.tea_coupon_view;
      TeaCouponView teaCouponView = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new ItemMyTeaTicketBinding((CardView) rootView, teaCouponView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_tea_coupon_view_layout layout: a CardView root wrapping one TeaCouponView. Both
 * inflate overloads route through bind. bind finds tea_coupon_view by id and builds the binding.
 * If that child is absent, it throws a NullPointerException carrying the id's resource name.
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

public final class ItemTeaCouponViewLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TeaCouponView teaCouponView;

  private ItemTeaCouponViewLayoutBinding(@NonNull CardView rootView,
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
  public static ItemTeaCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeaCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. When attachToParent is true the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tea_coupon_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeaCouponViewLayoutBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tea_coupon_view;
      TeaCouponView teaCouponView = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponView == null) {
        break missingId;
      }

      // The root is cast to CardView, so a view whose root is of any other class fails here with a
      // ClassCastException.
      return new ItemTeaCouponViewLayoutBinding((CardView) rootView, teaCouponView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a discount item layout whose root is a LinearLayout, with text views for
 * the price, tips and title. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, and then binds. bind checks the three children by id in order and
 * either returns a binding holding all of them or throws a NullPointerException naming the
 * resource of the first id it could not find.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemDiscountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountTips;

  @NonNull
  public final TextView discountTitle;

  private ItemDiscountViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountPrice,
      @NonNull TextView discountTips, @NonNull TextView discountTitle) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.discountPrice = discountPrice;
    this.discountTips = discountTips;
    this.discountTitle = discountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView; with the one-argument
    // inflate it is false, so no parent is touched.
    View root = inflater.inflate(R.layout.item_discount_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // The block label gives every failed lookup one shared exit, and id keeps the id that was
    // being searched when the break happened.
    missingId: {
      // discountLayout is the root itself rather than a child lookup, so it can't be missing and
      // has no null check. The binding's rootView and discountLayout fields therefore refer to the
      // same object.
      LinearLayout discountLayout = (LinearLayout) rootView;

      // Lookups run in the order price, tips, title, so if more than one view is missing, only the
      // first one in that order is reported.
      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_tips;
      TextView discountTips = ViewBindings.findChildViewById(rootView, id);
      if (discountTips == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      // The root is cast again here; both casts expect the layout's root to be a LinearLayout.
      return new ItemDiscountViewBinding((LinearLayout) rootView, discountLayout, discountPrice,
          discountTips, discountTitle);
    }
    // The full resource name goes into the message, e.g. "com.zaldenor.yigou:id/discount_tips".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

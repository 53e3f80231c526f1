/*
 * Holds the item_order_detail layout: a LinearLayout root and four TextView children found by ID.
 * inflate loads the layout, can attach it to a parent, and then passes it to bind. bind looks the
 * four children up in a fixed order and builds the holder only once all of them are present.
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

public final class ItemOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderSpecValue;

  @NonNull
  public final TextView orderTitle;

  private ItemOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView orderNum,
      @NonNull TextView orderPrice, @NonNull TextView orderSpecValue,
      @NonNull TextView orderTitle) {
    this.rootView = rootView;
    this.orderNum = orderNum;
    this.orderPrice = orderPrice;
    this.orderSpecValue = orderSpecValue;
    this.orderTitle = orderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root is inflated with no parent
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If true were passed here, inflate would return the parent instead of the layout root. bind
    // would then search and cast the wrong view, so attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Children are checked in the order num, price, specValue, title, and when several are missing
    // the first in that order is named. For example, if order_price and order_title are both
    // absent, id still holds R.id.order_price at the break, so the message names order_price.
    missingId: {
      id = R.id.order_num;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_specValue;
      TextView orderSpecValue = ViewBindings.findChildViewById(rootView, id);
      if (orderSpecValue == null) {
        break missingId;
      }

      id = R.id.order_title;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      return new ItemOrderDetailBinding((LinearLayout) rootView, orderNum, orderPrice,
          orderSpecValue, orderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

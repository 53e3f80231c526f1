/*
 * Wraps the order_list_goods_view_layout layout, whose root LinearLayout is the only view exposed.
 * bind does no child lookup: it checks the view for null and uses it both as the root and as
 * listOrderGoodsLayout.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldenor.yigou.R;

public final class OrderListGoodsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the one
   * view.
   */
  @NonNull
  public final LinearLayout listOrderGoodsLayout;

  private OrderListGoodsViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listOrderGoodsLayout) {
    this.rootView = rootView;
    this.listOrderGoodsLayout = listOrderGoodsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_goods_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListGoodsViewLayoutBinding bind(@NonNull View rootView) {
    // The check is explicit despite @NonNull, since the annotation alone does not stop a null
    // argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout listOrderGoodsLayout = (LinearLayout) rootView;

    return new OrderListGoodsViewLayoutBinding((LinearLayout) rootView, listOrderGoodsLayout);
  }
}

/*
 * Binds the item_order_list_layout layout, whose LinearLayout root holds three TextViews, an
 * OrderListBottomView, an OrderListGoodsView and a Space. Callers either use one of the inflate
 * overloads or pass an existing root to bind. Both paths end in bind, which finds all six children
 * before the private constructor runs, so a returned instance has every field set.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.OrderListBottomView;
import com.zaldenor.yigou.customview.OrderListGoodsView;

public final class ItemOrderListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderCreateTime;

  /**
   * This field is typed as the custom view class. bind assigns the found view to that type, so a
   * view with this ID but of another class would fail there with a ClassCastException.
   */
  @NonNull
  public final OrderListBottomView orderListBottomView;

  @NonNull
  public final OrderListGoodsView orderListGoodsView;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTotalPriceTv;

  @NonNull
  public final Space spaceView;

  private ItemOrderListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderCreateTime, @NonNull OrderListBottomView orderListBottomView,
      @NonNull OrderListGoodsView orderListGoodsView, @NonNull TextView orderStatusTv,
      @NonNull TextView orderTotalPriceTv, @NonNull Space spaceView) {
    this.rootView = rootView;
    this.orderCreateTime = orderCreateTime;
    this.orderListBottomView = orderListBottomView;
    this.orderListGoodsView = orderListGoodsView;
    this.orderStatusTv = orderStatusTv;
    this.orderTotalPriceTv = orderTotalPriceTv;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take its layout parameters
    // from the parent. inflate still returns the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.item_order_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The six IDs are tried in the order listed, and id is set again before each lookup so that
    // after a break it names the absent child. If only space_view is missing, the first five
    // lookups succeed and the exception names space_view.
    missingId: {
      id = R.id.order_create_time;
      TextView orderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateTime == null) {
        break missingId;
      }

      id = R.id.order_list_bottom_view;
      OrderListBottomView orderListBottomView = ViewBindings.findChildViewById(rootView, id);
      if (orderListBottomView == null) {
        break missingId;
      }

      id = R.id.order_list_goods_view;
      OrderListGoodsView orderListGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (orderListGoodsView == null) {
        break missingId;
      }

      id = R.id.order_status_tv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.order_total_price_tv;
      TextView orderTotalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPriceTv == null) {
        break missingId;
      }

      id = R.id.space_view;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so rootView must be the layout's own root, not one of
      // its children or a wrapper around it.
      return new ItemOrderListLayoutBinding((LinearLayout) rootView, orderCreateTime,
          orderListBottomView, orderListGoodsView, orderStatusTv, orderTotalPriceTv, spaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

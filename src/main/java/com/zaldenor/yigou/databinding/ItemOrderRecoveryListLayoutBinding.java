/*
 * Binds the item_order_recovery_list_layout layout: a LinearLayout root with TextViews for
 * delete_btn and recovery_btn, three more TextViews, an OrderListGoodsView and a Space. Its IDs
 * for create time, goods view, status, total price and space match those in
 * ItemOrderListLayoutBinding. In place of the bottom view it has the two extra TextViews. inflate
 * builds the view tree and bind checks all seven children before constructing, so a failure never
 * leaves a partly filled instance.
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
import com.zaldenor.yigou.customview.OrderListGoodsView;

public final class ItemOrderRecoveryListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView orderCreateTime;

  @NonNull
  public final OrderListGoodsView orderListGoodsView;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView orderTotalPriceTv;

  @NonNull
  public final TextView recoveryBtn;

  @NonNull
  public final Space spaceView;

  /**
   * The constructor is private, so every instance comes through bind, which has already checked
   * that none of the seven views is null.
   */
  private ItemOrderRecoveryListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deleteBtn, @NonNull TextView orderCreateTime,
      @NonNull OrderListGoodsView orderListGoodsView, @NonNull TextView orderStatusTv,
      @NonNull TextView orderTotalPriceTv, @NonNull TextView recoveryBtn,
      @NonNull Space spaceView) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.orderCreateTime = orderCreateTime;
    this.orderListGoodsView = orderListGoodsView;
    this.orderStatusTv = orderStatusTv;
    this.orderTotalPriceTv = orderTotalPriceTv;
    this.recoveryBtn = recoveryBtn;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderRecoveryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderRecoveryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_recovery_list_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation matters because inflate with attachment would return the parent,
      // which bind could not treat as this layout's LinearLayout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderRecoveryListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // delete_btn is checked first and space_view last. Because delete_btn comes before
    // order_create_time, delete_btn is the one reported if both are missing.
    missingId: {
      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.order_create_time;
      TextView orderCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (orderCreateTime == null) {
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

      id = R.id.recovery_btn;
      TextView recoveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (recoveryBtn == null) {
        break missingId;
      }

      id = R.id.space_view;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      return new ItemOrderRecoveryListLayoutBinding((LinearLayout) rootView, deleteBtn,
          orderCreateTime, orderListGoodsView, orderStatusTv, orderTotalPriceTv, recoveryBtn,
          spaceView);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so the message
    // carries the readable name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the after-sale list item layout: a LinearLayout root and ten children
 * covering the description and its shadow container, creation time, an order goods view, status,
 * refund amount, refund count views, refund type and a spacer. inflate produces the view tree and
 * hands it to bind; bind can also be called on an existing view from this layout. bind looks up
 * each child by id, stops at the first missing one and throws with its resource name. When every
 * lookup succeeds it returns a holder whose fields stay fixed.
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

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.OrderListGoodsView;

public final class ItemAfterSaleListLayoutBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afterSaleDes;

  @NonNull
  public final ShadowLayout afterSaleDesLayout;

  @NonNull
  public final TextView orderCreateTime;

  @NonNull
  public final OrderListGoodsView orderListGoodsView;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final TextView refundAmountPriceTv;

  @NonNull
  public final LinearLayout refundCurrencyCountLayout;

  @NonNull
  public final TextView refundCurrencyCountPriceTv;

  @NonNull
  public final TextView refundType;

  @NonNull
  public final Space spaceView;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private ItemAfterSaleListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afterSaleDes, @NonNull ShadowLayout afterSaleDesLayout,
      @NonNull TextView orderCreateTime, @NonNull OrderListGoodsView orderListGoodsView,
      @NonNull TextView orderStatusTv, @NonNull TextView refundAmountPriceTv,
      @NonNull LinearLayout refundCurrencyCountLayout,
      @NonNull TextView refundCurrencyCountPriceTv, @NonNull TextView refundType,
      @NonNull Space spaceView) {
    this.rootView = rootView;
    this.afterSaleDes = afterSaleDes;
    this.afterSaleDesLayout = afterSaleDesLayout;
    this.orderCreateTime = orderCreateTime;
    this.orderListGoodsView = orderListGoodsView;
    this.orderStatusTv = orderStatusTv;
    this.refundAmountPriceTv = refundAmountPriceTv;
    this.refundCurrencyCountLayout = refundCurrencyCountLayout;
    this.refundCurrencyCountPriceTv = refundCurrencyCountPriceTv;
    this.refundType = refundType;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfterSaleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSaleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root; the parent, when given, only shapes
    // its LayoutParams, and attachment happens in the next step.
    View root = inflater.inflate(R.layout.item_after_sale_list_layout, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails on addView, so a parent is
      // required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAfterSaleListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order fixes which id is reported when several are absent; if both order_status_tv
    // and space_view are missing, the exception names order_status_tv because it is checked first.
    missingId: {
      id = R.id.after_sale_des;
      TextView afterSaleDes = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleDes == null) {
        break missingId;
      }

      id = R.id.after_sale_des_layout;
      ShadowLayout afterSaleDesLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleDesLayout == null) {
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

      id = R.id.refund_amount_price_tv;
      TextView refundAmountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountPriceTv == null) {
        break missingId;
      }

      id = R.id.refund_currencyCount_layout;
      LinearLayout refundCurrencyCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundCurrencyCountLayout == null) {
        break missingId;
      }

      id = R.id.refund_currencyCount_price_tv;
      TextView refundCurrencyCountPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (refundCurrencyCountPriceTv == null) {
        break missingId;
      }

      id = R.id.refund_type;
      TextView refundType = ViewBindings.findChildViewById(rootView, id);
      if (refundType == null) {
        break missingId;
      }

      id = R.id.space_view;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a root of another type throws
      // ClassCastException at this point, after all ten lookups have succeeded.
      return new ItemAfterSaleListLayoutBinding((LinearLayout) rootView, afterSaleDes,
          afterSaleDesLayout, orderCreateTime, orderListGoodsView, orderStatusTv,
          refundAmountPriceTv, refundCurrencyCountLayout, refundCurrencyCountPriceTv, refundType,
          spaceView);
    }
    // The numeric id is resolved to its package:id/entry name so the exception message shows a
    // readable name, for example ending in id/refund_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

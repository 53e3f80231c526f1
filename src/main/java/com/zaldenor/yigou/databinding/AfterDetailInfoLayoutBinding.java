/*
 * Holds the nine child views of the after-sale detail info layout under its LinearLayout root.
 * These are text views for the sale number, type, apply time, refund price and returnYC; a copy
 * text button; a goods container; and the returnAmount_layout and returnYC_layout rows. Inflation
 * and binding form one path, from inflate to bind to the private constructor. bind returns only
 * once all nine ids resolve.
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

public final class AfterDetailInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afterSaleNo;

  @NonNull
  public final TextView afterSaleType;

  @NonNull
  public final TextView applyTime;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final LinearLayout goodsLayout;

  @NonNull
  public final TextView refundPrice;

  @NonNull
  public final LinearLayout returnAmountLayout;

  @NonNull
  public final TextView returnYC;

  @NonNull
  public final LinearLayout returnYCLayout;

  private AfterDetailInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afterSaleNo, @NonNull TextView afterSaleType, @NonNull TextView applyTime,
      @NonNull TextView btnCopy, @NonNull LinearLayout goodsLayout, @NonNull TextView refundPrice,
      @NonNull LinearLayout returnAmountLayout, @NonNull TextView returnYC,
      @NonNull LinearLayout returnYCLayout) {
    this.rootView = rootView;
    this.afterSaleNo = afterSaleNo;
    this.afterSaleType = afterSaleType;
    this.applyTime = applyTime;
    this.btnCopy = btnCopy;
    this.goodsLayout = goodsLayout;
    this.refundPrice = refundPrice;
    this.returnAmountLayout = returnAmountLayout;
    this.returnYC = returnYC;
    this.returnYCLayout = returnYCLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. With attach true,
    // the inflater would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.after_detail_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterDetailInfoLayoutBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // The lookups run in field order, so when several views are absent the error names the first
    // of them. For instance, if both apply_time and refund_price are missing, apply_time is
    // reported.
    missingId: {
      id = R.id.after_sale_no;
      TextView afterSaleNo = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleNo == null) {
        break missingId;
      }

      id = R.id.after_sale_type;
      TextView afterSaleType = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleType == null) {
        break missingId;
      }

      id = R.id.apply_time;
      TextView applyTime = ViewBindings.findChildViewById(rootView, id);
      if (applyTime == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.goods_layout;
      LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.refund_price;
      TextView refundPrice = ViewBindings.findChildViewById(rootView, id);
      if (refundPrice == null) {
        break missingId;
      }

      // The ids mix naming styles, as in returnAmount_layout and returnYC, and each must match the
      // layout's id exactly as written.
      id = R.id.returnAmount_layout;
      LinearLayout returnAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnAmountLayout == null) {
        break missingId;
      }

      id = R.id.returnYC;
      TextView returnYC = ViewBindings.findChildViewById(rootView, id);
      if (returnYC == null) {
        break missingId;
      }

      id = R.id.returnYC_layout;
      LinearLayout returnYCLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnYCLayout == null) {
        break missingId;
      }

      // Every argument is non-null here, since any null lookup would already have left the block.
      return new AfterDetailInfoLayoutBinding((LinearLayout) rootView, afterSaleNo, afterSaleType,
          applyTime, btnCopy, goodsLayout, refundPrice, returnAmountLayout, returnYC,
          returnYCLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than returned as a binding with null
    // fields, so the @NonNull fields can be relied on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_detail_info_layout layout to an object that exposes its twenty required
 * descendants as final fields under a LinearLayout root: an ImageView, five LinearLayouts,
 * thirteen TextViews and one plain View. Callers get an instance either by inflating the layout
 * through inflate or by wrapping an already inflated tree with bind, and both routes end in the
 * same ordered sequence of lookups. The object is all-or-nothing: it is built only after all
 * twenty views are found, and otherwise bind throws with the name of the first missing id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class OrderDetailInfoLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDiscountsIcon;

  @NonNull
  public final LinearLayout llInvoice;

  @NonNull
  public final LinearLayout llOnlyOrderinfo;

  @NonNull
  public final LinearLayout llPayWay;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout promotionLayout;

  @NonNull
  public final TextView promotionValue;

  @NonNull
  public final TextView tvAllGoodsPrice;

  @NonNull
  public final TextView tvApplyInvoice;

  @NonNull
  public final TextView tvDiscounts;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvLookInvoice;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumCopy;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvRemarks;

  /**
   * Typed as a plain View, so any view class placed under v_orderInfoLine satisfies the lookup;
   * only the presence of the id is checked.
   */
  @NonNull
  public final View vOrderInfoLine;

  private OrderDetailInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDiscountsIcon, @NonNull LinearLayout llInvoice,
      @NonNull LinearLayout llOnlyOrderinfo, @NonNull LinearLayout llPayWay,
      @NonNull LinearLayout llRemarks, @NonNull LinearLayout promotionLayout,
      @NonNull TextView promotionValue, @NonNull TextView tvAllGoodsPrice,
      @NonNull TextView tvApplyInvoice, @NonNull TextView tvDiscounts, @NonNull TextView tvFreight,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvLookInvoice,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderNumCopy, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPayWay, @NonNull TextView tvRemarks,
      @NonNull View vOrderInfoLine) {
    this.rootView = rootView;
    this.ivDiscountsIcon = ivDiscountsIcon;
    this.llInvoice = llInvoice;
    this.llOnlyOrderinfo = llOnlyOrderinfo;
    this.llPayWay = llPayWay;
    this.llRemarks = llRemarks;
    this.promotionLayout = promotionLayout;
    this.promotionValue = promotionValue;
    this.tvAllGoodsPrice = tvAllGoodsPrice;
    this.tvApplyInvoice = tvApplyInvoice;
    this.tvDiscounts = tvDiscounts;
    this.tvFreight = tvFreight;
    this.tvInvoiceType = tvInvoiceType;
    this.tvLookInvoice = tvLookInvoice;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumCopy = tvOrderNumCopy;
    this.tvOrderTime = tvOrderTime;
    this.tvPayMoney = tvPayMoney;
    this.tvPayWay = tvPayWay;
    this.tvRemarks = tvRemarks;
    this.vOrderInfoLine = vOrderInfoLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the returned root is
    // detached, and its layout params cannot be derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to build layout params; adding the view is deferred
    // to the check below so that bind always sees this layout's root.
    View root = inflater.inflate(R.layout.order_detail_info_layout, parent, false);
    // Requires a non-null parent when true; addView appends the view after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The chain below runs twenty checks in a fixed order, and the first one that finds no view
    // decides the error. If both tv_freight and tv_remarks were missing, the break at tv_freight
    // fires first, so only tv_freight is reported and tv_invoiceType onward is never searched.
    missingId: {
      id = R.id.iv_discountsIcon;
      ImageView ivDiscountsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountsIcon == null) {
        break missingId;
      }

      id = R.id.ll_invoice;
      LinearLayout llInvoice = ViewBindings.findChildViewById(rootView, id);
      if (llInvoice == null) {
        break missingId;
      }

      id = R.id.ll_only_orderinfo;
      LinearLayout llOnlyOrderinfo = ViewBindings.findChildViewById(rootView, id);
      if (llOnlyOrderinfo == null) {
        break missingId;
      }

      id = R.id.ll_payWay;
      LinearLayout llPayWay = ViewBindings.findChildViewById(rootView, id);
      if (llPayWay == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = ViewBindings.findChildViewById(rootView, id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.promotion_layout;
      LinearLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.promotion_value;
      TextView promotionValue = ViewBindings.findChildViewById(rootView, id);
      if (promotionValue == null) {
        break missingId;
      }

      // Each remaining check follows the same pattern. A new required view needs both a lookup
      // step in this chain and a matching constructor parameter, or the object cannot carry it.
      id = R.id.tv_allGoodsPrice;
      TextView tvAllGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_applyInvoice;
      TextView tvApplyInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyInvoice == null) {
        break missingId;
      }

      id = R.id.tv_discounts;
      TextView tvDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscounts == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_invoiceType;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_lookInvoice;
      TextView tvLookInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvLookInvoice == null) {
        break missingId;
      }

      id = R.id.tv_orderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_orderNumCopy;
      TextView tvOrderNumCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumCopy == null) {
        break missingId;
      }

      id = R.id.tv_orderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_payMoney;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_payWay;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.v_orderInfoLine;
      View vOrderInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (vOrderInfoLine == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; otherwise a
      // ClassCastException is thrown even though every child was found.
      return new OrderDetailInfoLayoutBinding((LinearLayout) rootView, ivDiscountsIcon, llInvoice,
          llOnlyOrderinfo, llPayWay, llRemarks, promotionLayout, promotionValue, tvAllGoodsPrice,
          tvApplyInvoice, tvDiscounts, tvFreight, tvInvoiceType, tvLookInvoice, tvOrderNum,
          tvOrderNumCopy, tvOrderTime, tvPayMoney, tvPayWay, tvRemarks, vOrderInfoLine);
    }
    // Only reached through a break, so id holds the value assigned just before the failed check.
    // getResourceName turns it into a full name such as package:id/tv_freight, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying that name instead of returning
    // null, so callers of bind and inflate never receive a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

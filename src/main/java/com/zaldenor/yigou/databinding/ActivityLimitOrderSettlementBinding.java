/*
 * Binds the limit-order settlement layout, whose LinearLayout root contains address, freight,
 * order list, total price and pay views. inflate creates the tree, and bind resolves fifteen
 * required descendants in a fixed order. A single missing view aborts the whole binding with a
 * NullPointerException naming it, so a layout variant that drops any of these views cannot be
 * bound. No state is kept beyond the final view references, and nothing here sets text or
 * listeners.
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

import com.dalsanor.withbiz.customview.CustomScrollView;
import com.zaldenor.yigou.R;

public final class ActivityLimitOrderSettlementBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed only through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeAddress;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressInfo;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llShowAddress;

  @NonNull
  public final LinearLayout orderList;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView personalMess;

  /**
   * Typed as CustomScrollView, so a view with id sv_content of another class fails with
   * ClassCastException in bind rather than at the null check.
   */
  @NonNull
  public final CustomScrollView svContent;

  @NonNull
  public final TextView totleprice;

  @NonNull
  public final TextView tvAddressContent;

  @NonNull
  public final TextView tvFreightContent;

  @NonNull
  public final TextView tvOrderSettlementAddr;

  @NonNull
  public final TextView tvOrderSettlementFreight;

  @NonNull
  public final TextView tvShowTotalPrice;

  /**
   * Private, so instances come only from bind after every view has been checked as non-null.
   */
  private ActivityLimitOrderSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeAddress, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddressInfo, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llShowAddress, @NonNull LinearLayout orderList, @NonNull TextView pay,
      @NonNull TextView personalMess, @NonNull CustomScrollView svContent,
      @NonNull TextView totleprice, @NonNull TextView tvAddressContent,
      @NonNull TextView tvFreightContent, @NonNull TextView tvOrderSettlementAddr,
      @NonNull TextView tvOrderSettlementFreight, @NonNull TextView tvShowTotalPrice) {
    this.rootView = rootView;
    this.changeAddress = changeAddress;
    this.llAddress = llAddress;
    this.llAddressInfo = llAddressInfo;
    this.llPay = llPay;
    this.llShowAddress = llShowAddress;
    this.orderList = orderList;
    this.pay = pay;
    this.personalMess = personalMess;
    this.svContent = svContent;
    this.totleprice = totleprice;
    this.tvAddressContent = tvAddressContent;
    this.tvFreightContent = tvFreightContent;
    this.tvOrderSettlementAddr = tvOrderSettlementAddr;
    this.tvOrderSettlementFreight = tvOrderSettlementFreight;
    this.tvShowTotalPrice = tvShowTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLimitOrderSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root gets no parent layout parameters and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLimitOrderSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call, and when attachToParent is true the root is added
    // afterwards, so bind always sees the layout's own top view.
    View root = inflater.inflate(R.layout.activity_limit_order_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLimitOrderSettlementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the id before looking it up, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.change_address;
      TextView changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_info;
      LinearLayout llAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddressInfo == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_show_address;
      LinearLayout llShowAddress = ViewBindings.findChildViewById(rootView, id);
      if (llShowAddress == null) {
        break missingId;
      }

      id = R.id.order_list;
      LinearLayout orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

      // pay is a TextView distinct from llPay; the two are looked up independently and both must
      // exist.
      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.personal_mess;
      TextView personalMess = ViewBindings.findChildViewById(rootView, id);
      if (personalMess == null) {
        break missingId;
      }

      id = R.id.sv_content;
      CustomScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.totleprice;
      TextView totleprice = ViewBindings.findChildViewById(rootView, id);
      if (totleprice == null) {
        break missingId;
      }

      // Lookups run in declaration order, so when several views are missing, only the first of
      // them in this sequence appears in the error.
      id = R.id.tv_address_content;
      TextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressContent == null) {
        break missingId;
      }

      id = R.id.tv_freight_content;
      TextView tvFreightContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightContent == null) {
        break missingId;
      }

      id = R.id.tv_order_settlement_addr;
      TextView tvOrderSettlementAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSettlementAddr == null) {
        break missingId;
      }

      id = R.id.tv_order_settlement_freight;
      TextView tvOrderSettlementFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSettlementFreight == null) {
        break missingId;
      }

      id = R.id.tv_show_total_price;
      TextView tvShowTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTotalPrice == null) {
        break missingId;
      }

      // rootView is cast, not searched, so a root that is not a LinearLayout gives
      // ClassCastException only here, after all fifteen lookups have passed.
      return new ActivityLimitOrderSettlementBinding((LinearLayout) rootView, changeAddress,
          llAddress, llAddressInfo, llPay, llShowAddress, orderList, pay, personalMess, svContent,
          totleprice, tvAddressContent, tvFreightContent, tvOrderSettlementAddr,
          tvOrderSettlementFreight, tvShowTotalPrice);
    }
    // For example, with tv_freight_content absent, eleven lookups succeed, the twelfth breaks out,
    // and the message reads Missing required view with ID: followed by that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_exchange_order_settlement resource to seventeen typed child views plus the
 * LinearLayout root. inflate turns the layout into a view tree and hands the root to bind; bind
 * looks each child up by id in a fixed order and, only when all are found, calls the private
 * constructor, which copies them into public final fields. A missing child stops the search at
 * that id and ends in an exception carrying the resource name, so a binding is never partly
 * filled.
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

/**
 * Instances come only from bind, as the constructor is private; the fields are final, so a binding
 * refers to one view tree for its whole life.
 */
public final class ActivityExchangeOrderSettlementBinding implements ViewBinding {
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
  public final TextView needInvoice;

  @NonNull
  public final LinearLayout orderList;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView personalMess;

  /**
   * Typed as CustomScrollView, so the view with id sv_content must be that class; the assignment
   * from findChildViewById's generic result casts it.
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
  public final TextView tvLeaveMessage;

  @NonNull
  public final TextView tvOrderSettlementAddr;

  @NonNull
  public final TextView tvOrderSettlementFreight;

  @NonNull
  public final TextView tvShowTotalPrice;

  /**
   * Takes views that bind has already checked for null; it does no checks of its own.
   */
  private ActivityExchangeOrderSettlementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeAddress, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddressInfo, @NonNull LinearLayout llPay,
      @NonNull LinearLayout llShowAddress, @NonNull TextView needInvoice,
      @NonNull LinearLayout orderList, @NonNull TextView pay, @NonNull TextView personalMess,
      @NonNull CustomScrollView svContent, @NonNull TextView totleprice,
      @NonNull TextView tvAddressContent, @NonNull TextView tvFreightContent,
      @NonNull TextView tvLeaveMessage, @NonNull TextView tvOrderSettlementAddr,
      @NonNull TextView tvOrderSettlementFreight, @NonNull TextView tvShowTotalPrice) {
    this.rootView = rootView;
    this.changeAddress = changeAddress;
    this.llAddress = llAddress;
    this.llAddressInfo = llAddressInfo;
    this.llPay = llPay;
    this.llShowAddress = llShowAddress;
    this.needInvoice = needInvoice;
    this.orderList = orderList;
    this.pay = pay;
    this.personalMess = personalMess;
    this.svContent = svContent;
    this.totleprice = totleprice;
    this.tvAddressContent = tvAddressContent;
    this.tvFreightContent = tvFreightContent;
    this.tvLeaveMessage = tvLeaveMessage;
    this.tvOrderSettlementAddr = tvOrderSettlementAddr;
    this.tvOrderSettlementFreight = tvOrderSettlementFreight;
    this.tvShowTotalPrice = tvShowTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the caller must place the returned
   * root itself.
   */
  @NonNull
  public static ActivityExchangeOrderSettlementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeOrderSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater only uses parent for layout parameters;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_exchange_order_settlement, parent, false);
    // Adding by hand keeps the returned view the inflated root rather than parent; with a true
    // flag parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached; its lookups search only below the root, not
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeOrderSettlementBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept in "id" for the error message.
    int id;
    // Each id is assigned before its lookup, so breaking out leaves the failing id in place: if
    // ll_pay is missing, change_address, ll_address and ll_address_info have already been found
    // and the later ids are never looked up.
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

      id = R.id.need_invoice;
      TextView needInvoice = ViewBindings.findChildViewById(rootView, id);
      if (needInvoice == null) {
        break missingId;
      }

      id = R.id.order_list;
      LinearLayout orderList = ViewBindings.findChildViewById(rootView, id);
      if (orderList == null) {
        break missingId;
      }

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

      // A view under sv_content that is not a CustomScrollView fails at this assignment with
      // ClassCastException, not with the missing-view exception.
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

      id = R.id.tv_leave_message;
      TextView tvLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveMessage == null) {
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

      // Reached only after all seventeen lookups return non-null; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityExchangeOrderSettlementBinding((LinearLayout) rootView, changeAddress,
          llAddress, llAddressInfo, llPay, llShowAddress, needInvoice, orderList, pay,
          personalMess, svContent, totleprice, tvAddressContent, tvFreightContent, tvLeaveMessage,
          tvOrderSettlementAddr, tvOrderSettlementFreight, tvShowTotalPrice);
    }
    // Runs only after a break; getResourceName turns the stored id into the resource's full name
    // for the message, and the throw is a plain NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

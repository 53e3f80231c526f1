/*
 * Gives typed, non-null access to the views of the activity_change_address_list layout, whose root
 * is a RelativeLayout. Both inflate overloads end in bind. bind resolves twelve required ids below
 * the root in a fixed order and calls the private constructor only after every one has resolved.
 * Otherwise it throws, naming the first missing id. The header view is wrapped in an
 * IncludeHeadbarBinding, so the tollbar field exposes a nested binding rather than a view.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.databinding.IncludeHeadbarBinding;

public final class ActivityChangeAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addBtn;

  @NonNull
  public final LinearLayout changeAddressList;

  @NonNull
  public final TextView changeAddressTitle;

  @NonNull
  public final LinearLayout llHeadLayout;

  @NonNull
  public final LinearLayout llNoAdd;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  /**
   * Typed as the AndroidX NestedScrollView, so the lookup of sv_addr_list in bind throws
   * ClassCastException if the layout puts a different view class under that id.
   */
  @NonNull
  public final NestedScrollView svAddrList;

  @NonNull
  public final IncludeHeadbarBinding tollbar;

  @NonNull
  public final TextView tvAddNewAddress;

  @NonNull
  public final TextView tvSubscribeHint;

  @NonNull
  public final TextView tvSubscribeTxt;

  @NonNull
  public final View vLine1;

  /**
   * Only bind calls this, so each field it sets has passed a null check.
   */
  private ActivityChangeAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addBtn, @NonNull LinearLayout changeAddressList,
      @NonNull TextView changeAddressTitle, @NonNull LinearLayout llHeadLayout,
      @NonNull LinearLayout llNoAdd, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull NestedScrollView svAddrList, @NonNull IncludeHeadbarBinding tollbar,
      @NonNull TextView tvAddNewAddress, @NonNull TextView tvSubscribeHint,
      @NonNull TextView tvSubscribeTxt, @NonNull View vLine1) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.changeAddressList = changeAddressList;
    this.changeAddressTitle = changeAddressTitle;
    this.llHeadLayout = llHeadLayout;
    this.llNoAdd = llNoAdd;
    this.netErrorReloadView = netErrorReloadView;
    this.svAddrList = svAddrList;
    this.tollbar = tollbar;
    this.tvAddNewAddress = tvAddNewAddress;
    this.tvSubscribeHint = tvSubscribeHint;
    this.tvSubscribeTxt = tvSubscribeTxt;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so no parent layout parameters and no
   * attachment.
   */
  @NonNull
  public static ActivityChangeAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than parent, which
    // is the view bind expects.
    View root = inflater.inflate(R.layout.activity_change_address_list, parent, false);
    // Setting attachToParent true with a null parent fails with NullPointerException at addView,
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if both ll_noAdd and v_line1 are absent, id holds
   * R.id.ll_noAdd when the block is left, so only that name appears in the message.
   */
  @NonNull
  public static ActivityChangeAddressListBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.add_btn;
      LinearLayout addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.change_address_list;
      LinearLayout changeAddressList = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressList == null) {
        break missingId;
      }

      id = R.id.change_address_title;
      TextView changeAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressTitle == null) {
        break missingId;
      }

      id = R.id.ll_headLayout;
      LinearLayout llHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLayout == null) {
        break missingId;
      }

      id = R.id.ll_noAdd;
      LinearLayout llNoAdd = ViewBindings.findChildViewById(rootView, id);
      if (llNoAdd == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.sv_addr_list;
      NestedScrollView svAddrList = ViewBindings.findChildViewById(rootView, id);
      if (svAddrList == null) {
        break missingId;
      }

      id = R.id.tollbar;
      View tollbar = ViewBindings.findChildViewById(rootView, id);
      if (tollbar == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, ahead of the last four lookups.
      IncludeHeadbarBinding binding_tollbar = IncludeHeadbarBinding.bind(tollbar);

      id = R.id.tv_add_new_address;
      TextView tvAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewAddress == null) {
        break missingId;
      }

      id = R.id.tv_subscribeHint;
      TextView tvSubscribeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeHint == null) {
        break missingId;
      }

      id = R.id.tv_subscribeTxt;
      TextView tvSubscribeTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeTxt == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast succeeds for a RelativeLayout root; a root of any other type throws
      // ClassCastException here.
      return new ActivityChangeAddressListBinding((RelativeLayout) rootView, addBtn,
          changeAddressList, changeAddressTitle, llHeadLayout, llNoAdd, netErrorReloadView,
          svAddrList, binding_tollbar, tvAddNewAddress, tvSubscribeHint, tvSubscribeTxt, vLine1);
    }
    // Converts the failing numeric id to its resource name for the message; an id these resources
    // do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

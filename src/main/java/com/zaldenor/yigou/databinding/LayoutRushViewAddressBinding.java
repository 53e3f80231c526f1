/*
 * Binds a layout resource rooted in a LinearLayout to typed references for its address buttons,
 * text views and containers, plus a nested binding for an included error layout. Both inflate
 * overloads hand the inflated root to bind. bind checks thirteen required ids in a fixed order and
 * builds the nested binding as soon as the include is found. It constructs this binding only when
 * every view is present, and it reports the first absent id by name in a NullPointerException.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class LayoutRushViewAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddAddress;

  @NonNull
  public final Button btnReSelect;

  @NonNull
  public final Button btnSubmitAddress;

  @NonNull
  public final ConstraintLayout clNameInfo;

  /**
   * Holds the binding of the included layout rather than its raw root view, so callers reach the
   * included children through this object.
   */
  @NonNull
  public final LayoutRushAppointmentNetErrBinding includeErr;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final RelativeLayout rlAddressLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefaultTxt;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View vDot;

  /**
   * Called only from bind once every reference is non-null; because the fields are final, a
   * binding keeps pointing at the views of the one root it was built from.
   */
  private LayoutRushViewAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddAddress, @NonNull Button btnReSelect, @NonNull Button btnSubmitAddress,
      @NonNull ConstraintLayout clNameInfo,
      @NonNull LayoutRushAppointmentNetErrBinding includeErr, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llNoAddress, @NonNull RelativeLayout rlAddressLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvDefaultTxt, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull View vDot) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnReSelect = btnReSelect;
    this.btnSubmitAddress = btnSubmitAddress;
    this.clNameInfo = clNameInfo;
    this.includeErr = includeErr;
    this.llContent = llContent;
    this.llNoAddress = llNoAddress;
    this.rlAddressLayout = rlAddressLayout;
    this.tvAddress = tvAddress;
    this.tvDefaultTxt = tvDefaultTxt;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRushViewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRushViewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind requires;
    // attaching, if asked for, happens afterwards. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_rush_view_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRushViewAddressBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_addAddress;
      // The generic lookup casts to Button on assignment, so a view of another class under this id
      // throws ClassCastException rather than being reported as missing.
      Button btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_reSelect;
      Button btnReSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnReSelect == null) {
        break missingId;
      }

      id = R.id.btn_submitAddress;
      Button btnSubmitAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitAddress == null) {
        break missingId;
      }

      id = R.id.cl_nameInfo;
      ConstraintLayout clNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (clNameInfo == null) {
        break missingId;
      }

      id = R.id.include_err;
      // The include's root is found as a plain View, and its absence is reported like any other
      // missing id.
      View includeErr = ViewBindings.findChildViewById(rootView, id);
      if (includeErr == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining ids are checked, so anything it throws
      // surfaces ahead of a missing ll_content or later view.
      LayoutRushAppointmentNetErrBinding binding_includeErr = LayoutRushAppointmentNetErrBinding.bind(includeErr);

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_noAddress;
      LinearLayout llNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.rl_addressLayout;
      RelativeLayout rlAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_defaultTxt;
      TextView tvDefaultTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTxt == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.v_dot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all thirteen checks have passed; a root
      // of another type throws ClassCastException at this point.
      return new LayoutRushViewAddressBinding((LinearLayout) rootView, btnAddAddress, btnReSelect,
          btnSubmitAddress, clNameInfo, binding_includeErr, llContent, llNoAddress,
          rlAddressLayout, tvAddress, tvDefaultTxt, tvName, tvPhone, vDot);
    }
    // id holds the first absent id in lookup order, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

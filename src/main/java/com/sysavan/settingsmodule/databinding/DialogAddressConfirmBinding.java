/*
 * Binds the dialog_address_confirm layout, whose root is a LinearLayout, to typed fields: seven
 * TextViews and two plain Views found by id beneath it. Both inflate overloads build the tree and
 * defer to bind. bind looks up each id in the order listed and either constructs the binding with
 * all of them or throws a NullPointerException naming the first absent id.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

@SuppressWarnings("unused")
public final class DialogAddressConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View vLineX;

  @NonNull
  public final View vLineY;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private DialogAddressConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView title, @NonNull TextView tvAddress,
      @NonNull TextView tvArea, @NonNull TextView tvConsignee, @NonNull TextView tvPhone,
      @NonNull View vLineX, @NonNull View vLineY) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.title = title;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvConsignee = tvConsignee;
    this.tvPhone = tvPhone;
    this.vLineX = vLineX;
    this.vLineY = vLineY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own LinearLayout rather than parent.
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_address_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a LinearLayout and must contain a view for each id below; otherwise a
   * ClassCastException or NullPointerException follows.
   */
  @NonNull
  public static DialogAddressConfirmBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out and its id is reported.
    int id;
    missingId: {
      // Lookups run in field order. If, say, tv_area is missing, cancel through tv_address have
      // been found, and id holds R.id.tv_area when the block is left.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_consignee;
      TextView tvConsignee = ViewBindings.findChildViewById(rootView, id);
      if (tvConsignee == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.v_lineX;
      View vLineX = ViewBindings.findChildViewById(rootView, id);
      if (vLineX == null) {
        break missingId;
      }

      id = R.id.v_lineY;
      View vLineY = ViewBindings.findChildViewById(rootView, id);
      if (vLineY == null) {
        break missingId;
      }

      // The cast is done only once all children are found, so a non-LinearLayout root is detected
      // after the id checks.
      return new DialogAddressConfirmBinding((LinearLayout) rootView, cancel, confirm, title,
          tvAddress, tvArea, tvConsignee, tvPhone, vLineX, vLineY);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_order_goods_details_callphonel layout: a LinearLayout root holding five
 * TextViews, namely title, phone description, phone text and the cancel and submit controls.
 * Callers get an instance from either inflate method or from bind on an existing tree. bind
 * resolves all five ids before building the object and throws on the first absent one, so no field
 * is ever null.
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

public final class DialogOrderGoodsDetailsCallphonelBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed through getRoot. It must be a LinearLayout, because bind
   * casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView customerPhoneDes;

  @NonNull
  public final TextView dialogTvCustomerPhone;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private DialogOrderGoodsDetailsCallphonelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView customerPhoneDes,
      @NonNull TextView dialogTvCustomerPhone, @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.customerPhoneDes = customerPhoneDes;
    this.dialogTvCustomerPhone = dialogTvCustomerPhone;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderGoodsDetailsCallphonelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderGoodsDetailsCallphonelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater returns the layout root, not the parent;
    // the attachToParent flag is honoured by the addView call below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_order_goods_details_callphonel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderGoodsDetailsCallphonelBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order: cancel, customerPhone_des, dialog_tv_customerPhone, submit,
    // title. If submit and title were both absent, the exception would cite submit.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.customerPhone_des;
      TextView customerPhoneDes = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneDes == null) {
        break missingId;
      }

      id = R.id.dialog_tv_customerPhone;
      TextView dialogTvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dialogTvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogOrderGoodsDetailsCallphonelBinding((LinearLayout) rootView, cancel,
          customerPhoneDes, dialogTvCustomerPhone, submit, title);
    }
    // The numeric id is turned into its full resource name so the message identifies the layout
    // entry, for example id/customerPhone_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

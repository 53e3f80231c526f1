/*
 * Binds the dialog_invoice_list_add layout to typed view references. inflate builds the view tree
 * and passes its root to bind, which looks up six required child views by ID and builds the holder
 * only when all of them are found. Every field is final and is set once in the constructor, so an
 * instance is a fixed snapshot of one inflated tree.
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

public final class DialogInvoiceListAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInvoiceE;

  @NonNull
  public final LinearLayout llInvoiceP;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInvoiceE;

  @NonNull
  public final TextView tvInvoiceP;

  @NonNull
  public final TextView tvTvInvoicePDes;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every lookup
   * has succeeded.
   */
  private DialogInvoiceListAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInvoiceE, @NonNull LinearLayout llInvoiceP,
      @NonNull TextView tvCancel, @NonNull TextView tvInvoiceE, @NonNull TextView tvInvoiceP,
      @NonNull TextView tvTvInvoicePDes) {
    this.rootView = rootView;
    this.llInvoiceE = llInvoiceE;
    this.llInvoiceP = llInvoiceP;
    this.tvCancel = tvCancel;
    this.tvInvoiceE = tvInvoiceE;
    this.tvInvoiceP = tvInvoiceP;
    this.tvTvInvoicePDes = tvTvInvoicePDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceListAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root, and attaching is done
    // separately below; a true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_invoice_list_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceListAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view; for example, with both LinearLayouts present but tv_cancel absent, id holds
    // R.id.tv_cancel when the block exits.
    missingId: {
      id = R.id.ll_invoice_E;
      LinearLayout llInvoiceE = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceE == null) {
        break missingId;
      }

      id = R.id.ll_invoice_P;
      LinearLayout llInvoiceP = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceP == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_invoice_E;
      TextView tvInvoiceE = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceE == null) {
        break missingId;
      }

      id = R.id.tv_invoice_P;
      TextView tvInvoiceP = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceP == null) {
        break missingId;
      }

      id = R.id.tv_tv_invoice_P_des;
      TextView tvTvInvoicePDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTvInvoicePDes == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogInvoiceListAddBinding((LinearLayout) rootView, llInvoiceE, llInvoiceP,
          tvCancel, tvInvoiceE, tvInvoiceP, tvTvInvoicePDes);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

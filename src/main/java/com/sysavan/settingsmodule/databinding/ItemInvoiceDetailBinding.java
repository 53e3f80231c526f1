/*
 * Wraps an inflated invoice detail row so callers get its two text views without repeated lookups.
 * Both inflate overloads end in bind, which searches the root's children by id, checking the title
 * before the value, and then either builds the holder or throws a NullPointerException naming the
 * first id not found.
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

/**
 * A view binding class for the layout '<code>item_invoice_detail</code>'.
 */
public final class ItemInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference to the field with the identifier '<code>tv_item_invoice_detail_title</code>' from
   * the root view.
   */
  @NonNull
  public final TextView tvItemInvoiceDetailTitle;

  /**
   * A reference to the field with the identifier '<code>tv_item_invoice_detail_value</code>' from
   * the root view.
   */
  @NonNull
  public final TextView tvItemInvoiceDetailValue;

  private ItemInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemInvoiceDetailTitle, @NonNull TextView tvItemInvoiceDetailValue) {
    this.rootView = rootView;
    this.tvItemInvoiceDetailTitle = tvItemInvoiceDetailTitle;
    this.tvItemInvoiceDetailValue = tvItemInvoiceDetailValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build layout parameters from that
    // parent; attaching is then done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the identifier that failed; for example, a missing value view leaves id at
    // tv_item_invoice_detail_value.
    missingId: {
      id = R.id.tv_item_invoice_detail_title;
      TextView tvItemInvoiceDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInvoiceDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_invoice_detail_value;
      TextView tvItemInvoiceDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInvoiceDetailValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new ItemInvoiceDetailBinding((LinearLayout) rootView, tvItemInvoiceDetailTitle,
          tvItemInvoiceDetailValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

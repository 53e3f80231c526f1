/*
 * Binds the invoice_detail_layout layout to three required views, a LinearLayout, a TextView and a
 * RecyclerView, under a LinearLayout root. inflate builds the tree and bind resolves each ID in
 * order, so getRoot and the public fields always refer to one fully resolved tree.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

public final class InvoiceDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout electShibiemaLayout;

  @NonNull
  public final TextView invoiceAddOrEditTitle;

  @NonNull
  public final RecyclerView itemInvoiceDetailRecy;

  private InvoiceDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout electShibiemaLayout, @NonNull TextView invoiceAddOrEditTitle,
      @NonNull RecyclerView itemInvoiceDetailRecy) {
    this.rootView = rootView;
    this.electShibiemaLayout = electShibiemaLayout;
    this.invoiceAddOrEditTitle = invoiceAddOrEditTitle;
    this.itemInvoiceDetailRecy = itemInvoiceDetailRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater; if attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.invoice_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is updated before each search, the first missing view decides the reported ID; if
    // elect_shibiema_layout is absent, the later lookups never run and that ID is named.
    missingId: {
      id = R.id.elect_shibiema_layout;
      LinearLayout electShibiemaLayout = ViewBindings.findChildViewById(rootView, id);
      if (electShibiemaLayout == null) {
        break missingId;
      }

      id = R.id.invoice_add_or_edit_title;
      TextView invoiceAddOrEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddOrEditTitle == null) {
        break missingId;
      }

      id = R.id.item_invoice_detail_recy;
      RecyclerView itemInvoiceDetailRecy = ViewBindings.findChildViewById(rootView, id);
      if (itemInvoiceDetailRecy == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new InvoiceDetailLayoutBinding((LinearLayout) rootView, electShibiemaLayout,
          invoiceAddOrEditTitle, itemInvoiceDetailRecy);
    }
    // Reached only by a break, with id still holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.torvomex.customview.swipedellayout.SwipeMenuLayout;

/**
 * A view binding class for the layout '<code>item_invoice_list</code>'.
 */
public final class ItemInvoiceListBinding implements ViewBinding {
  /**
   * Root of the inflated row. getRoot returns it typed as the LinearLayout that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A reference to the field with the identifier '<code>btnDelete</code>' from the root view.
   */
  @NonNull
  public final Button btnDelete;

  /**
   * A reference to the field with the identifier '<code>change_address_ll_address</code>' from the
   * root view.
   */
  @NonNull
  public final LinearLayout changeAddressLlAddress;

  /**
   * A reference to the field with the identifier '<code>change_invoice</code>' from the root view.
   */
  @NonNull
  public final TextView changeInvoice;

  /**
   * A reference to the field with the identifier '<code>ll_add</code>' from the root view.
   */
  @NonNull
  public final LinearLayout llAdd;

  /**
   * A reference to the field with the identifier '<code>personal_mess</code>' from the root view.
   */
  @NonNull
  public final TextView personalMess;

  /**
   * A reference to the field with the identifier '<code>swipeMenuLayout</code>' from the root view.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  /**
   * A reference to the field with the identifier '<code>tv_invoice_detail</code>' from the root
   * view.
   */
  @NonNull
  public final TextView tvInvoiceDetail;

  /**
   * A reference to the field with the identifier '<code>tv_invoiceType</code>' from the root view.
   */
  @NonNull
  public final TextView tvInvoiceType;

  /**
   * A reference to the field with the identifier '<code>v_marginLeft</code>' from the root view.
   */
  @NonNull
  public final View vMarginLeft;

  /**
   * Private, so only bind creates instances, and only after all nine children are found. No field
   * is ever null.
   */
  private ItemInvoiceListBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull LinearLayout changeAddressLlAddress, @NonNull TextView changeInvoice,
      @NonNull LinearLayout llAdd, @NonNull TextView personalMess,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvInvoiceDetail,
      @NonNull TextView tvInvoiceType, @NonNull View vMarginLeft) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.changeAddressLlAddress = changeAddressLlAddress;
    this.changeInvoice = changeInvoice;
    this.llAdd = llAdd;
    this.personalMess = personalMess;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvInvoiceDetail = tvInvoiceDetail;
    this.tvInvoiceType = tvInvoiceType;
    this.vMarginLeft = vMarginLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not resolved and the view stays
   * unattached.
   */
  @NonNull
  public static ItemInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches afterwards only when asked. A null parent with attachToParent
   * true throws NullPointerException.
   */
  @NonNull
  public static ItemInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it naming the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order among rootView's descendants. The first failure ends the
      // search, so only one missing id is ever reported.
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.change_address_ll_address;
      LinearLayout changeAddressLlAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddressLlAddress == null) {
        break missingId;
      }

      id = R.id.change_invoice;
      TextView changeInvoice = ViewBindings.findChildViewById(rootView, id);
      if (changeInvoice == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.personal_mess;
      TextView personalMess = ViewBindings.findChildViewById(rootView, id);
      if (personalMess == null) {
        break missingId;
      }

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
        break missingId;
      }

      id = R.id.tv_invoice_detail;
      TextView tvInvoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoiceType;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.v_marginLeft;
      // Looked up as a plain View, so any view type carrying this id satisfies the binding.
      View vMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (vMarginLeft == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemInvoiceListBinding((LinearLayout) rootView, btnDelete, changeAddressLlAddress,
          changeInvoice, llAdd, personalMess, swipeMenuLayout, tvInvoiceDetail, tvInvoiceType,
          vMarginLeft);
    }
    // Converts the numeric id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

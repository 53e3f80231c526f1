/*
 * Gives typed access to the pop_invoice_confirm layout: a LinearLayout root with nine TextViews
 * for company, bank, contact and email details plus cancel and confirm controls. inflate builds
 * the tree and hands its root to bind, or bind can be used on an existing tree. bind looks up each
 * required TextView in a fixed order and throws, naming the id, at the first one it cannot find.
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

public final class PopInvoiceConfirmBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field comes from the id with the underscore removed and the next letter capitalised. For
   * example, tv_bankAccount becomes tvBankAccount and tv_dutyParagraph becomes tvDutyParagraph.
   */
  @NonNull
  public final TextView tvBankAccount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyBank;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyTel;

  /**
   * tvConfirm and tvCancel are typed as TextView like the detail fields, so the views with those
   * ids must be TextViews or subclasses, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDutyParagraph;

  @NonNull
  public final TextView tvEmail;

  /**
   * The parameter order matches the field order and the order of lookups in bind. Adding a view
   * means changing all three together.
   */
  private PopInvoiceConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBankAccount,
      @NonNull TextView tvCancel, @NonNull TextView tvCompanyAddress,
      @NonNull TextView tvCompanyBank, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyTel, @NonNull TextView tvConfirm,
      @NonNull TextView tvDutyParagraph, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.tvBankAccount = tvBankAccount;
    this.tvCancel = tvCancel;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyBank = tvCompanyBank;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyTel = tvCompanyTel;
    this.tvConfirm = tvConfirm;
    this.tvDutyParagraph = tvDutyParagraph;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInvoiceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInvoiceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which bind
    // needs. Attaching is done separately below. If attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.pop_invoice_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInvoiceConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are checked in the order bank account, cancel, address, bank, name, telephone,
    // confirm, duty paragraph, email. Because id is set before each search, a break leaves it on
    // the first absent view. For example, a layout missing both tv_companyTel and tv_email reports
    // tv_companyTel.
    missingId: {
      id = R.id.tv_bankAccount;
      TextView tvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_companyAddress;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_companyBank;
      TextView tvCompanyBank = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyBank == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_companyTel;
      TextView tvCompanyTel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dutyParagraph;
      TextView tvDutyParagraph = ViewBindings.findChildViewById(rootView, id);
      if (tvDutyParagraph == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // This cast to LinearLayout runs only after all nine lookups succeed. Any other root type
      // throws ClassCastException here.
      return new PopInvoiceConfirmBinding((LinearLayout) rootView, tvBankAccount, tvCancel,
          tvCompanyAddress, tvCompanyBank, tvCompanyName, tvCompanyTel, tvConfirm, tvDutyParagraph,
          tvEmail);
    }
    // Reached only by a break, so id always holds the view that was not found; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

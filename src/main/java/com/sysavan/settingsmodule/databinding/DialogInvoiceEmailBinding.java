/*
 * Binds the dialog_invoice_email layout, a LinearLayout root, to four TextViews and one EditText,
 * etEmail, found by id beneath it. The inflate overloads build the tree and pass its root to bind.
 * bind checks the ids in field order and throws a NullPointerException naming the first one
 * missing, so a returned binding always has every view set.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

@SuppressWarnings("unused")
public final class DialogInvoiceEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * The only editable view in this binding; input is read from it as an EditText.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private; instances come only from bind once every lookup has returned a view.
   */
  private DialogInvoiceEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText etEmail, @NonNull TextView submit, @NonNull TextView title,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etEmail = etEmail;
    this.submit = submit;
    this.title = title;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the dialog's own LinearLayout and not parent. If
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_invoice_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceEmailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // et_email must be an EditText in the layout, matching the declared type of etEmail.
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // All five lookups have succeeded here; the root must still be a LinearLayout for the cast
      // to pass.
      return new DialogInvoiceEmailBinding((LinearLayout) rootView, cancel, etEmail, submit, title,
          tvMsg);
    }
    // id still holds the lookup that failed, for example R.id.submit if only that view is missing,
    // and it is shown as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

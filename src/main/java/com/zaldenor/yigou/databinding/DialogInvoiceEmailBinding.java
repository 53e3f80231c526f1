/*
 * Keeps typed references to five descendants of R.layout.dialog_invoice_email, among them an
 * EditText, plus the LinearLayout root. bind resolves them all up front or throws, so code using
 * the fields can read etEmail or set text on tvMsg without null checks.
 */
package com.zaldenor.yigou.databinding;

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

import com.zaldenor.yigou.R;

public final class DialogInvoiceEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMsg;

  private DialogInvoiceEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText etEmail, @NonNull TextView submit, @NonNull TextView title,
      @NonNull TextView tvMsg) {
    // Fields are final and set once here; the constructor is private, so instances come only from
    // bind.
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
    // The resource is always inflated detached; attachToParent then decides whether addView runs,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invoice_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in the order cancel, et_email, submit, title, tv_msg; with title and
    // cancel both missing, the break happens at cancel and title is never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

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

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view exception.
      return new DialogInvoiceEmailBinding((LinearLayout) rootView, cancel, etEmail, submit, title,
          tvMsg);
    }
    // getResourceName gives a package:id/entry name, for example one ending in ":id/et_email" when
    // et_email was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

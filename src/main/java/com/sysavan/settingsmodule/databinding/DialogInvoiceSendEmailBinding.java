/*
 * Binds the dialog_invoice_send_email layout to six typed views: an EditText, three TextViews and
 * two views held only as plain View. The inflate overloads create the tree and hand its root to
 * bind, which checks each ID in a fixed order and either returns a complete holder or throws for
 * the first one it cannot find.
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

public final class DialogInvoiceSendEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View vLineX;

  @NonNull
  public final View vLineY;

  private DialogInvoiceSendEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull View vLineX, @NonNull View vLineY) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.vLineX = vLineX;
    this.vLineY = vLineY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvoiceSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the root is added by hand, so attachToParent
    // set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invoice_send_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceSendEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which ID is reported when several are missing, because the
    // block exits at the first null and id still holds that ID.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Both line views are typed as plain View, so any widget class with this ID passes; only a
      // missing ID fails.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogInvoiceSendEmailBinding((LinearLayout) rootView, etEmail, title, tvCancel,
          tvConfirm, vLineX, vLineY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

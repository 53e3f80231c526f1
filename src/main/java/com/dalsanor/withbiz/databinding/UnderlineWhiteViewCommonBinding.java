/*
 * Holds typed references to the eight required views of the underline_white_view_common layout:
 * control, etPay1 to etPay6 and line1 under a RelativeLayout root. Either inflate overload
 * inflates the layout and delegates to bind, and bind alone serves a view tree that already
 * exists. bind checks the ids one by one and throws on the first absent view, so a returned
 * instance never holds a null field.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class UnderlineWhiteViewCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView control;

  @NonNull
  public final EditText etPay1;

  @NonNull
  public final EditText etPay2;

  @NonNull
  public final EditText etPay3;

  @NonNull
  public final EditText etPay4;

  @NonNull
  public final EditText etPay5;

  @NonNull
  public final EditText etPay6;

  @NonNull
  public final LinearLayout line1;

  private UnderlineWhiteViewCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView control, @NonNull EditText etPay1, @NonNull EditText etPay2,
      @NonNull EditText etPay3, @NonNull EditText etPay4, @NonNull EditText etPay5,
      @NonNull EditText etPay6, @NonNull LinearLayout line1) {
    this.rootView = rootView;
    this.control = control;
    this.etPay1 = etPay1;
    this.etPay2 = etPay2;
    this.etPay3 = etPay3;
    this.etPay4 = etPay4;
    this.etPay5 = etPay5;
    this.etPay6 = etPay6;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderlineWhiteViewCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderlineWhiteViewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is left to addView; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.underline_white_view_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderlineWhiteViewCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Uses the same R.id names as underline_gray_view; the lookups still resolve to this layout's
    // views because findChildViewById only searches under the given root.
    missingId: {
      id = R.id.control;
      TextView control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      // If, say, et_pay2 is missing, id holds R.id.et_pay2 when the block is left, and the views
      // found so far are dropped.
      id = R.id.et_pay1;
      EditText etPay1 = ViewBindings.findChildViewById(rootView, id);
      if (etPay1 == null) {
        break missingId;
      }

      id = R.id.et_pay2;
      EditText etPay2 = ViewBindings.findChildViewById(rootView, id);
      if (etPay2 == null) {
        break missingId;
      }

      id = R.id.et_pay3;
      EditText etPay3 = ViewBindings.findChildViewById(rootView, id);
      if (etPay3 == null) {
        break missingId;
      }

      id = R.id.et_pay4;
      EditText etPay4 = ViewBindings.findChildViewById(rootView, id);
      if (etPay4 == null) {
        break missingId;
      }

      id = R.id.et_pay5;
      EditText etPay5 = ViewBindings.findChildViewById(rootView, id);
      if (etPay5 == null) {
        break missingId;
      }

      id = R.id.et_pay6;
      EditText etPay6 = ViewBindings.findChildViewById(rootView, id);
      if (etPay6 == null) {
        break missingId;
      }

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a RelativeLayout.
      return new UnderlineWhiteViewCommonBinding((RelativeLayout) rootView, control, etPay1, etPay2,
          etPay3, etPay4, etPay5, etPay6, line1);
    }
    // Reports the first missing id by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

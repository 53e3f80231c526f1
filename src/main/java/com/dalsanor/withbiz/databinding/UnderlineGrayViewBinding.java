/*
 * Holds typed references to the eight required views of the underline_gray_view layout, whose root
 * is a RelativeLayout. The inflate overloads build the view tree and hand it to bind, and bind
 * also accepts a tree inflated elsewhere. bind looks up each id in declaration order and throws on
 * the first one missing, so control, the six etPay fields and line1 are all non-null on any
 * instance it returns.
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

public final class UnderlineGrayViewBinding implements ViewBinding {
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

  private UnderlineGrayViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView control,
      @NonNull EditText etPay1, @NonNull EditText etPay2, @NonNull EditText etPay3,
      @NonNull EditText etPay4, @NonNull EditText etPay5, @NonNull EditText etPay6,
      @NonNull LinearLayout line1) {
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
  public static UnderlineGrayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderlineGrayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here, and addView attaches the view, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.underline_gray_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderlineGrayViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup must succeed; if et_pay4 is absent, id still holds R.id.et_pay4 at the break and
    // the exception names it, even though control and etPay1 to etPay3 were found.
    missingId: {
      id = R.id.control;
      TextView control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      // The etPay lookups run from 1 to 6, so once control is found the message names the
      // lowest-numbered etPay field that is missing.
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

      // The cast expects a RelativeLayout root; any other root type throws ClassCastException.
      return new UnderlineGrayViewBinding((RelativeLayout) rootView, control, etPay1, etPay2,
          etPay3, etPay4, etPay5, etPay6, line1);
    }
    // The numeric id is turned into its resource name so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

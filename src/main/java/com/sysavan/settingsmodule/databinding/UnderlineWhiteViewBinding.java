/*
 * Holds typed references to the views of the underline_white_view layout: a RelativeLayout root
 * with a TextView, six EditText inputs and a LinearLayout. The inflate methods build the view tree
 * from the layout resource and pass it to bind. bind finds every required child by id and only
 * then calls the private constructor. Callers use getRoot to place the tree on screen and the
 * public fields to reach the inputs. A layout that lacks any listed child fails inside bind, not
 * later when the field is first used.
 */
package com.sysavan.settingsmodule.databinding;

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

import com.sysavan.settingsmodule.R;

public final class UnderlineWhiteViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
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

  /**
   * Private, so an instance exists only after bind has found every child view.
   */
  private UnderlineWhiteViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView control,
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
  public static UnderlineWhiteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderlineWhiteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params. Attaching separately below means bind
    // always receives the layout's own root; inflate with attach set to true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.underline_white_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderlineWhiteViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out of this labeled block with id
    // still set to that view's id. For example, if et_pay3 is absent, id is R.id.et_pay3 when the
    // break runs, and the message names it. When every view is found, the return inside the block
    // skips the error path.
    missingId: {
      id = R.id.control;
      TextView control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new UnderlineWhiteViewBinding((RelativeLayout) rootView, control, etPay1, etPay2,
          etPay3, etPay4, etPay5, etPay6, line1);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

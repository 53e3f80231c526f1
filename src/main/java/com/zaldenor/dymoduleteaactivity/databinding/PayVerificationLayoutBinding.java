/*
 * Gives typed, final references to five views inside the pay_verification_layout resource, whose
 * root is a ConstraintLayout. Both inflate overloads load the layout and hand the result to bind,
 * while bind alone serves a hierarchy inflated elsewhere. Every route ends in the private
 * constructor, so an instance exists only once all five lookups have succeeded, and a failed
 * lookup throws instead of yielding a binding with null fields.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dymoduleteaactivity.R;
import com.zaldenor.dymoduleteaactivity.customview.VerificationCodeView;

public final class PayVerificationLayoutBinding implements ViewBinding {
  /**
   * Private because getRoot is the only access the ViewBinding contract needs; the five public
   * fields are assigned once in the constructor and never change.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeSend;

  @NonNull
  public final TextView errorMessageTv;

  @NonNull
  public final TextView mobilePhoneText;

  @NonNull
  public final VerificationCodeView verificationCodeview;

  @NonNull
  public final ImageView verificationQuitIm;

  private PayVerificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView codeSend, @NonNull TextView errorMessageTv,
      @NonNull TextView mobilePhoneText, @NonNull VerificationCodeView verificationCodeview,
      @NonNull ImageView verificationQuitIm) {
    this.rootView = rootView;
    this.codeSend = codeSend;
    this.errorMessageTv = errorMessageTv;
    this.mobilePhoneText = mobilePhoneText;
    this.verificationCodeview = verificationCodeview;
    this.verificationQuitIm = verificationQuitIm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent build the root's layout params,
    // while the call still returns the inflated root rather than the parent, which is what bind
    // needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.pay_verification_layout, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayVerificationLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.code_send;
      TextView codeSend = ViewBindings.findChildViewById(rootView, id);
      if (codeSend == null) {
        break missingId;
      }

      id = R.id.error_message_tv;
      TextView errorMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTv == null) {
        break missingId;
      }

      id = R.id.mobile_phone_text;
      TextView mobilePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (mobilePhoneText == null) {
        break missingId;
      }

      id = R.id.verification_codeview;
      VerificationCodeView verificationCodeview = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeview == null) {
        break missingId;
      }

      id = R.id.verification_quit_im;
      ImageView verificationQuitIm = ViewBindings.findChildViewById(rootView, id);
      if (verificationQuitIm == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PayVerificationLayoutBinding((ConstraintLayout) rootView, codeSend, errorMessageTv,
          mobilePhoneText, verificationCodeview, verificationQuitIm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

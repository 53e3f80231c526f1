/*
 * Provides typed access to the call_phone_dialog layout: a LinearLayout root holding a dismiss
 * text view and a message text view. Callers inflate it, optionally attaching it to a parent, and
 * the root then passes through bind, which verifies both ids in order. A missing id produces a
 * NullPointerException whose message carries the resource name, so no binding with a null field is
 * ever created.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class CallPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callPhoneDismiss;

  @NonNull
  public final TextView callPhoneMessage;

  private CallPhoneDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callPhoneDismiss, @NonNull TextView callPhoneMessage) {
    this.rootView = rootView;
    this.callPhoneDismiss = callPhoneDismiss;
    this.callPhoneMessage = callPhoneMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the returned root is unattached and its layout params from the layout
    // file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below attaches instead, so
    // attachToParent true with a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.call_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallPhoneDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it names the missing view; for example, with
    // call_phone_dismiss present and call_phone_message absent, the message reports
    // call_phone_message.
    missingId: {
      id = R.id.call_phone_dismiss;
      TextView callPhoneDismiss = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneDismiss == null) {
        break missingId;
      }

      id = R.id.call_phone_message;
      TextView callPhoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneMessage == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new CallPhoneDialogBinding((LinearLayout) rootView, callPhoneDismiss,
          callPhoneMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven required views of the dialog_send_sms_input layout, including
 * the VerificationCodeView that holds the entered code. Both inflate overloads inflate the layout
 * detached and pass its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind checks the children in declaration order and throws a NullPointerException naming the first
 * one it cannot find. A binding that is returned therefore has no null fields.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.verificationCodeView.VerificationCodeView;
import com.zaldenor.yigou.R;

public final class DialogSendSmsInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReSendCode;

  /**
   * Exposed as a plain View, so only View methods such as listeners and visibility are available
   * on it without a cast.
   */
  @NonNull
  public final View vClickInputToKeyboard;

  /**
   * Comes from the com.dalsanor.withbiz customview package. If the layout puts this ID on a view
   * of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerificationCodeView vcvCode;

  private DialogSendSmsInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView title, @NonNull TextView tvContent, @NonNull TextView tvMessage,
      @NonNull TextView tvReSendCode, @NonNull View vClickInputToKeyboard,
      @NonNull VerificationCodeView vcvCode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.title = title;
    this.tvContent = tvContent;
    this.tvMessage = tvMessage;
    this.tvReSendCode = tvReSendCode;
    this.vClickInputToKeyboard = vClickInputToKeyboard;
    this.vcvCode = vcvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendSmsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendSmsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent provide layout params, while attachToParent
    // separately decides whether addView runs.
    View root = inflater.inflate(R.layout.dialog_send_sms_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendSmsInputBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Lookups run through iv_close, title, tv_content, tv_message, tv_reSendCode,
    // v_clickInputToKeyboard and vcv_code in that order. If tv_message is missing, id is left at
    // R.id.tv_message and the last three are skipped.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_reSendCode;
      TextView tvReSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReSendCode == null) {
        break missingId;
      }

      id = R.id.v_clickInputToKeyboard;
      View vClickInputToKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (vClickInputToKeyboard == null) {
        break missingId;
      }

      id = R.id.vcv_code;
      VerificationCodeView vcvCode = ViewBindings.findChildViewById(rootView, id);
      if (vcvCode == null) {
        break missingId;
      }

      return new DialogSendSmsInputBinding((LinearLayout) rootView, ivClose, title, tvContent,
          tvMessage, tvReSendCode, vClickInputToKeyboard, vcvCode);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_qua_ver_code_input layout: a LinearLayout root with a close image, four text
 * views, a plain View and a VerificationCodeView. All paths to an instance run through bind, which
 * resolves the seven ids in order and throws on the first absent one. A returned binding therefore
 * has every field set, and keeps no other state.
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

public final class DialogQuaVerCodeInputBinding implements ViewBinding {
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
   * Typed as a plain View, so bind accepts any view class under the v_clickInputToKeyboard id.
   */
  @NonNull
  public final View vClickInputToKeyboard;

  /**
   * The lookup result is assigned to VerificationCodeView, so the view under vcv_code must be of
   * that class or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final VerificationCodeView vcvCode;

  private DialogQuaVerCodeInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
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
  public static DialogQuaVerCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuaVerCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; passing parent still lets the
    // inflater create layout params for it. When attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.dialog_qua_ver_code_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuaVerCodeInputBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order of checks: iv_close, title, tv_content, tv_message, tv_reSendCode,
    // v_clickInputToKeyboard, vcv_code. If tv_message and vcv_code were both absent, the exception
    // would report tv_message.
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

      // The root must be a LinearLayout for this cast; the children's presence alone does not
      // guarantee success.
      return new DialogQuaVerCodeInputBinding((LinearLayout) rootView, ivClose, title, tvContent,
          tvMessage, tvReSendCode, vClickInputToKeyboard, vcvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

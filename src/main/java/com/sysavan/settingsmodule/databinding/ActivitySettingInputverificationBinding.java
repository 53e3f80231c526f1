/*
 * Wraps the verification-input settings layout, exposing its LinearLayout root, a Button, three
 * TextViews and an UnderLineGrayView as final fields so callers do no lookups of their own.
 * inflate builds the view tree and passes its root to bind, which checks the five children in
 * field order and either returns a binding holding all of them or throws naming the first one
 * absent.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.UnderLineGrayView;

public final class ActivitySettingInputverificationBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inputBottomBtn;

  @NonNull
  public final TextView inputSendVerification;

  @NonNull
  public final TextView loginBtnYanzhengma;

  @NonNull
  public final TextView tvReceiveSmsTitle;

  @NonNull
  public final UnderLineGrayView underline;

  /**
   * Private so instances come only from bind, after every child has been found non-null.
   */
  private ActivitySettingInputverificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button inputBottomBtn, @NonNull TextView inputSendVerification,
      @NonNull TextView loginBtnYanzhengma, @NonNull TextView tvReceiveSmsTitle,
      @NonNull UnderLineGrayView underline) {
    this.rootView = rootView;
    this.inputBottomBtn = inputBottomBtn;
    this.inputSendVerification = inputSendVerification;
    this.loginBtnYanzhengma = loginBtnYanzhengma;
    this.tvReceiveSmsTitle = tvReceiveSmsTitle;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingInputverificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingInputverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here matters: parent only supplies layout params and the call returns the inflated
    // root itself; attaching is done separately below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting_inputverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingInputverificationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup overwrites id before testing, so a break leaves id set to the missing view; e.g.
    // if only underline is absent, four checks pass and the message names underline.
    missingId: {
      id = R.id.input_bottom_btn;
      Button inputBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBottomBtn == null) {
        break missingId;
      }

      id = R.id.input_send_verification;
      TextView inputSendVerification = ViewBindings.findChildViewById(rootView, id);
      if (inputSendVerification == null) {
        break missingId;
      }

      id = R.id.login_btn_yanzhengma;
      TextView loginBtnYanzhengma = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnYanzhengma == null) {
        break missingId;
      }

      id = R.id.tv_receive_sms_title;
      TextView tvReceiveSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveSmsTitle == null) {
        break missingId;
      }

      id = R.id.underline;
      UnderLineGrayView underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException even
      // when all children exist.
      return new ActivitySettingInputverificationBinding((LinearLayout) rootView, inputBottomBtn,
          inputSendVerification, loginBtnYanzhengma, tvReceiveSmsTitle, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_setting_yikatong_inputverification layout: a LinearLayout root with a Button,
 * three TextViews and an UnderLineGrayView named loginPhone. Either inflate overload creates the
 * tree and defers to bind. bind finds the five children by id and either returns a binding with
 * all of them set or throws a NullPointerException naming the missing id.
 */
package com.zaldenor.yigou.databinding;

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

import com.dalsanor.withbiz.customview.UnderLineGrayView;
import com.zaldenor.yigou.R;

/**
 * 设置一卡通 生成输入验证码界面
 */
public final class ActivitySettingYikatongInputverificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inputBottomBtn;

  @NonNull
  public final TextView inputSendVerification;

  @NonNull
  public final TextView loginBtnYanzhengma;

  /**
   * Declared as UnderLineGrayView, so the view under login_phone must be that type for the
   * assignment in bind to hold.
   */
  @NonNull
  public final UnderLineGrayView loginPhone;

  @NonNull
  public final TextView tvReceiveSmsTitle;

  private ActivitySettingYikatongInputverificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button inputBottomBtn, @NonNull TextView inputSendVerification,
      @NonNull TextView loginBtnYanzhengma, @NonNull UnderLineGrayView loginPhone,
      @NonNull TextView tvReceiveSmsTitle) {
    this.rootView = rootView;
    this.inputBottomBtn = inputBottomBtn;
    this.inputSendVerification = inputSendVerification;
    this.loginBtnYanzhengma = loginBtnYanzhengma;
    this.loginPhone = loginPhone;
    this.tvReceiveSmsTitle = tvReceiveSmsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingYikatongInputverificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingYikatongInputverificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the method returns the inflated root, not the parent;
    // parent, when given, only provides layout params. A true attachToParent adds the root by hand
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_yikatong_inputverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingYikatongInputverificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Five lookups run in declared order, and each break leaves id at the failed lookup. For
    // example, if only tv_receive_sms_title is missing, the first four succeed and the exception
    // names that id.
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

      id = R.id.login_phone;
      UnderLineGrayView loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.tv_receive_sms_title;
      TextView tvReceiveSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveSmsTitle == null) {
        break missingId;
      }

      return new ActivitySettingYikatongInputverificationBinding((LinearLayout) rootView,
          inputBottomBtn, inputSendVerification, loginBtnYanzhengma, loginPhone, tvReceiveSmsTitle);
    }
    // getResourceName renders the id as package:type/entry, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pay-password entry screen, where five child views, among them a PayPasswordInputView
 * and a submit Button, sit under a ConstraintLayout root. inflate turns
 * R.layout.activity_input_pay_pwd into views and passes the root to bind, which is the single path
 * to the private constructor. bind checks the five ids in a fixed order and returns a binding only
 * when all are found, so callers may use every field without null checks.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.PayPasswordInputView;

/**
 * 输入支付密码界面视图绑定类
 */
public final class ActivityInputPayPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 提交按钮
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * 支付密码输入控件
   */
  @NonNull
  public final PayPasswordInputView ppivPayPassword;

  /**
   * 页面提示文本
   */
  @NonNull
  public final TextView tvPageHint;

  /**
   * 页面标题
   */
  @NonNull
  public final TextView tvPageTitle;

  /**
   * 退出按钮
   */
  @NonNull
  public final TextView tvQuit;

  /**
   * Private so that instances come only from bind, after each argument has passed its null check.
   */
  private ActivityInputPayPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull PayPasswordInputView ppivPayPassword,
      @NonNull TextView tvPageHint, @NonNull TextView tvPageTitle, @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ppivPayPassword = ppivPayPassword;
    this.tvPageHint = tvPageHint;
    this.tvPageTitle = tvPageTitle;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPayPwdBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view. If
    // btn_submit and tv_quit were both absent, only btn_submit would be reported, because it is
    // checked first.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ppiv_payPassword;
      PayPasswordInputView ppivPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (ppivPayPassword == null) {
        break missingId;
      }

      id = R.id.tv_pageHint;
      TextView tvPageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHint == null) {
        break missingId;
      }

      id = R.id.tv_pageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a ConstraintLayout, even
      // though all children were found.
      return new ActivityInputPayPwdBinding((ConstraintLayout) rootView, btnSubmit, ppivPayPassword,
          tvPageHint, tvPageTitle, tvQuit);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

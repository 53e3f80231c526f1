/*
 * Binds the new login screen: phone and password ClearEditText fields, a CheckBox with a terms
 * TextView, a login Button, and several label and container views under a RelativeLayout root.
 * inflate builds the tree from R.layout.activity_login_new and passes the root to bind, which
 * finds fifteen children by id in a fixed order. rvLoginAll is not looked up; it is the root
 * itself, so the same object is stored in both rootView and rvLoginAll. bind returns a binding
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.ClearEditText;

/**
 * 新登录界面视图绑定类
 */
public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * Same object as rvLoginAll; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 登录按钮
   */
  @NonNull
  public final Button btnLogin;

  /**
   * 同意协议文本
   */
  @NonNull
  public final TextView cbAgreeTerms;

  /**
   * 隐私协议复选框
   */
  @NonNull
  public final CheckBox cbReadPrivacy;

  /**
   * 手机号输入框
   */
  @NonNull
  public final ClearEditText etPhone;

  /**
   * 密码输入框
   */
  @NonNull
  public final ClearEditText etPwd;

  /**
   * 底部布局容器
   */
  @NonNull
  public final LinearLayout llBottomLayout;

  /**
   * 头部布局容器
   */
  @NonNull
  public final LinearLayout llHeadLayout;

  /**
   * 输入区域容器
   */
  @NonNull
  public final LinearLayout llInput;

  /**
   * 密码输入区域
   */
  @NonNull
  public final RelativeLayout rlPwd;

  /**
   * 登录视图根容器
   */
  @NonNull
  public final RelativeLayout rvLoginAll;

  /**
   * Held as a plain View, so bind accepts any widget type under status_view.
   */
  @NonNull
  public final View statusView;

  /**
   * 登录方式切换文本
   */
  @NonNull
  public final TextView tvLoginModeChange;

  /**
   * 登录标题
   */
  @NonNull
  public final TextView tvLoginTitle;

  /**
   * 密码显示/隐藏切换
   */
  @NonNull
  public final TextView tvPwdShowOrHide;

  /**
   * 密码文本标签
   */
  @NonNull
  public final TextView tvPwdTxt;

  /**
   * 未注册文本
   */
  @NonNull
  public final TextView tvUnRegisterTxt;

  /**
   * Takes seventeen arguments in field order; rootView and rvLoginAll receive the same view from
   * bind.
   */
  private ActivityLoginNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull TextView cbAgreeTerms, @NonNull CheckBox cbReadPrivacy,
      @NonNull ClearEditText etPhone, @NonNull ClearEditText etPwd,
      @NonNull LinearLayout llBottomLayout, @NonNull LinearLayout llHeadLayout,
      @NonNull LinearLayout llInput, @NonNull RelativeLayout rlPwd,
      @NonNull RelativeLayout rvLoginAll, @NonNull View statusView,
      @NonNull TextView tvLoginModeChange, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvPwdShowOrHide, @NonNull TextView tvPwdTxt,
      @NonNull TextView tvUnRegisterTxt) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreeTerms = cbAgreeTerms;
    this.cbReadPrivacy = cbReadPrivacy;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.llBottomLayout = llBottomLayout;
    this.llHeadLayout = llHeadLayout;
    this.llInput = llInput;
    this.rlPwd = rlPwd;
    this.rvLoginAll = rvLoginAll;
    this.statusView = statusView;
    this.tvLoginModeChange = tvLoginModeChange;
    this.tvLoginTitle = tvLoginTitle;
    this.tvPwdShowOrHide = tvPwdShowOrHide;
    this.tvPwdTxt = tvPwdTxt;
    this.tvUnRegisterTxt = tvUnRegisterTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Adding the root to the
    // parent happens in the next step, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Every lookup writes id before searching, so on a break id names the view that was not found.
    // Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree_terms;
      TextView cbAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeTerms == null) {
        break missingId;
      }

      id = R.id.cb_readPrivacy;
      CheckBox cbReadPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbReadPrivacy == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ll_bottomLayout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_headLayout;
      LinearLayout llHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLayout == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rl_pwd;
      RelativeLayout rlPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlPwd == null) {
        break missingId;
      }

      // The root is taken by a cast rather than looked up, because findChildViewById searches the
      // root's children and would not find the root itself. A root that is not a RelativeLayout
      // throws ClassCastException here, before status_view is checked.
      RelativeLayout rvLoginAll = (RelativeLayout) rootView;

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_loginModeChange;
      TextView tvLoginModeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginModeChange == null) {
        break missingId;
      }

      id = R.id.tv_loginTitle;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_pwdShowOrHide;
      TextView tvPwdShowOrHide = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdShowOrHide == null) {
        break missingId;
      }

      id = R.id.tv_pwdTxt;
      TextView tvPwdTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTxt == null) {
        break missingId;
      }

      id = R.id.tv_unRegisterTxt;
      TextView tvUnRegisterTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRegisterTxt == null) {
        break missingId;
      }

      // The second RelativeLayout cast repeats the one made for rvLoginAll and cannot fail at this
      // point.
      return new ActivityLoginNewBinding((RelativeLayout) rootView, btnLogin, cbAgreeTerms,
          cbReadPrivacy, etPhone, etPwd, llBottomLayout, llHeadLayout, llInput, rlPwd, rvLoginAll,
          statusView, tvLoginModeChange, tvLoginTitle, tvPwdShowOrHide, tvPwdTxt, tvUnRegisterTxt);
    }
    // getResourceName turns the stored int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

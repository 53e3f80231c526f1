/*
 * Binds the views of the activity_pay_for_activity_layout layout to typed final fields. The
 * inflate methods inflate that layout and hand the root to bind. bind looks up every required id
 * in order and constructs the object only if all lookups succeed; otherwise it throws a
 * NullPointerException naming the first absent id. getRoot returns the LinearLayout root, and the
 * object keeps no other state.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.countdownview.CountdownView;
import com.dalsanor.withbiz.customview.CustomScrollView;
import com.zaldenor.dymoduleteaactivity.R;

/**
 * Only bind can create an instance, and it checks every field for null first, so all public fields
 * are non-null.
 */
public final class ActivityPayForActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chongzhi;

  /**
   * The only editable widget bound here; the binding reads and writes nothing in it.
   */
  @NonNull
  public final EditText chongzhiJine;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView countdownViewTime;

  @NonNull
  public final TextView goPayBt;

  @NonNull
  public final LinearLayout payContentLayout;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final CustomScrollView scrollLayout;

  @NonNull
  public final TextView tvPayBalance;

  @NonNull
  public final TextView tvRechargeTitle;

  /**
   * Four RadioButton and RelativeLayout pairs are bound as independent fields, and nothing here
   * groups the buttons or links each button to its layout, so any exclusive selection must be done
   * by callers.
   */
  @NonNull
  public final RadioButton wechat;

  @NonNull
  public final RelativeLayout wechatLayout;

  @NonNull
  public final RadioButton yikatong;

  @NonNull
  public final RelativeLayout yikatongLayout;

  @NonNull
  public final RadioButton yinlian;

  @NonNull
  public final RelativeLayout yinlianLayout;

  @NonNull
  public final RadioButton zhifubao;

  @NonNull
  public final RelativeLayout zhifubaoLayout;

  /**
   * Stores its arguments in order. Seven parameters are TextViews and four are RadioButtons, so a
   * swap between same-typed arguments compiles but binds the wrong view.
   */
  private ActivityPayForActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chongzhi, @NonNull EditText chongzhiJine,
      @NonNull CountdownView countdownView, @NonNull TextView countdownViewTime,
      @NonNull TextView goPayBt, @NonNull LinearLayout payContentLayout,
      @NonNull TextView payPrice, @NonNull TextView remainingTime,
      @NonNull CustomScrollView scrollLayout, @NonNull TextView tvPayBalance,
      @NonNull TextView tvRechargeTitle, @NonNull RadioButton wechat,
      @NonNull RelativeLayout wechatLayout, @NonNull RadioButton yikatong,
      @NonNull RelativeLayout yikatongLayout, @NonNull RadioButton yinlian,
      @NonNull RelativeLayout yinlianLayout, @NonNull RadioButton zhifubao,
      @NonNull RelativeLayout zhifubaoLayout) {
    this.rootView = rootView;
    this.chongzhi = chongzhi;
    this.chongzhiJine = chongzhiJine;
    this.countdownView = countdownView;
    this.countdownViewTime = countdownViewTime;
    this.goPayBt = goPayBt;
    this.payContentLayout = payContentLayout;
    this.payPrice = payPrice;
    this.remainingTime = remainingTime;
    this.scrollLayout = scrollLayout;
    this.tvPayBalance = tvPayBalance;
    this.tvRechargeTitle = tvRechargeTitle;
    this.wechat = wechat;
    this.wechatLayout = wechatLayout;
    this.yikatong = yikatong;
    this.yikatongLayout = yikatongLayout;
    this.yinlian = yinlian;
    this.yinlianLayout = yinlianLayout;
    this.zhifubao = zhifubao;
    this.zhifubaoLayout = zhifubaoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayForActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayForActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not the parent, and the
    // attach flag is applied by hand below.
    View root = inflater.inflate(R.layout.activity_pay_for_activity_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding every required id.
   */
  @NonNull
  public static ActivityPayForActivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Leaving this block by break means a lookup failed, with id still set to the failing value.
    missingId: {
      id = R.id.chongzhi;
      // Lookups run in a fixed order, so when several views are absent only the first one checked
      // is reported.
      TextView chongzhi = ViewBindings.findChildViewById(rootView, id);
      if (chongzhi == null) {
        break missingId;
      }

      id = R.id.chongzhi_jine;
      EditText chongzhiJine = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiJine == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.countdownView_time;
      TextView countdownViewTime = ViewBindings.findChildViewById(rootView, id);
      if (countdownViewTime == null) {
        break missingId;
      }

      id = R.id.go_pay_bt;
      TextView goPayBt = ViewBindings.findChildViewById(rootView, id);
      if (goPayBt == null) {
        break missingId;
      }

      id = R.id.pay_content_layout;
      LinearLayout payContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (payContentLayout == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // A view with this id but of another class fails the implicit cast with ClassCastException,
      // not the missing-view error.
      CustomScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tv_pay_balance;
      TextView tvPayBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBalance == null) {
        break missingId;
      }

      id = R.id.tv_recharge_title;
      TextView tvRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTitle == null) {
        break missingId;
      }

      id = R.id.wechat;
      RadioButton wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      RelativeLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.yikatong;
      RadioButton yikatong = ViewBindings.findChildViewById(rootView, id);
      if (yikatong == null) {
        break missingId;
      }

      id = R.id.yikatong_layout;
      RelativeLayout yikatongLayout = ViewBindings.findChildViewById(rootView, id);
      if (yikatongLayout == null) {
        break missingId;
      }

      id = R.id.yinlian;
      RadioButton yinlian = ViewBindings.findChildViewById(rootView, id);
      if (yinlian == null) {
        break missingId;
      }

      id = R.id.yinlian_layout;
      RelativeLayout yinlianLayout = ViewBindings.findChildViewById(rootView, id);
      if (yinlianLayout == null) {
        break missingId;
      }

      id = R.id.zhifubao;
      RadioButton zhifubao = ViewBindings.findChildViewById(rootView, id);
      if (zhifubao == null) {
        break missingId;
      }

      id = R.id.zhifubao_layout;
      RelativeLayout zhifubaoLayout = ViewBindings.findChildViewById(rootView, id);
      if (zhifubaoLayout == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, even after every
      // lookup has succeeded.
      return new ActivityPayForActivityLayoutBinding((LinearLayout) rootView, chongzhi,
          chongzhiJine, countdownView, countdownViewTime, goPayBt, payContentLayout, payPrice,
          remainingTime, scrollLayout, tvPayBalance, tvRechargeTitle, wechat, wechatLayout, yikatong,
          yikatongLayout, yinlian, yinlianLayout, zhifubao, zhifubaoLayout);
    }
    // getResourceName gives the package:type/entry form. For example, a missing go_pay_bt is
    // reported by that name, because id was set to it just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recharge payment layout to typed view references. Both inflate overloads inflate
 * R.layout.activity_pay_4_recharge and pass the root to bind. bind looks up nine required views by
 * id, then either builds the binding or throws, naming the first view it could not find. The
 * constructor is private, so bind is the only way to get an instance, and every field is final and
 * set exactly once there.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.PayTypeView;

public final class ActivityPay4RechargeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as LinearLayout because bind casts the layout root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText chongzhiJine;

  @NonNull
  public final LinearLayout llPayTitle;

  @NonNull
  public final LinearLayout llRechageValue;

  @NonNull
  public final Button okZhifuRecharge;

  @NonNull
  public final LinearLayout payContentLayout;

  @NonNull
  public final PayTypeView payTypeView;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvGoPayDes;

  @NonNull
  public final TextView tvUpgradeGoldCardHint;

  private ActivityPay4RechargeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText chongzhiJine, @NonNull LinearLayout llPayTitle,
      @NonNull LinearLayout llRechageValue, @NonNull Button okZhifuRecharge,
      @NonNull LinearLayout payContentLayout, @NonNull PayTypeView payTypeView,
      @NonNull View statusView, @NonNull TextView tvGoPayDes,
      @NonNull TextView tvUpgradeGoldCardHint) {
    this.rootView = rootView;
    this.chongzhiJine = chongzhiJine;
    this.llPayTitle = llPayTitle;
    this.llRechageValue = llRechageValue;
    this.okZhifuRecharge = okZhifuRecharge;
    this.payContentLayout = payContentLayout;
    this.payTypeView = payTypeView;
    this.statusView = statusView;
    this.tvGoPayDes = tvGoPayDes;
    this.tvUpgradeGoldCardHint = tvUpgradeGoldCardHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached; the
   * caller has to attach getRoot() itself.
   */
  @NonNull
  public static ActivityPay4RechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPay4RechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but always passes
    // false for attaching. With true, inflate would return parent instead of the new root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_pay_4_recharge, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPay4RechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so if both chongzhi_jine and tv_go_pay_des were absent, id
    // would still hold chongzhi_jine when the break leaves the block, and only that one is
    // reported.
    missingId: {
      id = R.id.chongzhi_jine;
      EditText chongzhiJine = ViewBindings.findChildViewById(rootView, id);
      if (chongzhiJine == null) {
        break missingId;
      }

      id = R.id.ll_pay_title;
      LinearLayout llPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPayTitle == null) {
        break missingId;
      }

      id = R.id.ll_rechage_value;
      LinearLayout llRechageValue = ViewBindings.findChildViewById(rootView, id);
      if (llRechageValue == null) {
        break missingId;
      }

      id = R.id.ok_zhifu_recharge;
      Button okZhifuRecharge = ViewBindings.findChildViewById(rootView, id);
      if (okZhifuRecharge == null) {
        break missingId;
      }

      id = R.id.pay_content_layout;
      LinearLayout payContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (payContentLayout == null) {
        break missingId;
      }

      id = R.id.payTypeView;
      PayTypeView payTypeView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeView == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_go_pay_des;
      TextView tvGoPayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPayDes == null) {
        break missingId;
      }

      id = R.id.tv_upgradeGoldCardHint;
      TextView tvUpgradeGoldCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeGoldCardHint == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast requires rootView to be a
      // LinearLayout; otherwise a ClassCastException is thrown here instead of the missing-view
      // error.
      return new ActivityPay4RechargeBinding((LinearLayout) rootView, chongzhiJine, llPayTitle,
          llRechageValue, okZhifuRecharge, payContentLayout, payTypeView, statusView, tvGoPayDes,
          tvUpgradeGoldCardHint);
    }
    // getResourceName gives the full "package:type/entry" form, such as
    // "com.zaldenor.yigou:id/chongzhi_jine", so the message names the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time makes a broken layout show up as soon as inflate or bind is called,
    // rather than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

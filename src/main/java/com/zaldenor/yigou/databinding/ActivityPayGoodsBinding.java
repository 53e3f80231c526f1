/*
 * Binds the goods payment layout to typed view references, including the library CountdownView and
 * the app's CountdownShowView. Both inflate overloads inflate R.layout.activity_pay_goods and pass
 * the root to bind. bind resolves nine required views by id and either returns the binding or
 * throws a NullPointerException naming the first absent id. Each view is a public final field set
 * once in the private constructor, and the root is reached through getRoot.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.countdownview.CountdownView;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.CountdownShowView;
import com.zaldenor.yigou.customview.PayTypeView;

public final class ActivityPayGoodsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the layout root to that type, and returned as-is by
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final LinearLayout llPayTitle;

  @NonNull
  public final CountdownShowView myCountdownView;

  @NonNull
  public final Button okZhifu;

  @NonNull
  public final LinearLayout payContentLayout;

  @NonNull
  public final PayTypeView payTypeView;

  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvGoldCardDes;

  @NonNull
  public final TextView tvMoney;

  private ActivityPayGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull CountdownView countdownView, @NonNull LinearLayout llPayTitle,
      @NonNull CountdownShowView myCountdownView, @NonNull Button okZhifu,
      @NonNull LinearLayout payContentLayout, @NonNull PayTypeView payTypeView,
      @NonNull View statusView, @NonNull TextView tvGoldCardDes, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.llPayTitle = llPayTitle;
    this.myCountdownView = myCountdownView;
    this.okZhifu = okZhifu;
    this.payContentLayout = payContentLayout;
    this.payTypeView = payTypeView;
    this.statusView = statusView;
    this.tvGoldCardDes = tvGoldCardDes;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent-based layout params; the caller must add getRoot() to a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so inflate returns the new root
    // rather than parent; parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.activity_pay_goods, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order of lookups decides the message: if my_countdownView were missing, countdownView
    // and ll_pay_title would already have been found, and id would stop at my_countdownView even
    // if tv_money were also absent.
    missingId: {
      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.ll_pay_title;
      LinearLayout llPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPayTitle == null) {
        break missingId;
      }

      id = R.id.my_countdownView;
      CountdownShowView myCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (myCountdownView == null) {
        break missingId;
      }

      id = R.id.ok_zhifu;
      Button okZhifu = ViewBindings.findChildViewById(rootView, id);
      if (okZhifu == null) {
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

      id = R.id.tv_gold_card_des;
      TextView tvGoldCardDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCardDes == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view. A root that is not a FrameLayout fails at
      // this cast with a ClassCastException, not with the missing-view message.
      return new ActivityPayGoodsBinding((FrameLayout) rootView, countdownView, llPayTitle,
          myCountdownView, okZhifu, payContentLayout, payTypeView, statusView, tvGoldCardDes,
          tvMoney);
    }
    // The resource name is fully qualified, such as "com.zaldenor.yigou:id/countdownView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the payment screen layout, whose root is a FrameLayout, and exposes seven required
 * descendants, including the app's own PayTypeView. The inflate overloads create the tree and pass
 * its top view to bind. bind checks the ids one by one in declaration order, and the first missing
 * one stops the search and is reported by name in a NullPointerException. Fields are final and set
 * once, so a binding stays tied to the single tree it was made from.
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

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.PayTypeView;

public final class ActivityGopayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPayTitle;

  @NonNull
  public final Button okZhifu;

  @NonNull
  public final LinearLayout payContentLayout;

  @NonNull
  public final PayTypeView payTypeView;

  /**
   * Declared as plain View, so any view type may carry status_view in the layout.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final TextView tvGoPayDes;

  @NonNull
  public final TextView tvMoney;

  private ActivityGopayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llPayTitle,
      @NonNull Button okZhifu, @NonNull LinearLayout payContentLayout,
      @NonNull PayTypeView payTypeView, @NonNull View statusView, @NonNull TextView tvGoPayDes,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.llPayTitle = llPayTitle;
    this.okZhifu = okZhifu;
    this.payContentLayout = payContentLayout;
    this.payTypeView = payTypeView;
    this.statusView = statusView;
    this.tvGoPayDes = tvGoPayDes;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGopayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGopayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens through addView, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_gopay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGopayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_pay_title;
      LinearLayout llPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPayTitle == null) {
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

      // A custom view type: if the view with this id is of some other class, the assignment fails
      // with a ClassCastException rather than reaching the null check.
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

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null, which is what lets all fields be marked
      // @NonNull.
      return new ActivityGopayBinding((FrameLayout) rootView, llPayTitle, okZhifu, payContentLayout,
          payTypeView, statusView, tvGoPayDes, tvMoney);
    }
    // id keeps the last value assigned before the break, for example R.id.tv_go_pay_des if that
    // TextView alone is missing, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

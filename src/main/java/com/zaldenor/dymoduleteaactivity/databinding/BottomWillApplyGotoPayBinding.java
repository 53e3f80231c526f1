/*
 * Wraps the bottom_will_apply_goto_pay layout, whose ConstraintLayout root carries four required
 * TextViews: activity_go_pay, pay_price, pay_remain_time and remaining_time. inflate creates the
 * tree and sends the root to bind. bind resolves the four views in that fixed order and returns a
 * binding only when all are present. Callers then reach the views through the public final fields
 * rather than repeated lookups.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dymoduleteaactivity.R;

public final class BottomWillApplyGotoPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityGoPay;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView payRemainTime;

  @NonNull
  public final TextView remainingTime;

  private BottomWillApplyGotoPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityGoPay, @NonNull TextView payPrice,
      @NonNull TextView payRemainTime, @NonNull TextView remainingTime) {
    this.rootView = rootView;
    this.activityGoPay = activityGoPay;
    this.payPrice = payPrice;
    this.payRemainTime = payRemainTime;
    this.remainingTime = remainingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomWillApplyGotoPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomWillApplyGotoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_will_apply_goto_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomWillApplyGotoPayBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw with id still set to the view just searched for. If
    // activity_go_pay and pay_price are found but pay_remain_time is not, the error names
    // R.id.pay_remain_time and remaining_time is never searched.
    missingId: {
      id = R.id.activity_go_pay;
      TextView activityGoPay = ViewBindings.findChildViewById(rootView, id);
      if (activityGoPay == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.pay_remain_time;
      TextView payRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (payRemainTime == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new BottomWillApplyGotoPayBinding((ConstraintLayout) rootView, activityGoPay, payPrice,
          payRemainTime, remainingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

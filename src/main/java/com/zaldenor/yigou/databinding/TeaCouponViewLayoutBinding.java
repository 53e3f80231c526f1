/*
 * Gives typed access to the eleven child views of the tea_coupon_view_layout resource, whose root
 * is a ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks each child up by id in a fixed order and throws an exception naming the first one it
 * cannot find; otherwise it hands all of them to the private constructor. An instance therefore
 * exists only once every child has been found, its fields never change, and getRoot returns the
 * same view that bind was given.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class TeaCouponViewLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its type follows the cast that bind applies to the root
   * it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound like the visible children, so bind fails if the layout has no view with the barrier id.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Held as a plain View, so any view class carrying the line_view id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView notEnoughImg;

  @NonNull
  public final ImageView teaCouponChecked;

  @NonNull
  public final TextView teaCouponDes;

  @NonNull
  public final TextView teaCouponName;

  @NonNull
  public final TextView teaCouponPrice;

  @NonNull
  public final TextView teaCouponPriceInit;

  @NonNull
  public final RelativeLayout teaCouponPriceLayout;

  @NonNull
  public final TextView teaCouponTime;

  @NonNull
  public final TextView toUseTeaCoupon;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private TeaCouponViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View lineView, @NonNull ImageView notEnoughImg, @NonNull ImageView teaCouponChecked,
      @NonNull TextView teaCouponDes, @NonNull TextView teaCouponName,
      @NonNull TextView teaCouponPrice, @NonNull TextView teaCouponPriceInit,
      @NonNull RelativeLayout teaCouponPriceLayout, @NonNull TextView teaCouponTime,
      @NonNull TextView toUseTeaCoupon) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.lineView = lineView;
    this.notEnoughImg = notEnoughImg;
    this.teaCouponChecked = teaCouponChecked;
    this.teaCouponDes = teaCouponDes;
    this.teaCouponName = teaCouponName;
    this.teaCouponPrice = teaCouponPrice;
    this.teaCouponPriceInit = teaCouponPriceInit;
    this.teaCouponPriceLayout = teaCouponPriceLayout;
    this.teaCouponTime = teaCouponTime;
    this.toUseTeaCoupon = toUseTeaCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaCouponViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so LayoutInflater returns the inflated root rather than the parent; the
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.tea_coupon_view_layout, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaCouponViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      // Example: if barrier and line_view are found but not_enough_img is not, the break leaves id
      // at not_enough_img. The remaining eight ids are never searched, and only not_enough_img is
      // named in the exception.
      if (barrier == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.not_enough_img;
      ImageView notEnoughImg = ViewBindings.findChildViewById(rootView, id);
      if (notEnoughImg == null) {
        break missingId;
      }

      id = R.id.tea_coupon_checked;
      ImageView teaCouponChecked = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponChecked == null) {
        break missingId;
      }

      id = R.id.tea_coupon_des;
      TextView teaCouponDes = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponDes == null) {
        break missingId;
      }

      id = R.id.tea_coupon_name;
      TextView teaCouponName = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponName == null) {
        break missingId;
      }

      id = R.id.tea_coupon_price;
      TextView teaCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponPrice == null) {
        break missingId;
      }

      id = R.id.tea_coupon_price_init;
      TextView teaCouponPriceInit = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponPriceInit == null) {
        break missingId;
      }

      id = R.id.tea_coupon_price_layout;
      RelativeLayout teaCouponPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponPriceLayout == null) {
        break missingId;
      }

      id = R.id.tea_coupon_time;
      TextView teaCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponTime == null) {
        break missingId;
      }

      id = R.id.to_use_tea_coupon;
      TextView toUseTeaCoupon = ViewBindings.findChildViewById(rootView, id);
      if (toUseTeaCoupon == null) {
        break missingId;
      }

      // Casting throws ClassCastException if rootView is not a ConstraintLayout, even though all
      // eleven children were found.
      return new TeaCouponViewLayoutBinding((ConstraintLayout) rootView, barrier, lineView,
          notEnoughImg, teaCouponChecked, teaCouponDes, teaCouponName, teaCouponPrice,
          teaCouponPriceInit, teaCouponPriceLayout, teaCouponTime, toUseTeaCoupon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which reads
    // better in the message than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

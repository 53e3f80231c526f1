/*
 * Wraps an inflated include_coordinator_teacoupon_headbar tree whose root is an androidx Toolbar,
 * exposing two ImageViews and three TextViews beneath it as final fields. The inflate overloads
 * produce the view and delegate to bind, which finds the five ids in order and throws on the first
 * missing one. getRoot hands back the Toolbar.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class IncludeCoordinatorTeacouponHeadbarBinding implements ViewBinding {
  /**
   * The View passed to bind, cast to Toolbar; a root of any other type fails with
   * ClassCastException inside bind.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final ImageView titlebarIvRight;

  @NonNull
  public final TextView titlebarTv;

  @NonNull
  public final TextView titlebarTvLeft;

  @NonNull
  public final TextView titlebarTvRight;

  private IncludeCoordinatorTeacouponHeadbarBinding(@NonNull Toolbar rootView,
      @NonNull ImageView titlebarIvLeft, @NonNull ImageView titlebarIvRight,
      @NonNull TextView titlebarTv, @NonNull TextView titlebarTvLeft,
      @NonNull TextView titlebarTvRight) {
    this.rootView = rootView;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
    this.titlebarTv = titlebarTv;
    this.titlebarTvLeft = titlebarTvLeft;
    this.titlebarTvRight = titlebarTvRight;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCoordinatorTeacouponHeadbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCoordinatorTeacouponHeadbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only shapes the root's LayoutParams here. Attaching happens separately
    // below and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_coordinator_teacoupon_headbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCoordinatorTeacouponHeadbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checked in field order, titlebar_iv_left first and titlebar_tv_right last; the first null
      // stops the block with id naming that view, and no later lookup runs.
      id = R.id.titlebar_iv_left;
      ImageView titlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_iv_right;
      ImageView titlebarIvRight = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvRight == null) {
        break missingId;
      }

      id = R.id.titlebar_tv;
      TextView titlebarTv = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTv == null) {
        break missingId;
      }

      id = R.id.titlebar_tv_left;
      TextView titlebarTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTvLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_tv_right;
      TextView titlebarTvRight = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTvRight == null) {
        break missingId;
      }

      // Reached only with all five children found; the Toolbar cast on rootView is the last thing
      // that can fail before construction.
      return new IncludeCoordinatorTeacouponHeadbarBinding((Toolbar) rootView, titlebarIvLeft,
          titlebarIvRight, titlebarTv, titlebarTvLeft, titlebarTvRight);
    }
    // Converts the failing id into its resource name and throws a NullPointerException with it;
    // for example, a missing titlebar_tv_left gives a message ending in :id/titlebar_tv_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

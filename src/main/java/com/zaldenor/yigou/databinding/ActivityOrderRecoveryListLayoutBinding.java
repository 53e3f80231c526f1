/*
 * Turns the layout resource activity_order_recovery_list_layout into one object whose final fields
 * hold its required children, including a nested binding for the included empty_layout. Control
 * runs from inflate to bind to the private constructor. bind either returns a complete binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.databinding.OrderRecoveryEmpteLayoutBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaldenor.yigou.R;

public final class ActivityOrderRecoveryListLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by OrderRecoveryEmpteLayoutBinding.bind from the view with id empty_layout; the views
   * inside that included layout are reached through this nested binding.
   */
  @NonNull
  public final OrderRecoveryEmpteLayoutBinding emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityOrderRecoveryListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OrderRecoveryEmpteLayoutBinding emptyLayout, @NonNull ImageView ivBack,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.netErrorReloadView = netErrorReloadView;
    this.recyclerview = recyclerview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRecoveryListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRecoveryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent,
    // and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_order_recovery_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRecoveryListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order starting with empty_layout, and only the first missing id is
    // reported: if both iv_back and tv_tips are absent, id is R.id.iv_back when the loop breaks
    // out, and tv_tips is never checked.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      OrderRecoveryEmpteLayoutBinding binding_emptyLayout = OrderRecoveryEmpteLayoutBinding.bind(emptyLayout);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fixes the root type to match
      // getRoot.
      return new ActivityOrderRecoveryListLayoutBinding((ConstraintLayout) rootView,
          binding_emptyLayout, ivBack, netErrorReloadView, recyclerview, smartRefreshLayout, tvTips,
          tvTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

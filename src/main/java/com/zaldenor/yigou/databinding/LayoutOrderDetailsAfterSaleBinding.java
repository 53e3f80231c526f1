/*
 * Binds the order-details after-sale layout to typed fields. The layout has a RelativeLayout root
 * holding a nested ConstraintLayout, two ImageViews and two TextViews. The inflate overloads build
 * the tree from the layout resource and pass its root to bind. bind looks up the five children in
 * a fixed order and stops at the first missing one. A returned binding therefore holds every view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class LayoutOrderDetailsAfterSaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ConstraintLayout found below the root, distinct from rootView, which is a RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout clAfterSale;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogisticsIcon;

  @NonNull
  public final TextView tvAfterSaleInfo;

  @NonNull
  public final TextView tvAfterSaleTime;

  private LayoutOrderDetailsAfterSaleBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAfterSale, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLogisticsIcon, @NonNull TextView tvAfterSaleInfo,
      @NonNull TextView tvAfterSaleTime) {
    this.rootView = rootView;
    this.clAfterSale = clAfterSale;
    this.ivArrow = ivArrow;
    this.ivLogisticsIcon = ivLogisticsIcon;
    this.tvAfterSaleInfo = tvAfterSaleInfo;
    this.tvAfterSaleTime = tvAfterSaleTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailsAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailsAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and false defers attaching; the view is added below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_details_after_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailsAfterSaleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The checks run in the order cl_after_sale, iv_arrow, iv_logisticsIcon, tv_after_saleInfo,
    // tv_after_saleTime. If iv_arrow is missing, the message names iv_arrow even when later views
    // are also missing. The lookups search the descendants of rootView but not rootView itself.
    missingId: {
      id = R.id.cl_after_sale;
      ConstraintLayout clAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (clAfterSale == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_logisticsIcon;
      ImageView ivLogisticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsIcon == null) {
        break missingId;
      }

      id = R.id.tv_after_saleInfo;
      TextView tvAfterSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSaleInfo == null) {
        break missingId;
      }

      id = R.id.tv_after_saleTime;
      TextView tvAfterSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSaleTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout's root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new LayoutOrderDetailsAfterSaleBinding((RelativeLayout) rootView, clAfterSale, ivArrow,
          ivLogisticsIcon, tvAfterSaleInfo, tvAfterSaleTime);
    }
    // id still holds the id that failed, so its resource name tells which of the five views the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

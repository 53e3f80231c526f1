/*
 * Wraps a view inflated from item__shop_banner_img and exposes its ConstraintLayout root and three
 * LimitGoodsView children as fields. Both inflate overloads end in bind, and bind can also be
 * called directly on a view already inflated from that layout. bind looks up each child by id in a
 * fixed order. It builds the binding only when all three are found; otherwise it throws, naming
 * the first id that was missing.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.LimitGoodsView;

public final class ItemShopBannerImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LimitGoodsView limitview1;

  @NonNull
  public final LimitGoodsView limitview2;

  @NonNull
  public final LimitGoodsView limitviewTotal;

  private ItemShopBannerImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull LimitGoodsView limitview1, @NonNull LimitGoodsView limitview2,
      @NonNull LimitGoodsView limitviewTotal) {
    this.rootView = rootView;
    this.limitview1 = limitview1;
    this.limitview2 = limitview2;
    this.limitviewTotal = limitviewTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBannerImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBannerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attach is
    // forced to false. Any attaching is done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item__shop_banner_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBannerImgBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.limitview1;
      LimitGoodsView limitview1 = ViewBindings.findChildViewById(rootView, id);
      if (limitview1 == null) {
        break missingId;
      }

      id = R.id.limitview2;
      LimitGoodsView limitview2 = ViewBindings.findChildViewById(rootView, id);
      if (limitview2 == null) {
        break missingId;
      }

      id = R.id.limitview_total;
      LimitGoodsView limitviewTotal = ViewBindings.findChildViewById(rootView, id);
      if (limitviewTotal == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. A root of any other class fails here
      // with a ClassCastException rather than the missing-view error.
      return new ItemShopBannerImgBinding((ConstraintLayout) rootView, limitview1, limitview2,
          limitviewTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

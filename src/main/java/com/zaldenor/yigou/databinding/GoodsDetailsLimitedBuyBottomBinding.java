/*
 * Wraps a LinearLayout-rooted purchase bar and exposes five of its child views as final fields:
 * three TextViews, a nested LinearLayout and a plain divider View. Both inflate overloads build
 * the view tree first and then go through bind, so they share one validation path. bind looks the
 * five ids up one after another and returns a binding only when every lookup succeeds. Otherwise
 * it throws naming the first id that came back null, and ids after it are not checked.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsDetailsLimitedBuyBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodDetailLimitedBuy;

  @NonNull
  public final LinearLayout llExchangeGoodsByYc;

  @NonNull
  public final TextView tvCheckYcDetail;

  @NonNull
  public final TextView tvNotEnough;

  @NonNull
  public final View viewDivider;

  private GoodsDetailsLimitedBuyBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodDetailLimitedBuy, @NonNull LinearLayout llExchangeGoodsByYc,
      @NonNull TextView tvCheckYcDetail, @NonNull TextView tvNotEnough,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.goodDetailLimitedBuy = goodDetailLimitedBuy;
    this.llExchangeGoodsByYc = llExchangeGoodsByYc;
    this.tvCheckYcDetail = tvCheckYcDetail;
    this.tvNotEnough = tvNotEnough;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailsLimitedBuyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailsLimitedBuyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the root is added to parent exactly
    // once, by the addView below.
    View root = inflater.inflate(R.layout.goods_details_limited_buy_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailsLimitedBuyBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.good_detail_limited_buy;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than being treated as missing.
      TextView goodDetailLimitedBuy = ViewBindings.findChildViewById(rootView, id);
      if (goodDetailLimitedBuy == null) {
        break missingId;
      }

      id = R.id.ll_exchange_goods_by_yc;
      LinearLayout llExchangeGoodsByYc = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeGoodsByYc == null) {
        break missingId;
      }

      id = R.id.tv_check_yc_detail;
      TextView tvCheckYcDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckYcDetail == null) {
        break missingId;
      }

      id = R.id.tv_not_enough;
      TextView tvNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnough == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class carrying this id satisfies the lookup.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new GoodsDetailsLimitedBuyBottomBinding((LinearLayout) rootView, goodDetailLimitedBuy,
          llExchangeGoodsByYc, tvCheckYcDetail, tvNotEnough, viewDivider);
    }
    // The exception type is NullPointerException, so a caller that wants to handle a missing view
    // has to catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

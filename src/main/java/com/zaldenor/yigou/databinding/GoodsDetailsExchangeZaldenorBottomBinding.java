/*
 * Binds goods_details_exchange_zaldenor_bottom under a LinearLayout root, exposing an inner
 * LinearLayout, two TextViews and a plain View as public final fields. Both inflate overloads end
 * in bind, which resolves the children one by one and reaches the private constructor only when
 * all of them resolve. The first absent id ends the search and becomes the exception message.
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

/**
 * Binds goods_details_exchange_zaldenor_bottom. All four children are required and none is optional.
 */
public final class GoodsDetailsExchangeZaldenorBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExchangeGoodsByYc;

  @NonNull
  public final TextView tvCheckYcDetail;

  @NonNull
  public final TextView tvNotEnough;

  /**
   * Typed as plain View, so whatever widget sits under view_divider is accepted without a
   * narrowing cast.
   */
  @NonNull
  public final View viewDivider;

  private GoodsDetailsExchangeZaldenorBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExchangeGoodsByYc, @NonNull TextView tvCheckYcDetail,
      @NonNull TextView tvNotEnough, @NonNull View viewDivider) {
    this.rootView = rootView;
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
  public static GoodsDetailsExchangeZaldenorBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailsExchangeZaldenorBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. Attaching is done below, so the method still
    // returns the inflated root.
    View root = inflater.inflate(R.layout.goods_details_exchange_zaldenor_bottom, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailsExchangeZaldenorBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order. If tv_check_yc_detail and view_divider are both missing,
    // the message names only tv_check_yc_detail.
    missingId: {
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

      // Because the target type is View, this lookup cannot fail on type; it fails only when no
      // view carries the id.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast holds only if the layout's top element is a LinearLayout; any other root throws
      // ClassCastException.
      return new GoodsDetailsExchangeZaldenorBottomBinding((LinearLayout) rootView,
          llExchangeGoodsByYc, tvCheckYcDetail, tvNotEnough, viewDivider);
    }
    // The message carries the full resource name rather than the raw integer, for example
    // "com.zaldenor.yigou:id/tv_not_enough".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

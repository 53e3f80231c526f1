/*
 * Wraps the multi_goods_view_layout layout in typed fields for five child views under a
 * RelativeLayout root. inflate loads the layout, optionally adds it to a parent, and hands the
 * root to bind. bind checks each id in turn and builds the binding only when all five views are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class MultiGoodsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goodsMoreIv;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final LinearLayout multiGoodsLayout;

  /**
   * Held as a HorizontalScrollView, so only scroll-view methods are available on it without a
   * cast.
   */
  @NonNull
  public final HorizontalScrollView multiGoodsRecycleView;

  @NonNull
  public final RelativeLayout multiGoodsRightLayout;

  /**
   * Private; bind is the only caller, so each argument has already been null-checked.
   */
  private MultiGoodsViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView goodsMoreIv, @NonNull TextView goodsNumTv,
      @NonNull LinearLayout multiGoodsLayout,
      @NonNull HorizontalScrollView multiGoodsRecycleView,
      @NonNull RelativeLayout multiGoodsRightLayout) {
    this.rootView = rootView;
    this.goodsMoreIv = goodsMoreIv;
    this.goodsNumTv = goodsNumTv;
    this.multiGoodsLayout = multiGoodsLayout;
    this.multiGoodsRecycleView = multiGoodsRecycleView;
    this.multiGoodsRightLayout = multiGoodsRightLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params to the inflated root; the root is added to the
   * parent only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static MultiGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_goods_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiGoodsViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its id can be reported.
    int id;
    // Views are checked in declaration order. If goods_num_tv and multi_goods_right_layout are
    // both missing, only goods_num_tv appears in the exception.
    missingId:
    {
      id = R.id.goods_more_iv;
      ImageView goodsMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsMoreIv == null) {
        break missingId;
      }

      id = R.id.goods_num_tv;
      TextView goodsNumTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumTv == null) {
        break missingId;
      }

      id = R.id.multi_goods_layout;
      LinearLayout multiGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiGoodsLayout == null) {
        break missingId;
      }

      id = R.id.multi_goods_recycleView;
      HorizontalScrollView multiGoodsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (multiGoodsRecycleView == null) {
        break missingId;
      }

      id = R.id.multi_goods_right_layout;
      RelativeLayout multiGoodsRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiGoodsRightLayout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new MultiGoodsViewLayoutBinding((RelativeLayout) rootView, goodsMoreIv, goodsNumTv,
          multiGoodsLayout, multiGoodsRecycleView, multiGoodsRightLayout);
    }
    // The numeric id is converted to its full resource name so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

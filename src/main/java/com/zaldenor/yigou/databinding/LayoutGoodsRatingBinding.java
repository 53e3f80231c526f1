/*
 * Binds the goods-rating layout, a ConstraintLayout root with six required children, to typed
 * fields. The children are an image, two plain Views, a ShadowLayout and two text views. Both
 * inflate overloads build the tree from the layout resource and end in bind. bind looks each child
 * up in a fixed order and stops at the first that is missing. Either every field is filled or no
 * binding is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class LayoutGoodsRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  /**
   * Typed as a plain View, so any kind of view under line1 satisfies bind; the typed fields would
   * fail with ClassCastException if the layout held a different view class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ShadowLayout slRating;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSpe;

  private LayoutGoodsRatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoods,
      @NonNull View line1, @NonNull View line2, @NonNull ShadowLayout slRating,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsSpe) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.line1 = line1;
    this.line2 = line2;
    this.slRating = slRating;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpe = tvGoodsSpe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while false holds off attaching; the view is
    // added below only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_goods_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsRatingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The checks run in the order iv_goods, line1, line2, sl_rating, tv_goods_name, tv_goods_spe,
    // and only the first missing id is reported. If line2 and tv_goods_spe are both absent, the
    // message names line2 alone, since the block is left before tv_goods_spe is tried.
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.sl_rating;
      ShadowLayout slRating = ViewBindings.findChildViewById(rootView, id);
      if (slRating == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_spe;
      TextView tvGoodsSpe = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpe == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutGoodsRatingBinding((ConstraintLayout) rootView, ivGoods, line1, line2,
          slRating, tvGoodsName, tvGoodsSpe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

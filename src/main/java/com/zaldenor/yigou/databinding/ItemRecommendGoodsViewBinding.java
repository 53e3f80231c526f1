/*
 * Binds the six child views of the item_recommend_goods_view layout, whose root is a
 * ConstraintLayout, to final public fields. The inflate overloads create the tree and hand its
 * root to bind, which looks up each view in a fixed order. It fails with the id of the first view
 * that is missing, so an instance exists only when every view was found.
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

import com.zaldenor.yigou.R;

public final class ItemRecommendGoodsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView ivLabelBottom;

  @NonNull
  public final ImageView ivLabelTop;

  @NonNull
  public final TextView unitView;

  private ItemRecommendGoodsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsImage, @NonNull TextView goodsName, @NonNull TextView goodsPrice,
      @NonNull ImageView ivLabelBottom, @NonNull ImageView ivLabelTop,
      @NonNull TextView unitView) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.ivLabelBottom = ivLabelBottom;
    this.ivLabelTop = ivLabelTop;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root in the layout are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the returned view is the inflated root and not the parent; a true
    // attachToParent then adds it by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_recommend_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGoodsViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before every lookup so the failure path below can report it. Example: if
    // goods_price is missing, goods_image and goods_name pass, id holds R.id.goods_price at the
    // break, and iv_label_bottom, iv_label_top and unit_view are not checked.
    missingId: {
      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.iv_label_bottom;
      ImageView ivLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelBottom == null) {
        break missingId;
      }

      id = R.id.iv_label_top;
      ImageView ivLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelTop == null) {
        break missingId;
      }

      id = R.id.unit_view;
      TextView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // Only reached when all six views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemRecommendGoodsViewBinding((ConstraintLayout) rootView, goodsImage, goodsName,
          goodsPrice, ivLabelBottom, ivLabelTop, unitView);
    }
    // Converts the id that was left set by the failed step into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

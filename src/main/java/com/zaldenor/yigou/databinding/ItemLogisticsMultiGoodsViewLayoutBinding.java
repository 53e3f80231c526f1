/*
 * Binds item_logistics_multi_goods_view_layout, a ConstraintLayout showing a goods image, a goods
 * name and a second image, ssm_image. inflate builds the views and passes the root to bind, which
 * resolves all three children in order and throws a NullPointerException naming the first missing
 * one.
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

public final class ItemLogisticsMultiGoodsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView ssmImage;

  /**
   * The constructor is private, so bindings come only from bind, which ensures every argument was
   * found.
   */
  private ItemLogisticsMultiGoodsViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsImage, @NonNull TextView goodsName, @NonNull ImageView ssmImage) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.ssmImage = ssmImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsMultiGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsMultiGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; adding it manually below gives
    // the same attachment, with the parent's layout params applied.
    View root = inflater.inflate(R.layout.item_logistics_multi_goods_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsMultiGoodsViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // goods_image is also used by item_logistics_dialog_layout, but the search only covers this
      // root's tree, so the two never mix.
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

      id = R.id.ssm_image;
      ImageView ssmImage = ViewBindings.findChildViewById(rootView, id);
      if (ssmImage == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; if bind gets a view from another layout
      // whose ids all match, it throws ClassCastException here.
      return new ItemLogisticsMultiGoodsViewLayoutBinding((ConstraintLayout) rootView, goodsImage,
          goodsName, ssmImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

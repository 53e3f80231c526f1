/*
 * Wraps the item_promotion_goods layout, a ConstraintLayout root with one ImageView child. inflate
 * loads the layout and can add it to a parent. bind finds the ImageView with ID goods_image and
 * builds the holder, throwing if that child is absent.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemPromotionGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  private ItemPromotionGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsImage) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. With true,
    // inflate would return the parent, and bind's cast to ConstraintLayout would then depend on
    // the parent's type.
    View root = inflater.inflate(R.layout.item_promotion_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      // This line is reached only when goods_image was found. The cast assumes rootView is the
      // ConstraintLayout root of this layout.
      return new ItemPromotionGoodsBinding((ConstraintLayout) rootView, goodsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

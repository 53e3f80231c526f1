/*
 * Holds typed references to the discounted goods item: a ConstraintLayout root with a check icon,
 * goods image, count text and price text. inflate creates the view tree and delegates to bind;
 * bind also works on an already inflated view from this layout. bind checks the four ids in order
 * and creates the holder only when all are present, otherwise it throws with the first missing
 * id's name.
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

public final class ItemDiscountsGoodsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsCheck;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsPrice;

  private ItemDiscountsGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsCheck, @NonNull ImageView goodsImage, @NonNull TextView goodsNum,
      @NonNull TextView goodsPrice) {
    this.rootView = rootView;
    this.goodsCheck = goodsCheck;
    this.goodsImage = goodsImage;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountsGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountsGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root; a non-null parent is required if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_discounts_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountsGoodsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // goods_check is checked first, so if it and goods_price are both missing, only goods_check
    // appears in the message.
    missingId: {
      id = R.id.goods_check;
      ImageView goodsCheck = ViewBindings.findChildViewById(rootView, id);
      if (goodsCheck == null) {
        break missingId;
      }

      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_num;
      TextView goodsNum = ViewBindings.findChildViewById(rootView, id);
      if (goodsNum == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemDiscountsGoodsLayoutBinding((ConstraintLayout) rootView, goodsCheck,
          goodsImage, goodsNum, goodsPrice);
    }
    // Resolves the id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

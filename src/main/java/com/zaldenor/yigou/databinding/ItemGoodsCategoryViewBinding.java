/*
 * Gives typed access to the five children of the item_goods_category_view card, a ConstraintLayout
 * holding an image, three text views and a CateGoodsPriceView. inflate creates the tree, attaches
 * it if asked, and passes it to bind. bind checks each child in order from goods_image to subTitle
 * and builds the holder only when all five are present.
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

import com.dalsanor.withbiz.customview.CateGoodsPriceView;
import com.zaldenor.yigou.R;

public final class ItemGoodsCategoryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsLabel;

  @NonNull
  public final TextView goodsName;

  /**
   * Typed as CateGoodsPriceView, so bind relies on the view with id goods_price being that class,
   * and a different widget under that id fails with ClassCastException at the assignment.
   */
  @NonNull
  public final CateGoodsPriceView goodsPrice;

  @NonNull
  public final TextView subTitle;

  private ItemGoodsCategoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView goodsImage, @NonNull TextView goodsLabel, @NonNull TextView goodsName,
      @NonNull CateGoodsPriceView goodsPrice, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsLabel = goodsLabel;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card root so bind searches inside it, and the
    // manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCategoryViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_label;
      TextView goodsLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodsLabel == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      CateGoodsPriceView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      // Checked last, so if both goods_price and subTitle are missing the break happens at
      // goods_price and the message names goods_price.
      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new ItemGoodsCategoryViewBinding((ConstraintLayout) rootView, goodsImage, goodsLabel,
          goodsName, goodsPrice, subTitle);
    }
    // Reached only through a break, by which point id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

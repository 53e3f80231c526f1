/*
 * Binds the item_pormotion_goods_layout layout, a ConstraintLayout root with two ImageViews and
 * four TextViews. Both inflate overloads end in bind, which looks up the six children by ID in
 * turn. bind either builds the holder or throws, naming the first child that is missing. bind can
 * also wrap a root inflated elsewhere, as long as that root is a ConstraintLayout.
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

public final class ItemPormotionGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addShopCar and goodsImage are both ImageViews, and they are told apart only by their IDs,
   * add_shopCar and goods_image.
   */
  @NonNull
  public final ImageView addShopCar;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView goodsSpec;

  @NonNull
  public final TextView promotionDes;

  private ItemPormotionGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addShopCar, @NonNull ImageView goodsImage, @NonNull TextView goodsName,
      @NonNull TextView goodsPrice, @NonNull TextView goodsSpec, @NonNull TextView promotionDes) {
    this.rootView = rootView;
    this.addShopCar = addShopCar;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsSpec = goodsSpec;
    this.promotionDes = promotionDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPormotionGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling inflate(inflater, null, false): there is no parent for
    // layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPormotionGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation so that root stays the layout's own
    // ConstraintLayout, which bind casts. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pormotion_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPormotionGoodsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The lookup order is add_shopCar, goods_image, goods_name, goods_price, goods_spec,
    // promotion_des. If goods_name and promotion_des are both absent, the third lookup breaks and
    // the message names goods_name; promotion_des is never tried.
    missingId: {
      id = R.id.add_shopCar;
      ImageView addShopCar = ViewBindings.findChildViewById(rootView, id);
      if (addShopCar == null) {
        break missingId;
      }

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

      id = R.id.goods_spec;
      TextView goodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpec == null) {
        break missingId;
      }

      id = R.id.promotion_des;
      TextView promotionDes = ViewBindings.findChildViewById(rootView, id);
      if (promotionDes == null) {
        break missingId;
      }

      return new ItemPormotionGoodsLayoutBinding((ConstraintLayout) rootView, addShopCar,
          goodsImage, goodsName, goodsPrice, goodsSpec, promotionDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

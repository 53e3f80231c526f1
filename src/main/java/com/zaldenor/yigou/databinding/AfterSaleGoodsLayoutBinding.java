/*
 * Builds or wraps the after_sale_goods_layout view tree and hands back typed references to the
 * goods image, texts and the other image inside it. A caller either inflates, which creates the
 * tree and then runs bind, or calls bind directly on a tree it already has. bind checks each
 * required id in a fixed order and constructs the object only when all seven were found. The
 * fields are final and assigned only in the private constructor, so a binding never changes which
 * views it refers to.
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

public final class AfterSaleGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsDes;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView ssmImage;

  @NonNull
  public final TextView textAll;

  private AfterSaleGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsDes, @NonNull ImageView goodsImage, @NonNull TextView goodsName,
      @NonNull TextView goodsNum, @NonNull TextView goodsPrice, @NonNull ImageView ssmImage,
      @NonNull TextView textAll) {
    this.rootView = rootView;
    this.goodsDes = goodsDes;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsPrice = goodsPrice;
    this.ssmImage = ssmImage;
    this.textAll = textAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AfterSaleGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // width and height attributes from the layout are not turned into params. Prefer the
    // three-argument form when the future parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterSaleGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root get params matching that
    // parent, yet still returns the root itself for bind.
    View root = inflater.inflate(R.layout.after_sale_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterSaleGoodsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below. Because the
    // lookups run in order, only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.goods_des;
      // findChildViewById has a generic return type, so this assignment casts to TextView. A view
      // of another class under goods_des throws ClassCastException before the null check is
      // reached.
      TextView goodsDes = ViewBindings.findChildViewById(rootView, id);
      if (goodsDes == null) {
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

      id = R.id.ssm_image;
      ImageView ssmImage = ViewBindings.findChildViewById(rootView, id);
      if (ssmImage == null) {
        break missingId;
      }

      id = R.id.text_all;
      TextView textAll = ViewBindings.findChildViewById(rootView, id);
      if (textAll == null) {
        break missingId;
      }

      return new AfterSaleGoodsLayoutBinding((ConstraintLayout) rootView, goodsDes, goodsImage,
          goodsName, goodsNum, goodsPrice, ssmImage, textAll);
    }
    // If goods_des through goods_price are present but ssm_image is absent, id equals
    // R.id.ssm_image here and the message names that resource. The views already found are
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

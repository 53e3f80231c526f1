/*
 * Holds typed references to the after-sale goods row layout: its root plus twelve child views,
 * including a quantity control, check icon, image, name, count, price views and a mask view.
 * Callers either call inflate, which inflates the layout and passes the result to bind, or call
 * bind on a view already inflated from the same layout. bind looks up every child by id in a fixed
 * order and builds the holder only when all twelve are found. If any is absent it throws, naming
 * the first missing id, and no holder is created.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.ItemShopCartAddSubView;
import com.torvomex.customview.Rclayout.RCRelativeLayout;

public final class ItemAfterSaleGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the concrete root layout type
   * rather than plain View.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final ItemShopCartAddSubView goodsAddSubView;

  @NonNull
  public final ImageView goodsCheck;

  @NonNull
  public final FrameLayout goodsCheckLayout;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNum;

  @NonNull
  public final RelativeLayout goodsPriceLayout;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final ImageView ivTopSsm;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final View viewMask;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found in the view tree.
   */
  private ItemAfterSaleGoodsBinding(@NonNull RCRelativeLayout rootView,
      @NonNull ItemShopCartAddSubView goodsAddSubView, @NonNull ImageView goodsCheck,
      @NonNull FrameLayout goodsCheckLayout, @NonNull ImageView goodsImg,
      @NonNull TextView goodsName, @NonNull TextView goodsNum,
      @NonNull RelativeLayout goodsPriceLayout, @NonNull TextView goodsPriceText,
      @NonNull TextView goodsPriceTv, @NonNull ImageView ivTopSsm,
      @NonNull LinearLayout llContainer, @NonNull View viewMask) {
    this.rootView = rootView;
    this.goodsAddSubView = goodsAddSubView;
    this.goodsCheck = goodsCheck;
    this.goodsCheckLayout = goodsCheckLayout;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsNum = goodsNum;
    this.goodsPriceLayout = goodsPriceLayout;
    this.goodsPriceText = goodsPriceText;
    this.goodsPriceTv = goodsPriceTv;
    this.ivTopSsm = ivTopSsm;
    this.llContainer = llContainer;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfterSaleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSaleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies LayoutParams; with true,
    // inflate would return the parent instead of the row's own root.
    View root = inflater.inflate(R.layout.item_after_sale_goods, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAfterSaleGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in this order and the block is left at the first null, so only the
    // earliest absent view is reported; for example, if goods_img and view_mask are both missing,
    // the message names goods_img.
    missingId: {
      id = R.id.goods_addSub_view;
      ItemShopCartAddSubView goodsAddSubView = ViewBindings.findChildViewById(rootView, id);
      if (goodsAddSubView == null) {
        break missingId;
      }

      id = R.id.goods_check;
      ImageView goodsCheck = ViewBindings.findChildViewById(rootView, id);
      if (goodsCheck == null) {
        break missingId;
      }

      id = R.id.goods_check_layout;
      FrameLayout goodsCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsCheckLayout == null) {
        break missingId;
      }

      id = R.id.goods_img;
      ImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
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

      id = R.id.goods_price_layout;
      RelativeLayout goodsPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceLayout == null) {
        break missingId;
      }

      id = R.id.goods_price_text;
      TextView goodsPriceText = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceText == null) {
        break missingId;
      }

      id = R.id.goods_price_tv;
      TextView goodsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTv == null) {
        break missingId;
      }

      id = R.id.iv_top_ssm;
      ImageView ivTopSsm = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSsm == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's root type; a view from a different layout with
      // another root type throws ClassCastException here even when every id was found.
      return new ItemAfterSaleGoodsBinding((RCRelativeLayout) rootView, goodsAddSubView, goodsCheck,
          goodsCheckLayout, goodsImg, goodsName, goodsNum, goodsPriceLayout, goodsPriceText,
          goodsPriceTv, ivTopSsm, llContainer, viewMask);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message reads like Missing required view with ID: package:id/goods_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

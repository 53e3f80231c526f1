/*
 * Holds typed references to the six child views of the item_goods_after_submit row, a
 * RelativeLayout with two images and two ShadowLayout/TextView pairs whose names differ only by an
 * enable or disable suffix. Inflation builds the tree without attaching it and adds it to the
 * parent only on request. bind then looks up each child in a fixed order, and the first missing
 * one stops the search and is reported by resource name.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class ItemGoodsAfterSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivSsm;

  @NonNull
  public final ShadowLayout slNumDisable;

  @NonNull
  public final ShadowLayout slNumEnable;

  @NonNull
  public final TextView tvNumDisable;

  @NonNull
  public final TextView tvNumEnable;

  /**
   * Only bind calls this, after checking each argument, so none of the public fields can be null.
   */
  private ItemGoodsAfterSubmitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGoods,
      @NonNull ImageView ivSsm, @NonNull ShadowLayout slNumDisable,
      @NonNull ShadowLayout slNumEnable, @NonNull TextView tvNumDisable,
      @NonNull TextView tvNumEnable) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.ivSsm = ivSsm;
    this.slNumDisable = slNumDisable;
    this.slNumEnable = slNumEnable;
    this.tvNumDisable = tvNumDisable;
    this.tvNumEnable = tvNumEnable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAfterSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAfterSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards makes the returned view the item
    // root itself rather than the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_after_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAfterSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id variable is overwritten before each lookup, so when a check fails it still holds
      // that view's id: if iv_goods is found but iv_ssm is not, the exception names iv_ssm.
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_ssm;
      ImageView ivSsm = ViewBindings.findChildViewById(rootView, id);
      if (ivSsm == null) {
        break missingId;
      }

      id = R.id.sl_num_disable;
      ShadowLayout slNumDisable = ViewBindings.findChildViewById(rootView, id);
      if (slNumDisable == null) {
        break missingId;
      }

      id = R.id.sl_num_enable;
      ShadowLayout slNumEnable = ViewBindings.findChildViewById(rootView, id);
      if (slNumEnable == null) {
        break missingId;
      }

      id = R.id.tv_num_disable;
      TextView tvNumDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvNumDisable == null) {
        break missingId;
      }

      id = R.id.tv_num_enable;
      TextView tvNumEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvNumEnable == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root element has that class, and reaching
      // here means all six lookups were non-null.
      return new ItemGoodsAfterSubmitBinding((RelativeLayout) rootView, ivGoods, ivSsm,
          slNumDisable, slNumEnable, tvNumDisable, tvNumEnable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the layout_order_details_goods resource and holds typed references to its
 * RelativeLayout root and eleven views. Both inflate overloads end in bind, and callers with a
 * view tree they inflated themselves can call bind directly. bind searches for ten children by ID
 * in a fixed order and throws at the first one it cannot find. A returned binding therefore has
 * every field non-null. The fields are final, so one binding always describes the same view tree.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class LayoutOrderDetailsGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goodsBtn;

  @NonNull
  public final LinearLayout goodsInfoLayout;

  @NonNull
  public final LinearLayout goodsPriceLayout;

  @NonNull
  public final RelativeLayout iamgeLayout;

  @NonNull
  public final ImageView ivGoodsImg;

  @NonNull
  public final ImageView ivSsm;

  /**
   * Not found by a child lookup: bind sets this to the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout tvGoodsInfo;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsSpec;

  /**
   * Private, so an instance can only come from bind, which has already checked every view before
   * it calls this.
   */
  private LayoutOrderDetailsGoodsBinding(@NonNull RelativeLayout rootView, @NonNull TextView goodsBtn,
      @NonNull LinearLayout goodsInfoLayout, @NonNull LinearLayout goodsPriceLayout,
      @NonNull RelativeLayout iamgeLayout, @NonNull ImageView ivGoodsImg, @NonNull ImageView ivSsm,
      @NonNull RelativeLayout tvGoodsInfo, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSpec) {
    this.rootView = rootView;
    this.goodsBtn = goodsBtn;
    this.goodsInfoLayout = goodsInfoLayout;
    this.goodsPriceLayout = goodsPriceLayout;
    this.iamgeLayout = iamgeLayout;
    this.ivGoodsImg = ivGoodsImg;
    this.ivSsm = ivSsm;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsSpec = tvGoodsSpec;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout attributes therefore have no parent to build
    // LayoutParams from until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailsGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, even when attaching. With a parent but no attach, the
    // inflater still builds LayoutParams from the parent and returns the inflated root rather than
    // the parent, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_order_details_goods, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailsGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the constructor and falls through to the throw
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.goods_btn;
      TextView goodsBtn = ViewBindings.findChildViewById(rootView, id);
      if (goodsBtn == null) {
        break missingId;
      }

      id = R.id.goods_info_layout;
      LinearLayout goodsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoLayout == null) {
        break missingId;
      }

      id = R.id.goodsPrice_layout;
      LinearLayout goodsPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceLayout == null) {
        break missingId;
      }

      id = R.id.iamge_layout;
      RelativeLayout iamgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (iamgeLayout == null) {
        break missingId;
      }

      id = R.id.iv_goodsImg;
      ImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.iv_ssm;
      ImageView ivSsm = ViewBindings.findChildViewById(rootView, id);
      if (ivSsm == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so this step can never break out. If the root
      // is not a RelativeLayout, it throws ClassCastException.
      RelativeLayout tvGoodsInfo = (RelativeLayout) rootView;

      id = R.id.tv_goodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goodsNum;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goodsSpec;
      TextView tvGoodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpec == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root is cast a second time here for
      // the rootView field.
      return new LayoutOrderDetailsGoodsBinding((RelativeLayout) rootView, goodsBtn, goodsInfoLayout,
          goodsPriceLayout, iamgeLayout, ivGoodsImg, ivSsm, tvGoodsInfo, tvGoodsName, tvGoodsNum,
          tvGoodsPrice, tvGoodsSpec);
    }
    // Converts the numeric ID into its resource name. For example, a missing tv_goodsSpec is
    // reported by that name instead of by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

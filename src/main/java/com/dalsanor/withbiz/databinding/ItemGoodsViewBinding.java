/*
 * Binds the item_goods_view layout: a ConstraintLayout root and thirteen child views. The children
 * are a RoundedImageView, a GoodsPriceView, six TextViews, two ImageViews, two LinearLayouts and a
 * plain View. inflate creates the tree and passes it to bind. bind looks up all thirteen children
 * in field order and either builds the binding or throws with the first missing id, so no partly
 * filled binding is returned. All fields are final and set once in the private constructor, so a
 * binding refers to a single inflated tree.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.customview.GoodsPriceView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGoodsViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the only view here that is not found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView goodsImg;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final GoodsPriceView goodsPrice;

  @NonNull
  public final TextView goodsSubTitle;

  /**
   * Typed as plain View, so the layout may use any view class for goods_top_line.
   */
  @NonNull
  public final View goodsTopLine;

  @NonNull
  public final ImageView ivLabelBottom;

  @NonNull
  public final ImageView ivLabelTop;

  @NonNull
  public final TextView label1Text;

  @NonNull
  public final TextView label2Text;

  @NonNull
  public final LinearLayout labelBottomLayout;

  @NonNull
  public final LinearLayout labelTopLayout;

  @NonNull
  public final TextView leftLadderTv;

  @NonNull
  public final TextView rightLadderTv;

  /**
   * Private, so instances come only from bind, after every child argument has been checked for
   * null.
   */
  private ItemGoodsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView goodsImg, @NonNull TextView goodsName,
      @NonNull GoodsPriceView goodsPrice, @NonNull TextView goodsSubTitle,
      @NonNull View goodsTopLine, @NonNull ImageView ivLabelBottom, @NonNull ImageView ivLabelTop,
      @NonNull TextView label1Text, @NonNull TextView label2Text,
      @NonNull LinearLayout labelBottomLayout, @NonNull LinearLayout labelTopLayout,
      @NonNull TextView leftLadderTv, @NonNull TextView rightLadderTv) {
    this.rootView = rootView;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.goodsSubTitle = goodsSubTitle;
    this.goodsTopLine = goodsTopLine;
    this.ivLabelBottom = ivLabelBottom;
    this.ivLabelTop = ivLabelTop;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.labelBottomLayout = labelBottomLayout;
    this.labelTopLayout = labelTopLayout;
    this.leftLadderTv = leftLadderTv;
    this.rightLadderTv = rightLadderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets its layout params, but attaches only through addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Ids are checked in the order the fields are declared. The first null stops the checks, and
    // later ids are never looked up.
    missingId: {
      id = R.id.goods_img;
      RoundedImageView goodsImg = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      GoodsPriceView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goods_subTitle;
      TextView goodsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsSubTitle == null) {
        break missingId;
      }

      id = R.id.goods_top_line;
      View goodsTopLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsTopLine == null) {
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

      id = R.id.label1_text;
      TextView label1Text = ViewBindings.findChildViewById(rootView, id);
      if (label1Text == null) {
        break missingId;
      }

      id = R.id.label2_text;
      TextView label2Text = ViewBindings.findChildViewById(rootView, id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.label_bottom_layout;
      LinearLayout labelBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelBottomLayout == null) {
        break missingId;
      }

      id = R.id.label_top_layout;
      LinearLayout labelTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelTopLayout == null) {
        break missingId;
      }

      // These two ids are camelCase, so the layout must use exactly leftLadderTv and rightLadderTv
      // as ids.
      id = R.id.leftLadderTv;
      TextView leftLadderTv = ViewBindings.findChildViewById(rootView, id);
      if (leftLadderTv == null) {
        break missingId;
      }

      id = R.id.rightLadderTv;
      TextView rightLadderTv = ViewBindings.findChildViewById(rootView, id);
      if (rightLadderTv == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ItemGoodsViewBinding((ConstraintLayout) rootView, goodsImg, goodsName, goodsPrice,
          goodsSubTitle, goodsTopLine, ivLabelBottom, ivLabelTop, label1Text, label2Text,
          labelBottomLayout, labelTopLayout, leftLadderTv, rightLadderTv);
    }
    // Example: if the eleven views from goods_img through label_top_layout are found but
    // leftLadderTv is not, id holds leftLadderTv here. rightLadderTv is never checked, and the
    // message carries the full resource name of leftLadderTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

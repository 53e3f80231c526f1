/*
 * Holds typed references for the item_goods_has_rating_list row, a ShadowLayout card with a rating
 * view, a goods image and text, comment and support counts, and two views kept as plain View.
 * Either inflate method builds the tree and passes it to bind, which checks thirteen children in a
 * fixed order and builds the holder only when all of them are found. The first missing child stops
 * the search and is reported through its resource name, so later children are not checked.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.RatingView;
import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class ItemGoodsHasRatingListBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RatingView goodsRatingView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivSupport;

  /**
   * Declared as plain View, so only base View methods are available without a cast, and bind
   * accepts any widget class that carries the line1 id.
   */
  @NonNull
  public final View line1;

  /**
   * A nested ShadowLayout inside the ShadowLayout root, and a separate view from getRoot.
   */
  @NonNull
  public final ShadowLayout slMyRating;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvConstant;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSpe;

  @NonNull
  public final TextView tvSupportCount;

  /**
   * Private, with fourteen parameters whose order must match the call in bind, and since most are
   * TextViews, swapping two of them still compiles but wires the wrong text.
   */
  private ItemGoodsHasRatingListBinding(@NonNull ShadowLayout rootView,
      @NonNull RatingView goodsRatingView, @NonNull ImageView ivComment,
      @NonNull ImageView ivGoods, @NonNull ImageView ivSupport, @NonNull View line1,
      @NonNull ShadowLayout slMyRating, @NonNull View spaceView,
      @NonNull TextView tvCommentCount, @NonNull TextView tvConstant, @NonNull TextView tvDate,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsSpe,
      @NonNull TextView tvSupportCount) {
    this.rootView = rootView;
    this.goodsRatingView = goodsRatingView;
    this.ivComment = ivComment;
    this.ivGoods = ivGoods;
    this.ivSupport = ivSupport;
    this.line1 = line1;
    this.slMyRating = slMyRating;
    this.spaceView = spaceView;
    this.tvCommentCount = tvCommentCount;
    this.tvConstant = tvConstant;
    this.tvDate = tvDate;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSpe = tvGoodsSpe;
    this.tvSupportCount = tvSupportCount;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsHasRatingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsHasRatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card root, and a true attachToParent then
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_goods_has_rating_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsHasRatingListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches rootView's descendants for the id, and the result's type comes from
      // the assignment, so a view of another class under this id fails with ClassCastException.
      id = R.id.goods_ratingView;
      RatingView goodsRatingView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRatingView == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.sl_my_rating;
      ShadowLayout slMyRating = ViewBindings.findChildViewById(rootView, id);
      if (slMyRating == null) {
        break missingId;
      }

      // Checked after sl_my_rating: if both are missing the message names sl_my_rating, and
      // space_view is never looked up.
      id = R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_constant;
      TextView tvConstant = ViewBindings.findChildViewById(rootView, id);
      if (tvConstant == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_spe;
      TextView tvGoodsSpe = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSpe == null) {
        break missingId;
      }

      // The last lookup, and passing it is what makes every view argument below non-null.
      id = R.id.tv_support_count;
      TextView tvSupportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportCount == null) {
        break missingId;
      }

      return new ItemGoodsHasRatingListBinding((ShadowLayout) rootView, goodsRatingView, ivComment,
          ivGoods, ivSupport, line1, slMyRating, spaceView, tvCommentCount, tvConstant, tvDate,
          tvGoodsName, tvGoodsSpe, tvSupportCount);
    }
    // getResourceName turns the int id into a full package:type/name string, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the five_pic_view_layout tree, which has a ConstraintLayout root, to ten typed fields:
 * five image views and five plain Views. inflate builds the tree and calls bind. bind resolves
 * each id in turn and throws a NullPointerException naming the first absent one, rather than
 * returning a partly filled binding.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldenor.yigou.R;

public final class FivePicViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The line views are held as plain View, so any view class at these ids is accepted and callers
   * get only View methods on them.
   */
  @NonNull
  public final View goodsBottomLine;

  @NonNull
  public final RoundedImageView goodsImg1;

  @NonNull
  public final RoundedImageView goodsImg2;

  @NonNull
  public final RoundedImageView goodsImg3;

  /**
   * goodsImg4 is typed as ImageView while the other four images are RoundedImageView, so callers
   * get only ImageView methods on it; its lookup in bind accepts any ImageView subclass.
   */
  @NonNull
  public final ImageView goodsImg4;

  @NonNull
  public final RoundedImageView goodsImg5;

  @NonNull
  public final View goodsLine2;

  @NonNull
  public final View goodsMidLine;

  @NonNull
  public final View goodsRightLine;

  @NonNull
  public final View goodsTopLine;

  private FivePicViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View goodsBottomLine, @NonNull RoundedImageView goodsImg1,
      @NonNull RoundedImageView goodsImg2, @NonNull RoundedImageView goodsImg3,
      @NonNull ImageView goodsImg4, @NonNull RoundedImageView goodsImg5,
      @NonNull View goodsLine2, @NonNull View goodsMidLine, @NonNull View goodsRightLine,
      @NonNull View goodsTopLine) {
    this.rootView = rootView;
    this.goodsBottomLine = goodsBottomLine;
    this.goodsImg1 = goodsImg1;
    this.goodsImg2 = goodsImg2;
    this.goodsImg3 = goodsImg3;
    this.goodsImg4 = goodsImg4;
    this.goodsImg5 = goodsImg5;
    this.goodsLine2 = goodsLine2;
    this.goodsMidLine = goodsMidLine;
    this.goodsRightLine = goodsRightLine;
    this.goodsTopLine = goodsTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FivePicViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FivePicViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout params from
    // parent while leaving the tree detached until the explicit addView below.
    View root = inflater.inflate(R.layout.five_pic_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FivePicViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by the return at its end or by a break, and only the break
    // path reaches the exception below. The checks run from goods_bottom_line to goods_top_line in
    // alphabetical order, which decides which id is reported when several are absent.
    missingId: {
      id = R.id.goods_bottom_line;
      View goodsBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsBottomLine == null) {
        break missingId;
      }

      id = R.id.goods_img1;
      // findChildViewById is generic, so this assignment casts to RoundedImageView. A view of
      // another class at goods_img1 throws ClassCastException here, instead of returning null and
      // reaching the missing-id message.
      RoundedImageView goodsImg1 = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg1 == null) {
        break missingId;
      }

      id = R.id.goods_img2;
      RoundedImageView goodsImg2 = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg2 == null) {
        break missingId;
      }

      id = R.id.goods_img3;
      RoundedImageView goodsImg3 = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg3 == null) {
        break missingId;
      }

      id = R.id.goods_img4;
      ImageView goodsImg4 = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg4 == null) {
        break missingId;
      }

      id = R.id.goods_img5;
      RoundedImageView goodsImg5 = ViewBindings.findChildViewById(rootView, id);
      if (goodsImg5 == null) {
        break missingId;
      }

      id = R.id.goods_line2;
      View goodsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (goodsLine2 == null) {
        break missingId;
      }

      id = R.id.goods_mid_line;
      View goodsMidLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsMidLine == null) {
        break missingId;
      }

      id = R.id.goods_right_line;
      View goodsRightLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsRightLine == null) {
        break missingId;
      }

      id = R.id.goods_top_line;
      View goodsTopLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsTopLine == null) {
        break missingId;
      }

      return new FivePicViewLayoutBinding((ConstraintLayout) rootView, goodsBottomLine, goodsImg1,
          goodsImg2, goodsImg3, goodsImg4, goodsImg5, goodsLine2, goodsMidLine, goodsRightLine,
          goodsTopLine);
    }
    // Suppose goods_img1 and goods_mid_line are both absent: the walk breaks at goods_img1 because
    // it is checked second, so only id/goods_img1 appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven child views of the three_pic_view resource, which sit under a
 * ConstraintLayout root: three RoundedImageView images and four plain views. Each inflate overload
 * builds the tree and hands its root to bind. bind looks the seven ids up in order and either
 * throws on the first absent one or builds the binding through the private constructor.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldenor.yigou.R;

public final class ThreePicViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ConstraintLayout that bind cast the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four line fields are plain View, so any view class with the matching id is accepted.
   */
  @NonNull
  public final View goodsBottomLine;

  /**
   * A view with this id that is not a RoundedImageView fails with ClassCastException at the typed
   * assignment in bind.
   */
  @NonNull
  public final RoundedImageView goodsImg1;

  @NonNull
  public final RoundedImageView goodsImg2;

  @NonNull
  public final RoundedImageView goodsImg3;

  @NonNull
  public final View goodsMidLine;

  @NonNull
  public final View goodsRightLine;

  @NonNull
  public final View goodsTopLine;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ThreePicViewBinding(@NonNull ConstraintLayout rootView, @NonNull View goodsBottomLine,
      @NonNull RoundedImageView goodsImg1, @NonNull RoundedImageView goodsImg2,
      @NonNull RoundedImageView goodsImg3, @NonNull View goodsMidLine,
      @NonNull View goodsRightLine, @NonNull View goodsTopLine) {
    this.rootView = rootView;
    this.goodsBottomLine = goodsBottomLine;
    this.goodsImg1 = goodsImg1;
    this.goodsImg2 = goodsImg2;
    this.goodsImg3 = goodsImg3;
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
  public static ThreePicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreePicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.three_pic_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreePicViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.goods_bottom_line;
      View goodsBottomLine = ViewBindings.findChildViewById(rootView, id);
      // Example: if goods_img2 is the only id missing, the first two lookups succeed and the third
      // breaks with id at goods_img2, so the last four are skipped.
      if (goodsBottomLine == null) {
        break missingId;
      }

      id = R.id.goods_img1;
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

      // The root cast is applied last, so a non-ConstraintLayout root throws ClassCastException
      // only after all seven children were found.
      return new ThreePicViewBinding((ConstraintLayout) rootView, goodsBottomLine, goodsImg1,
          goodsImg2, goodsImg3, goodsMidLine, goodsRightLine, goodsTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

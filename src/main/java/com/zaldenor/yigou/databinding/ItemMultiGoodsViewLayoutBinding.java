/*
 * Binds the item_multi_goods_view_layout layout, a FrameLayout root with two ImageViews,
 * goodsImage and ssmImage. The inflate methods create the view tree and pass its root to bind,
 * which finds both images by id and throws naming the first one that is missing.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemMultiGoodsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final ImageView ssmImage;

  private ItemMultiGoodsViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView goodsImage, @NonNull ImageView ssmImage) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.ssmImage = ssmImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView, so attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_multi_goods_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiGoodsViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // goods_image is looked up first; if it is missing, ssm_image is never searched and the
    // message names goods_image.
    missingId: {
      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.ssm_image;
      ImageView ssmImage = ViewBindings.findChildViewById(rootView, id);
      if (ssmImage == null) {
        break missingId;
      }

      // Reached only when both images were found; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new ItemMultiGoodsViewLayoutBinding((FrameLayout) rootView, goodsImage, ssmImage);
    }
    // Converts the failing id into its full resource name so the exception identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps single_goods_view_layout, a LinearLayout with two ImageViews (goods_image, ssm_image) and
 * three TextViews (goods_name, goods_number, goods_specValue). The static inflate methods produce
 * the view tree and route it through bind, the only place a binding is constructed. bind finds the
 * five children in order; when any is missing it throws naming that child instead of returning a
 * partial binding.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class SingleGoodsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNumber;

  @NonNull
  public final TextView goodsSpecValue;

  @NonNull
  public final ImageView ssmImage;

  private SingleGoodsViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodsImage, @NonNull TextView goodsName, @NonNull TextView goodsNumber,
      @NonNull TextView goodsSpecValue, @NonNull ImageView ssmImage) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsNumber = goodsNumber;
    this.goodsSpecValue = goodsSpecValue;
    this.ssmImage = ssmImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view: with no parent, the inflater applies no parent layout params to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the inflater returns the root rather than
    // parent; the addView below attaches when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.single_goods_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleGoodsViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.goods_number;
      TextView goodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumber == null) {
        break missingId;
      }

      id = R.id.goods_specValue;
      TextView goodsSpecValue = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecValue == null) {
        break missingId;
      }

      id = R.id.ssm_image;
      ImageView ssmImage = ViewBindings.findChildViewById(rootView, id);
      if (ssmImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; the five locals are all non-null
      // at this point.
      return new SingleGoodsViewLayoutBinding((LinearLayout) rootView, goodsImage, goodsName,
          goodsNumber, goodsSpecValue, ssmImage);
    }
    // For instance, with goods_specValue absent, id was last set to R.id.goods_specValue and the
    // exception text names package:id/goods_specValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

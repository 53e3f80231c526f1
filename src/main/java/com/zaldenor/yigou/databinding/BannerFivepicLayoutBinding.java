/*
 * Wraps the banner_fivepic_layout layout, whose root is a LinearLayout, and holds five ImageViews
 * plus two nested LinearLayouts, bottomLayout and rightLayout. The inflate overloads create the
 * tree and delegate to bind. bind resolves all seven children in order and builds the binding only
 * when none is missing, so a returned instance never has a null field. Users read the images
 * through the public fields and the root through getRoot.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class BannerFivepicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView goodsImage1;

  @NonNull
  public final ImageView goodsImage2;

  @NonNull
  public final ImageView goodsImage3;

  @NonNull
  public final ImageView goodsImage4;

  @NonNull
  public final ImageView goodsImage5;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Reached only from bind after all seven lookups have succeeded, which is what makes the
   * non-null annotations hold.
   */
  private BannerFivepicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView goodsImage1,
      @NonNull ImageView goodsImage2, @NonNull ImageView goodsImage3, @NonNull ImageView goodsImage4,
      @NonNull ImageView goodsImage5, @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.goodsImage1 = goodsImage1;
    this.goodsImage2 = goodsImage2;
    this.goodsImage3 = goodsImage3;
    this.goodsImage4 = goodsImage4;
    this.goodsImage5 = goodsImage5;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerFivepicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerFivepicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation, so the parent, if given, only supplies layout
    // params at this step.
    View root = inflater.inflate(R.layout.banner_fivepic_layout, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerFivepicLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order. If goods_image3 and right_layout are both absent, the
      // exception names goods_image3, the earlier one.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.goods_image1;
      ImageView goodsImage1 = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage1 == null) {
        break missingId;
      }

      id = R.id.goods_image2;
      ImageView goodsImage2 = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage2 == null) {
        break missingId;
      }

      id = R.id.goods_image3;
      ImageView goodsImage3 = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage3 == null) {
        break missingId;
      }

      id = R.id.goods_image4;
      ImageView goodsImage4 = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage4 == null) {
        break missingId;
      }

      id = R.id.goods_image5;
      ImageView goodsImage5 = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage5 == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // NullPointerException below.
      return new BannerFivepicLayoutBinding((LinearLayout) rootView, bottomLayout, goodsImage1,
          goodsImage2, goodsImage3, goodsImage4, goodsImage5, rightLayout);
    }
    // getResourceName returns the full "package:id/entry" form, so a missing image gives a message
    // ending in "id/goods_image3", for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

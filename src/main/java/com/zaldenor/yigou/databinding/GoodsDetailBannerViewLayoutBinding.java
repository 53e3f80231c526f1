/*
 * Binds goods_detail_banner_view_layout, a ConstraintLayout with an ImageView and a FrameLayout.
 * bind finds both by id, in that order, before building the instance, so neither field is ever
 * null. inflate just creates the tree and delegates to bind.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsDetailBannerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout videoContain;

  private GoodsDetailBannerViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull FrameLayout videoContain) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.videoContain = videoContain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailBannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_detail_banner_view_layout, parent, false);
    // Attaching after inflation keeps the returned binding rooted at the new view. Passing true
    // with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailBannerViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any failed lookup leaves this block with id holding the id that failed, for the message
    // after it.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This is reached only when image_view was found, so a message naming video_contain means
      // the image view exists.
      id = R.id.video_contain;
      FrameLayout videoContain = ViewBindings.findChildViewById(rootView, id);
      if (videoContain == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new GoodsDetailBannerViewLayoutBinding((ConstraintLayout) rootView, imageView,
          videoContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

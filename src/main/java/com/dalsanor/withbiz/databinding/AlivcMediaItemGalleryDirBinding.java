/*
 * Binds the alivc_media_item_gallery_dir layout to typed references for five child views: two
 * image views, a nested LinearLayout and two text views. inflate creates the tree and passes its
 * root to bind, which looks up each id in order. bind stops at the first missing id with a
 * NullPointerException that names it; otherwise it returns a holder with all five fields set. A
 * holder is fixed once built, so callers reuse the same view instances it was built with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class AlivcMediaItemGalleryDirBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it from View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * A LinearLayout nested inside the root, found by its own id like any other child.
   */
  @NonNull
  public final LinearLayout sortVideoLayout;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView videoDirName;

  @NonNull
  public final TextView videoFileCount;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view.
   */
  private AlivcMediaItemGalleryDirBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout sortVideoLayout,
      @NonNull ImageView thumbImage, @NonNull TextView videoDirName,
      @NonNull TextView videoFileCount) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.sortVideoLayout = sortVideoLayout;
    this.thumbImage = thumbImage;
    this.videoDirName = videoDirName;
    this.videoFileCount = videoFileCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcMediaItemGalleryDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcMediaItemGalleryDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create suitable layout params without attaching; the
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.alivc_media_item_gallery_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcMediaItemGalleryDirBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookup order decides which id is reported: with both thumb_image and video_file_count
    // absent, the message names thumb_image.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.sort_video_layout;
      LinearLayout sortVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortVideoLayout == null) {
        break missingId;
      }

      id = R.id.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.video_dir_name;
      TextView videoDirName = ViewBindings.findChildViewById(rootView, id);
      if (videoDirName == null) {
        break missingId;
      }

      id = R.id.video_file_count;
      TextView videoFileCount = ViewBindings.findChildViewById(rootView, id);
      if (videoFileCount == null) {
        break missingId;
      }

      // The root element of the layout must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new AlivcMediaItemGalleryDirBinding((LinearLayout) rootView, ivSelect, sortVideoLayout,
          thumbImage, videoDirName, videoFileCount);
    }
    // getResourceName converts the failed id to a readable name, such as one ending in
    // id/video_dir_name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

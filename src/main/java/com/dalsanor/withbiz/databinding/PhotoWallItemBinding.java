/*
 * Binds a layout rooted in SquareRelativeLayout with two ImageViews to public final fields.
 * inflate builds the tree, and bind looks up photo_wall_item_cb and then photo_wall_item_photo,
 * returning the binding or throwing with the first missing id's resource name.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.imagepicker.view.SquareRelativeLayout;

public final class PhotoWallItemBinding implements ViewBinding {
  /**
   * Typed as SquareRelativeLayout so getRoot returns that type without a cast.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView photoWallItemCb;

  @NonNull
  public final ImageView photoWallItemPhoto;

  private PhotoWallItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView photoWallItemCb, @NonNull ImageView photoWallItemPhoto) {
    this.rootView = rootView;
    this.photoWallItemCb = photoWallItemCb;
    this.photoWallItemPhoto = photoWallItemPhoto;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind casts.
    View root = inflater.inflate(R.layout.photo_wall_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoWallItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If both ImageViews are absent, id stays at photo_wall_item_cb and the second is never
    // searched.
    missingId: {
      id = R.id.photo_wall_item_cb;
      ImageView photoWallItemCb = ViewBindings.findChildViewById(rootView, id);
      if (photoWallItemCb == null) {
        break missingId;
      }

      id = R.id.photo_wall_item_photo;
      ImageView photoWallItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (photoWallItemPhoto == null) {
        break missingId;
      }

      // Requires the layout root to be a SquareRelativeLayout, else ClassCastException.
      return new PhotoWallItemBinding((SquareRelativeLayout) rootView, photoWallItemCb,
          photoWallItemPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

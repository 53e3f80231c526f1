/*
 * Binds scan_photo_wall_item, a SquareRelativeLayout root with one image view. Both inflate
 * methods go through bind, which requires the image view and otherwise throws an exception naming
 * its id.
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

public final class ScanPhotoWallItemBinding implements ViewBinding {
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView photoWallItemPhoto;

  private ScanPhotoWallItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView photoWallItemPhoto) {
    this.rootView = rootView;
    this.photoWallItemPhoto = photoWallItemPhoto;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPhotoWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanPhotoWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root, which bind expects, and not the parent.
    View root = inflater.inflate(R.layout.scan_photo_wall_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanPhotoWallItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.photo_wall_item_photo;
      ImageView photoWallItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (photoWallItemPhoto == null) {
        break missingId;
      }

      // If the root is not a SquareRelativeLayout, the cast throws ClassCastException.
      return new ScanPhotoWallItemBinding((SquareRelativeLayout) rootView, photoWallItemPhoto);
    }
    // With a single lookup, id here is always R.id.photo_wall_item_photo, giving a name of the
    // form package:id/photo_wall_item_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

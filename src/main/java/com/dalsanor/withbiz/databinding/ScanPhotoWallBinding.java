/*
 * Binds scan_photo_wall into a grid view and a nested binding for an included empty-state layout,
 * under a LinearLayout root. The inflate methods pass the new root to bind. bind resolves the
 * included view, wraps it in PhotoWallEmptyBinding, and then finds the grid, throwing on the first
 * missing id.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class ScanPhotoWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding rather than a view, so the included layout's children are
   * reached through it.
   */
  @NonNull
  public final PhotoWallEmptyBinding photoWallEmpty;

  @NonNull
  public final GridView photoWallGrid;

  private ScanPhotoWallBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoWallEmptyBinding photoWallEmpty, @NonNull GridView photoWallGrid) {
    this.rootView = rootView;
    this.photoWallEmpty = photoWallEmpty;
    this.photoWallGrid = photoWallGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanPhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanPhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new layout itself, so bind receives the right root.
    View root = inflater.inflate(R.layout.scan_photo_wall, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanPhotoWallBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.photo_wall_empty;
      // Fetched as a plain View because only its presence is checked here; its typed wrapper is
      // built on the next line.
      View photoWallEmpty = ViewBindings.findChildViewById(rootView, id);
      if (photoWallEmpty == null) {
        break missingId;
      }
      // The wrapper is built before the grid lookup, so any failure inside
      // PhotoWallEmptyBinding.bind surfaces before photo_wall_grid is checked.
      PhotoWallEmptyBinding binding_photoWallEmpty = PhotoWallEmptyBinding.bind(photoWallEmpty);

      id = R.id.photo_wall_grid;
      GridView photoWallGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoWallGrid == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new ScanPhotoWallBinding((LinearLayout) rootView, binding_photoWallEmpty,
          photoWallGrid);
    }
    // id is photo_wall_empty or photo_wall_grid, depending on which lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

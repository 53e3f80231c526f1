/*
 * Binds a LinearLayout root holding six views and one included sub-layout to public final fields,
 * with the included part wrapped in its own PhotoWallEmptyBinding. inflate produces the tree, and
 * bind looks up each child by id in a fixed order, building the nested binding as soon as its view
 * is found. Any missing child stops the lookup and throws with that child's resource name, so a
 * returned binding has every field set, the nested one included.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class PhotoWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconXiangqing;

  @NonNull
  public final LinearLayout permissionTipLayout;

  @NonNull
  public final TextView photoWallDone;

  /**
   * Nested binding rather than a raw View; its getRoot gives the included view.
   */
  @NonNull
  public final PhotoWallEmptyBinding photoWallEmpty;

  @NonNull
  public final GridView photoWallGrid;

  @NonNull
  public final ImageView tvGoSettings;

  @NonNull
  public final TextView tvPermissionTip;

  private PhotoWallBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconXiangqing,
      @NonNull LinearLayout permissionTipLayout, @NonNull TextView photoWallDone,
      @NonNull PhotoWallEmptyBinding photoWallEmpty, @NonNull GridView photoWallGrid,
      @NonNull ImageView tvGoSettings, @NonNull TextView tvPermissionTip) {
    this.rootView = rootView;
    this.iconXiangqing = iconXiangqing;
    this.permissionTipLayout = permissionTipLayout;
    this.photoWallDone = photoWallDone;
    this.photoWallEmpty = photoWallEmpty;
    this.photoWallGrid = photoWallGrid;
    this.tvGoSettings = tvGoSettings;
    this.tvPermissionTip = tvPermissionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoWallBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached with no container layout params; the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root rather than parent, so bind can cast it.
    View root = inflater.inflate(R.layout.photo_wall, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoWallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id first, so a break leaves id naming the first child not found in this
    // order.
    missingId: {
      id = R.id.icon_xiangqing;
      ImageView iconXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (iconXiangqing == null) {
        break missingId;
      }

      id = R.id.permission_tip_layout;
      LinearLayout permissionTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionTipLayout == null) {
        break missingId;
      }

      id = R.id.photo_wall_done;
      TextView photoWallDone = ViewBindings.findChildViewById(rootView, id);
      if (photoWallDone == null) {
        break missingId;
      }

      id = R.id.photo_wall_empty;
      // Looked up as a plain View because it is wrapped afterward rather than stored directly.
      View photoWallEmpty = ViewBindings.findChildViewById(rootView, id);
      if (photoWallEmpty == null) {
        break missingId;
      }
      // PhotoWallEmptyBinding.bind casts this view to LinearLayout, so the included layout's root
      // must be one; this runs before the grid lookup, so a wrong root type throws
      // ClassCastException even when later views are missing.
      PhotoWallEmptyBinding binding_photoWallEmpty = PhotoWallEmptyBinding.bind(photoWallEmpty);

      id = R.id.photo_wall_grid;
      GridView photoWallGrid = ViewBindings.findChildViewById(rootView, id);
      if (photoWallGrid == null) {
        break missingId;
      }

      id = R.id.tv_go_settings;
      ImageView tvGoSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSettings == null) {
        break missingId;
      }

      id = R.id.tv_permission_tip;
      TextView tvPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTip == null) {
        break missingId;
      }

      // The outer root must also be a LinearLayout for this cast.
      return new PhotoWallBinding((LinearLayout) rootView, iconXiangqing, permissionTipLayout,
          photoWallDone, binding_photoWallEmpty, photoWallGrid, tvGoSettings, tvPermissionTip);
    }
    // For example, a missing grid yields "Missing required view with ID:
    // com.dalsanor.withbiz:id/photo_wall_grid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

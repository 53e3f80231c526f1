/*
 * Binds the popwindow_permission_layout resource, whose FrameLayout root is also exposed as the
 * locationDesLayout field. Both inflate methods pass the new root to bind. bind checks the two
 * required text views in order and throws, naming the absent id, if either is missing.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class PopwindowPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout locationDesLayout;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final TextView permissionTitle;

  private PopwindowPermissionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout locationDesLayout, @NonNull TextView permissionDesc,
      @NonNull TextView permissionTitle) {
    this.rootView = rootView;
    this.locationDesLayout = locationDesLayout;
    this.permissionDesc = permissionDesc;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new layout itself, which bind needs; the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.popwindow_permission_layout, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowPermissionLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      // There is no lookup for this field because the root itself fills it, so locationDesLayout
      // and getRoot return the same object. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout locationDesLayout = (FrameLayout) rootView;

      id = R.id.permission_desc;
      TextView permissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      return new PopwindowPermissionLayoutBinding((FrameLayout) rootView, locationDesLayout,
          permissionDesc, permissionTitle);
    }
    // id names whichever of permission_desc or permission_title failed first. For example, if both
    // are missing, permission_desc is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_video_complete layout, whose root is a LinearLayout, to typed references for
 * eight child views: image views, a SurfaceView, two RelativeLayouts and two text views. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and stops at the
 * first one that is absent. A successful bind yields a holder whose final fields are all non-null.
 * A failed bind throws a NullPointerException that carries the resource name of the missing id.
 * Callers hand getRoot to whatever hosts the tree and reach the children through the public
 * fields.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class ActivityVideoCompleteBinding implements ViewBinding {
  /**
   * Root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftPreview;

  @NonNull
  public final ImageView ivRightDeletePreview;

  /**
   * The only SurfaceView here; it is found and bound like the other children, and no surface setup
   * happens in this class.
   */
  @NonNull
  public final SurfaceView surfacePlay;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final RelativeLayout titleLayoutPreview;

  @NonNull
  public final TextView titlebarTvLeft;

  @NonNull
  public final TextView tvVideoRight;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private ActivityVideoCompleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeftPreview, @NonNull ImageView ivRightDeletePreview,
      @NonNull SurfaceView surfacePlay, @NonNull RelativeLayout titleBarLayout,
      @NonNull RelativeLayout titleLayoutPreview, @NonNull TextView titlebarTvLeft,
      @NonNull TextView tvVideoRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLeftPreview = ivLeftPreview;
    this.ivRightDeletePreview = ivRightDeletePreview;
    this.surfacePlay = surfacePlay;
    this.titleBarLayout = titleBarLayout;
    this.titleLayoutPreview = titleLayoutPreview;
    this.titlebarTvLeft = titlebarTvLeft;
    this.tvVideoRight = tvVideoRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately from inflate so the root is added only after inflation,
    // and a true value requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_video_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCompleteBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each step first sets id and then looks the view up, so when a lookup returns null, id still
    // holds that view's id for the message below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left_preview;
      ImageView ivLeftPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftPreview == null) {
        break missingId;
      }

      id = R.id.iv_right_delete_preview;
      ImageView ivRightDeletePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivRightDeletePreview == null) {
        break missingId;
      }

      id = R.id.surface_play;
      SurfaceView surfacePlay = ViewBindings.findChildViewById(rootView, id);
      if (surfacePlay == null) {
        break missingId;
      }

      // This id also occurs in other bindings of this package; R.id values are app-wide, so each
      // binding finds the view within its own root.
      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_layout_preview;
      RelativeLayout titleLayoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutPreview == null) {
        break missingId;
      }

      id = R.id.titlebar_tv_left;
      TextView titlebarTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTvLeft == null) {
        break missingId;
      }

      id = R.id.tv_video_right;
      TextView tvVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoRight == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityVideoCompleteBinding((LinearLayout) rootView, ivBack, ivLeftPreview,
          ivRightDeletePreview, surfacePlay, titleBarLayout, titleLayoutPreview, titlebarTvLeft,
          tvVideoRight);
    }
    // Converts the int id to its full resource name, such as one ending in id/surface_play, before
    // it is joined to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_video_crop layout to typed references for nine child views. Besides plain
 * widgets, these include a RecyclerView and the project's ThumbnailView. inflate creates the tree
 * from the layout resource and, if asked, adds it to a parent, then passes it to bind. bind looks
 * up the nine ids in order, stops at the first missing one and throws a NullPointerException
 * naming it. When all nine are found, the root and the children are stored in final fields, so a
 * holder always has all of them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.customview.ThumbnailView;

public final class ActivityVideoCropBinding implements ViewBinding {
  /**
   * Root of the tree; bind receives it as a View and casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flBarContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * The RecyclerView is only located here; adapter and layout manager setup happen elsewhere.
   */
  @NonNull
  public final RecyclerView rvThums;

  @NonNull
  public final SurfaceView surfacePlay;

  /**
   * Custom view type bound like any platform widget.
   */
  @NonNull
  public final ThumbnailView thumView;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView tvCropOk;

  @NonNull
  public final TextView tvCurrentDuration;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Private constructor, called only from bind once all nine lookups have succeeded.
   */
  private ActivityVideoCropBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout flBarContainer, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvThums, @NonNull SurfaceView surfacePlay,
      @NonNull ThumbnailView thumView, @NonNull RelativeLayout titleBarLayout,
      @NonNull TextView tvCropOk, @NonNull TextView tvCurrentDuration,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.flBarContainer = flBarContainer;
    this.ivBack = ivBack;
    this.rvThums = rvThums;
    this.surfacePlay = surfacePlay;
    this.thumView = thumView;
    this.titleBarLayout = titleBarLayout;
    this.tvCropOk = tvCropOk;
    this.tvCurrentDuration = tvCurrentDuration;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, while attach stays
    // false so the addView below can be skipped. A true attachToParent with a null parent cannot
    // be served.
    View root = inflater.inflate(R.layout.activity_video_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCropBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, skipping the
    // constructor call. For example, a null rv_thums lookup leaves id at R.id.rv_thums, and the
    // later lookups never run.
    missingId: {
      id = R.id.fl_bar_container;
      RelativeLayout flBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBarContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_thums;
      RecyclerView rvThums = ViewBindings.findChildViewById(rootView, id);
      if (rvThums == null) {
        break missingId;
      }

      id = R.id.surface_play;
      SurfaceView surfacePlay = ViewBindings.findChildViewById(rootView, id);
      if (surfacePlay == null) {
        break missingId;
      }

      id = R.id.thum_view;
      // findChildViewById is generic, so this assignment casts the found view to ThumbnailView; a
      // view of another class with this id would throw ClassCastException instead of returning
      // null.
      ThumbnailView thumView = ViewBindings.findChildViewById(rootView, id);
      if (thumView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_crop_ok;
      TextView tvCropOk = ViewBindings.findChildViewById(rootView, id);
      if (tvCropOk == null) {
        break missingId;
      }

      id = R.id.tv_current_duration;
      TextView tvCurrentDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The cast needs the root element of the layout to be a LinearLayout.
      return new ActivityVideoCropBinding((LinearLayout) rootView, flBarContainer, ivBack, rvThums,
          surfacePlay, thumView, titleBarLayout, tvCropOk, tvCurrentDuration, tvTotalDuration);
    }
    // Reached only by break, with id holding the first id whose lookup returned null;
    // getResourceName gives its readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

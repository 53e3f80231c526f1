/*
 * Binds the video crop layout, rooted in a LinearLayout, to nine typed descendant references,
 * including a RecyclerView, a ThumbnailView, a SurfaceView and three text views. Callers get an
 * instance from either inflate overload, which inflates activity_video_crop and delegates to bind,
 * or by calling bind directly on an existing tree. bind checks the ids one after another and
 * returns a binding only when all nine are present. Otherwise it throws a NullPointerException
 * naming the first missing one.
 */
package com.zaldenor.dy_module_teamoments.databinding;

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

import com.dalsanor.withbiz.customview.ThumbnailView;
import com.zaldenor.dy_module_teamoments.R;

public final class ActivityVideoCropBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flBarContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvThums;

  @NonNull
  public final SurfaceView surfacePlay;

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
   * Every argument comes from a successful lookup in bind, its only caller.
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

  /**
   * Shortcut for a detached inflation, with no parent and no attaching.
   */
  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here; attaching waits for
    // the check below.
    View root = inflater.inflate(R.layout.activity_video_crop, parent, false);
    if (attachToParent) {
      // Reaching this line with a null parent throws a NullPointerException, so a parent is needed
      // whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the descendants of rootView, so the root itself
   * is never matched against these ids.
   */
  @NonNull
  public static ActivityVideoCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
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
      // This binding only locates the list; it sets no adapter or layout manager on it.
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

      // If iv_back and tv_crop_ok were both missing, the break at iv_back stops further lookups,
      // so tv_crop_ok is never checked or reported.
      return new ActivityVideoCropBinding((LinearLayout) rootView, flBarContainer, ivBack, rvThums,
          surfacePlay, thumView, titleBarLayout, tvCropOk, tvCurrentDuration, tvTotalDuration);
    }
    // The message uses the full resource name, for example
    // "com.zaldenor.dy_module_teamoments:id/tv_crop_ok" if that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the take-video layout and binds seven required children under a RelativeLayout root:
 * the image views ivClose, ivRollCamera and ivTakeVideo, the nested RelativeLayout rlTakeVideo, a
 * SurfaceView, a timeline view and a plain anchor View. Both inflate overloads end in bind, which
 * checks the children in field order. It returns a binding only when all seven are found;
 * otherwise it throws naming the first missing id.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.RecordTimelineView;
import com.zaldenor.dy_module_teamoments.R;

public final class FragmentTakeVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRollCamera;

  @NonNull
  public final ImageView ivTakeVideo;

  @NonNull
  public final RelativeLayout rlTakeVideo;

  @NonNull
  public final SurfaceView surfaceVideo;

  @NonNull
  public final RecordTimelineView timeLineView;

  @NonNull
  public final View viewAnchor;

  private FragmentTakeVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRollCamera, @NonNull ImageView ivTakeVideo,
      @NonNull RelativeLayout rlTakeVideo, @NonNull SurfaceView surfaceVideo,
      @NonNull RecordTimelineView timeLineView, @NonNull View viewAnchor) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRollCamera = ivRollCamera;
    this.ivTakeVideo = ivTakeVideo;
    this.rlTakeVideo = rlTakeVideo;
    this.surfaceVideo = surfaceVideo;
    this.timeLineView = timeLineView;
    this.viewAnchor = viewAnchor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only supplies layout params here and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_take_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeVideoBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // The order decides which id the error names. If surface_video and view_anchor are both
    // missing, the first four lookups succeed, the break comes at surface_video, and view_anchor
    // is never reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_roll_camera;
      ImageView ivRollCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivRollCamera == null) {
        break missingId;
      }

      id = R.id.iv_take_video;
      ImageView ivTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeVideo == null) {
        break missingId;
      }

      id = R.id.rl_take_video;
      // The nested layout is found like any other child; this binding does not bind its own
      // children.
      RelativeLayout rlTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlTakeVideo == null) {
        break missingId;
      }

      id = R.id.surface_video;
      SurfaceView surfaceVideo = ViewBindings.findChildViewById(rootView, id);
      if (surfaceVideo == null) {
        break missingId;
      }

      id = R.id.time_line_view;
      RecordTimelineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.view_anchor;
      // Typed as plain View, so any kind of view with this id passes; only its absence fails.
      View viewAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchor == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a RelativeLayout throws ClassCastException.
      return new FragmentTakeVideoBinding((RelativeLayout) rootView, ivClose, ivRollCamera,
          ivTakeVideo, rlTakeVideo, surfaceVideo, timeLineView, viewAnchor);
    }
    // Reached only on failure; getResourceName turns id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the video completion layout, whose root is a LinearLayout, and gives typed access to eight
 * of its descendants, among them a SurfaceView and two title bar containers. The inflate overloads
 * build the tree from activity_video_complete and pass it to bind. bind resolves each id in
 * declared order and throws on the first one that is absent. An instance exists only when every
 * lookup succeeded, so its fields can be used without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class ActivityVideoCompleteBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as a LinearLayout; it is the view given to bind, cast to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeftPreview;

  @NonNull
  public final ImageView ivRightDeletePreview;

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
   * Only bind calls this constructor, and only after all eight views were found.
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

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the root gets no
   * layout params from any container.
   */
  @NonNull
  public static ActivityVideoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the returned view is the layout root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_video_complete, parent, false);
    // A true flag requires a non-null parent; addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tree may come from any source, but its root must be a LinearLayout and all eight ids must
   * be among its descendants.
   */
  @NonNull
  public static ActivityVideoCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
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

      // With ivBack found but iv_left_preview missing, id still holds R.id.iv_left_preview at the
      // break, so that view is the one named and no binding is returned.
      return new ActivityVideoCompleteBinding((LinearLayout) rootView, ivBack, ivLeftPreview,
          ivRightDeletePreview, surfacePlay, titleBarLayout, titleLayoutPreview, titlebarTvLeft,
          tvVideoRight);
    }
    // For example, a missing iv_back yields "Missing required view with ID:
    // com.zaldenor.dy_module_teamoments:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the video_feeds_view_layout layout, a FrameLayout root holding one required SurfaceView.
 * inflate builds the tree and passes its root to bind, which can also be called on an existing
 * tree. bind succeeds only when the surface_view id is present and the root is a FrameLayout; a
 * missing id raises a NullPointerException carrying that id's resource name.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class VideoFeedsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SurfaceView surfaceView;

  private VideoFeedsViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFeedsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFeedsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only through addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.video_feeds_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFeedsViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout, even though the
      // SurfaceView was found.
      return new VideoFeedsViewLayoutBinding((FrameLayout) rootView, surfaceView);
    }
    // With a single lookup, this line runs only when surface_view is absent, so the message always
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

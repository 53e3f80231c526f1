/*
 * Binds a FrameLayout-rooted layout that contains one RecyclerView for feed images. Both inflate
 * overloads end in bind, which finds the RecyclerView by id. If it is absent, bind throws with the
 * id's resource name; otherwise it returns the root and the list together.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class FeedImageViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView feedImageRecycleView;

  private FeedImageViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView feedImageRecycleView) {
    this.rootView = rootView;
    this.feedImageRecycleView = feedImageRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedImageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the explicit addView below, because the inflater itself is told
    // not to attach. A null parent is therefore acceptable only with attachToParent false.
    View root = inflater.inflate(R.layout.feed_image_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedImageViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feed_image_recycleView;
      RecyclerView feedImageRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (feedImageRecycleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FeedImageViewLayoutBinding((FrameLayout) rootView, feedImageRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

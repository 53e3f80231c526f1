/*
 * Binds a layout whose FrameLayout root holds a single FeedImageView. inflate inflates the layout
 * and calls bind, which looks up that one child. bind either wraps the child with the root or
 * throws naming the missing id, so feedImage is never null on a returned instance.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;
import com.zaldenor.dy_module_teamoments.customview.FeedImageView;

public final class FeedImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FeedImageView feedImage;

  private FeedImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FeedImageView feedImage) {
    this.rootView = rootView;
    this.feedImage = feedImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedImageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feed_image;
      FeedImageView feedImage = ViewBindings.findChildViewById(rootView, id);
      if (feedImage == null) {
        break missingId;
      }

      return new FeedImageLayoutBinding((FrameLayout) rootView, feedImage);
    }
    // Reached only when the feed_image lookup failed. id still holds that id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

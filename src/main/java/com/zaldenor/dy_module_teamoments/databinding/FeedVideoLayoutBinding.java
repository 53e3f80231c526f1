/*
 * Binds a video card layout whose CardView root contains a VideoView. inflate inflates the layout
 * and calls bind, which looks up the VideoView by id and throws with its resource name if it is
 * absent. The second CardView field is the root itself, so getRoot and videoLayout return the same
 * object.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;
import com.zaldenor.dy_module_teamoments.customview.VideoView;

public final class FeedVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final VideoView feedVideo;

  @NonNull
  public final CardView videoLayout;

  private FeedVideoLayoutBinding(@NonNull CardView rootView, @NonNull VideoView feedVideo,
      @NonNull CardView videoLayout) {
    this.rootView = rootView;
    this.feedVideo = feedVideo;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding the root is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedVideoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only the VideoView lookup can fail, so the id reported below is always the feed video's.
    missingId: {
      id = R.id.feed_video;
      VideoView feedVideo = ViewBindings.findChildViewById(rootView, id);
      if (feedVideo == null) {
        break missingId;
      }

      // Taken by cast instead of lookup: the card container is the root, so it cannot be missing,
      // but a root that is not a CardView throws ClassCastException.
      CardView videoLayout = (CardView) rootView;

      return new FeedVideoLayoutBinding((CardView) rootView, feedVideo, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the video_contain_layout layout: a ConstraintLayout root with one FrameLayout found under
 * video_view_contain and exposed as videoViewContain. inflate builds the tree and hands it to
 * bind. bind returns a binding only when that container exists, and otherwise throws a
 * NullPointerException carrying its resource name.
 */
package com.github.iielse.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.imageviewer.R;

public final class VideoContainLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout videoViewContain;

  private VideoContainLayoutBinding(ConstraintLayout rootView,
      FrameLayout videoContainer) {
    this.rootView = rootView;
    this.videoViewContain = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoContainLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during detached inflation; attaching with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.video_contain_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoContainLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.video_view_contain;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even though the container was found.
      return new VideoContainLayoutBinding((ConstraintLayout) rootView, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_imageviewer_video layout: a FrameLayout root holding an ImageView under
 * video_cover, exposed as b, and an ExoVideoView2 under videoView. inflate builds the tree and
 * calls bind. bind looks the two children up in that order and throws a NullPointerException
 * naming the first one missing.
 */
package com.github.iielse.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.imageviewer.R;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;

public final class ItemImageviewerVideoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView b;

  public final ExoVideoView2 videoView;

  private ItemImageviewerVideoBinding(FrameLayout rootView,
      ImageView coverImage, ExoVideoView2 videoView) {
    this.rootView = rootView;
    this.b = coverImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemImageviewerVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent's layout params for the root. addView below attaches it only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_imageviewer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageviewerVideoBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because video_cover is checked first, a layout lacking both children reports video_cover.
    missingId: {
      id = R.id.video_cover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.videoView;
      ExoVideoView2 videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ItemImageviewerVideoBinding((FrameLayout) rootView, coverImage, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the comment_media_video_layout layout, a FrameLayout root
 * with two ImageView children. Both inflate overloads inflate the layout and pass the result to
 * bind, and bind can also be called on a view inflated elsewhere. bind finds each child by id and
 * throws a NullPointerException naming the first missing id, so a returned instance has every
 * field set. videoLayout and the root are the same FrameLayout object.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

@SuppressWarnings("all")
public final class CommentMediaVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final FrameLayout videoLayout;

  private CommentMediaVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView pauseIcon, @NonNull ImageView videoImage,
      @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.pauseIcon = pauseIcon;
    this.videoImage = videoImage;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentMediaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentMediaVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout parameters. The addView
    // call below does the attaching, and it throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.comment_media_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentMediaVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was not found. For example, if video_image is missing, the constructor is skipped and that
    // id is reported.
    missingId: {
      id = R.id.pause_icon;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this field is the root itself rather
      // than a looked-up child. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout videoLayout = (FrameLayout) rootView;

      return new CommentMediaVideoLayoutBinding((FrameLayout) rootView, pauseIcon, videoImage,
          videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

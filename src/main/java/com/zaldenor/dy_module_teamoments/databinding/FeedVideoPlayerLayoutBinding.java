/*
 * Inflates the feed video player layout and binds its player view, cover image and pause icon into
 * one object, so callers skip repeated lookups. Both inflate overloads end in bind, which either
 * returns a complete binding or throws on the first child it cannot find.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.aliyunlistplayer.AliyunVideoPlayerView;
import com.zaldenor.dy_module_teamoments.R;

public final class FeedVideoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AliyunVideoPlayerView aliyunVideoView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView pauseIcon;

  private FeedVideoPlayerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AliyunVideoPlayerView aliyunVideoView, @NonNull ImageView coverImage,
      @NonNull ImageView pauseIcon) {
    this.rootView = rootView;
    this.aliyunVideoView = aliyunVideoView;
    this.coverImage = coverImage;
    this.pauseIcon = pauseIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens only through addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.feed_video_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedVideoPlayerLayoutBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the first missing child.
    // If cover_image and pause_icon are both absent, the message names cover_image.
    missingId: {
      id = R.id.aliyun_video_view;
      // Searches rootView's children and their descendants, not rootView itself, and yields null
      // when no view has the id.
      AliyunVideoPlayerView aliyunVideoView = ViewBindings.findChildViewById(rootView, id);
      if (aliyunVideoView == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.pause_icon;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      return new FeedVideoPlayerLayoutBinding((FrameLayout) rootView, aliyunVideoView, coverImage,
          pauseIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

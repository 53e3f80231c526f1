/*
 * Binds the banner_video_view_layout layout to typed references. inflate builds the view tree and
 * optionally attaches it, then bind looks up seven child views by id and hands them to the private
 * constructor. A binding exists only once every listed view was found, so callers can use its
 * final fields without null checks. A missing id instead ends in a NullPointerException naming
 * that id. The root must be a ConstraintLayout, because bind casts it.
 */
package com.github.iielse.imageviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.imageviewer.R;
import com.github.iielse.imageviewer.widgets.VideoProgressView;
import com.zaldenor.aliyunlistplayer.AliyunVideoPlayerView;

public final class BannerVideoViewLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView coverImage;

  public final ImageView playIcon;

  public final LinearLayout bottomLayout;

  public final ImageView thumbnailImage;

  public final VideoProgressView progressBar;

  public final LinearLayout controlLayout;

  public final AliyunVideoPlayerView videoPlayerView;

  /**
   * Parameter names do not match the fields. Each field takes the view found under the id of the
   * same name, so bottomLayout holds the bottom_layout view and controlLayout holds the
   * control_layout view.
   */
  private BannerVideoViewLayoutBinding(ConstraintLayout rootView,
      ImageView coverImage, ImageView imageView,
      LinearLayout controlLayout, ImageView thumbnailImage,
      VideoProgressView progressView, LinearLayout bottomLayout,
      AliyunVideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.playIcon = imageView;
    this.bottomLayout = controlLayout;
    this.thumbnailImage = thumbnailImage;
    this.progressBar = progressView;
    this.controlLayout = bottomLayout;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BannerVideoViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, while
    // leaving the attach decision to the caller. When attachToParent is true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.banner_video_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerVideoViewLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in a fixed order, so if both play_icon and progress_bar are missing, the
    // message names play_icon. Each lookup searches below rootView, never matching rootView
    // itself.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VideoProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      AliyunVideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new BannerVideoViewLayoutBinding((ConstraintLayout) rootView, coverImage,
          imageView, controlLayout, thumbnailImage, progressView, bottomLayout, videoPlayerView);
    }
    // getResourceName turns the int id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

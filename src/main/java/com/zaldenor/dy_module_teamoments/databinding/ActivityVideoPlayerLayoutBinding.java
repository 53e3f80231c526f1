/*
 * Binds the activity_video_player_layout layout, exposing its player view, seek bar, back button
 * and play button as typed fields. inflate builds the tree and passes the root to bind, which
 * finds each child by id and either returns the binding or throws naming the first missing id.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.aliyunlistplayer.AliyunVideoPlayerView;
import com.zaldenor.dy_module_teamoments.R;
import com.zaldenor.dy_module_teamoments.videoplayer.VideoSeekBar;

public final class ActivityVideoPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AliyunVideoPlayerView aliyunVideoView;

  @NonNull
  public final VideoSeekBar seekbar;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ImageView videoPlayButton;

  /**
   * Private; only bind calls it, after all four lookups succeeded, so no field is ever null.
   */
  private ActivityVideoPlayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AliyunVideoPlayerView aliyunVideoView, @NonNull VideoSeekBar seekbar,
      @NonNull ImageView titleBack, @NonNull ImageView videoPlayButton) {
    this.rootView = rootView;
    this.aliyunVideoView = aliyunVideoView;
    this.seekbar = seekbar;
    this.titleBack = titleBack;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind needs; attaching happens below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The order is aliyun_video_view, seekbar, title_back, video_play_button; when several are
    // missing, the first one in that order is named.
    missingId: {
      id = R.id.aliyun_video_view;
      AliyunVideoPlayerView aliyunVideoView = ViewBindings.findChildViewById(rootView, id);
      if (aliyunVideoView == null) {
        break missingId;
      }

      id = R.id.seekbar;
      VideoSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityVideoPlayerLayoutBinding((ConstraintLayout) rootView, aliyunVideoView,
          seekbar, titleBack, videoPlayButton);
    }
    // For a missing title_back, id still holds R.id.title_back here, so the message ends with
    // id/title_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ten required child views of the video_progress_view_layout layout,
 * whose root is a RelativeLayout: two SeekBars and their containers, two time TextViews and three
 * ImageViews. The static inflate methods inflate the layout and pass the root to bind. bind looks
 * up every child by id and only then calls the private constructor, so a binding either has all
 * ten fields set or is never created. The fields are final and public, so callers read and change
 * the views directly but cannot replace them.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class VideoProgressViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allTime;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final LinearLayout fullProgressLayout;

  /**
   * progressBar and smallProgressBar are two separate SeekBar instances found under different ids;
   * changing one does not update the other.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final FrameLayout seekbarLayout;

  @NonNull
  public final SeekBar smallProgressBar;

  @NonNull
  public final RelativeLayout smallProgressLayout;

  @NonNull
  public final ImageView videoFull;

  @NonNull
  public final ImageView videoStart;

  @NonNull
  public final ImageView videoVoice;

  private VideoProgressViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allTime, @NonNull TextView currentTime,
      @NonNull LinearLayout fullProgressLayout, @NonNull SeekBar progressBar,
      @NonNull FrameLayout seekbarLayout, @NonNull SeekBar smallProgressBar,
      @NonNull RelativeLayout smallProgressLayout, @NonNull ImageView videoFull,
      @NonNull ImageView videoStart, @NonNull ImageView videoVoice) {
    this.rootView = rootView;
    this.allTime = allTime;
    this.currentTime = currentTime;
    this.fullProgressLayout = fullProgressLayout;
    this.progressBar = progressBar;
    this.seekbarLayout = seekbarLayout;
    this.smallProgressBar = smallProgressBar;
    this.smallProgressLayout = smallProgressLayout;
    this.videoFull = videoFull;
    this.videoStart = videoStart;
    this.videoVoice = videoVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoProgressViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoProgressViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects even
    // when a parent is given; the parent only supplies layout params here. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.video_progress_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoProgressViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, all_time first and video_voice last, and each one sets id first.
    // A missing view breaks out with id still set to it, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.all_time;
      // findChildViewById returns whatever View type the variable declares. If the layout gives
      // all_time a view that is not a TextView, this assignment throws ClassCastException rather
      // than reaching the missing-id path.
      TextView allTime = ViewBindings.findChildViewById(rootView, id);
      if (allTime == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.full_progress_layout;
      LinearLayout fullProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullProgressLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      FrameLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.small_progressBar;
      SeekBar smallProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressBar == null) {
        break missingId;
      }

      id = R.id.small_progress_layout;
      RelativeLayout smallProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallProgressLayout == null) {
        break missingId;
      }

      id = R.id.video_full;
      ImageView videoFull = ViewBindings.findChildViewById(rootView, id);
      if (videoFull == null) {
        break missingId;
      }

      id = R.id.video_start;
      ImageView videoStart = ViewBindings.findChildViewById(rootView, id);
      if (videoStart == null) {
        break missingId;
      }

      id = R.id.video_voice;
      ImageView videoVoice = ViewBindings.findChildViewById(rootView, id);
      if (videoVoice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after all ten children were found.
      return new VideoProgressViewLayoutBinding((RelativeLayout) rootView, allTime, currentTime,
          fullProgressLayout, progressBar, seekbarLayout, smallProgressBar, smallProgressLayout,
          videoFull, videoStart, videoVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the progress_view_layout layout, a RelativeLayout root, to eleven child views: two time
 * labels, two SeekBars, three container layouts, three ImageViews and a plain View. inflate builds
 * the tree and calls bind, which finds each child by id in a fixed order and passes them to the
 * private constructor. Any missing id ends in a NullPointerException naming it, so a returned
 * binding has every field set.
 */
package com.github.iielse.imageviewer.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.iielse.imageviewer.R;

public final class ProgressViewLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView progressTv;

  public final TextView durationTv;

  public final LinearLayout controlLayout;

  public final SeekBar progressBar;

  public final FrameLayout dragLine;

  public final SeekBar smallProgressBar;

  public final LinearLayout videoPlayerView;

  public final ImageView fullScreenIcon;

  public final ImageView ivStartPlay;

  public final ImageView ivVoice;

  /**
   * Declared as a plain View, so the lookup for background_line accepts any view type under that
   * id.
   */
  @NonNull
  public final View backgroundLine;

  /**
   * Parameter names differ from the fields and ids; the fields follow the ids. For example,
   * controlLayout gets progress_control_layout, videoPlayerView gets progress_small_layout, and
   * fullScreenIcon, ivStartPlay and ivVoice get full_screen_icon, iv_start_play and iv_voice.
   */
  private ProgressViewLayoutBinding(RelativeLayout rootView,
      TextView currentTimeText, TextView durationText,
      LinearLayout leftLayout, SeekBar progressBar,
      FrameLayout bufferLayout, SeekBar volumeBar,
      LinearLayout rightLayout, ImageView previousButton,
      ImageView playButton, ImageView nextButton, View backgroundLine) {
    this.rootView = rootView;
    this.progressTv = currentTimeText;
    this.durationTv = durationText;
    this.controlLayout = leftLayout;
    this.progressBar = progressBar;
    this.dragLine = bufferLayout;
    this.smallProgressBar = volumeBar;
    this.videoPlayerView = rightLayout;
    this.fullScreenIcon = previousButton;
    this.ivStartPlay = playButton;
    this.ivVoice = nextButton;
    this.backgroundLine = backgroundLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ProgressViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent only supplies layout params. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.progress_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressViewLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With eleven lookups, the order decides the message. If drag_line and iv_voice are both
    // absent, drag_line is reported, since it is checked fifth and iv_voice tenth.
    missingId: {
      id = R.id.progress_tv;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.progress_control_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of the wrong class under progress_seek_bar
      // surfaces here as a ClassCastException rather than the missing-view error.
      id = R.id.progress_seek_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.drag_line;
      FrameLayout bufferLayout = ViewBindings.findChildViewById(rootView, id);
      if (bufferLayout == null) {
        break missingId;
      }

      id = R.id.small_progress_bar;
      SeekBar volumeBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeBar == null) {
        break missingId;
      }

      id = R.id.progress_small_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.full_screen_icon;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.iv_start_play;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.background_line;
      View backgroundLine = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLine == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and is checked only after all eleven children are
      // found.
      return new ProgressViewLayoutBinding((RelativeLayout) rootView, currentTimeText,
          durationText, leftLayout, progressBar, bufferLayout, volumeBar, rightLayout,
          previousButton, playButton, nextButton, backgroundLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the video seek bar layout: two SeekBar views, their
 * TextView labels, and the FrameLayout and ConstraintLayout containers around them. inflate()
 * inflates the layout straight into a parent and passes that parent to bind(). bind() builds the
 * binding only when all nine child views are found, and otherwise fails naming the first missing
 * id.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class VideoSeekBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView largeMaxText;

  @NonNull
  public final TextView largePositionText;

  /**
   * This view is distinct from largeSeekbarLayout even though the names differ only in letter
   * case; the two are bound from the ids large_seek_bar_layout and large_seekbar_layout.
   */
  @NonNull
  public final ConstraintLayout largeSeekBarLayout;

  @NonNull
  public final SeekBar largeSeekbar;

  @NonNull
  public final FrameLayout largeSeekbarLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final FrameLayout seekbarLayout;

  @NonNull
  public final ConstraintLayout smallSeekBarLayout;

  @NonNull
  public final SeekBar smallSeekbar;

  private VideoSeekBarLayoutBinding(@NonNull View rootView, @NonNull TextView largeMaxText,
      @NonNull TextView largePositionText, @NonNull ConstraintLayout largeSeekBarLayout,
      @NonNull SeekBar largeSeekbar, @NonNull FrameLayout largeSeekbarLayout,
      @NonNull TextView positionText, @NonNull FrameLayout seekbarLayout,
      @NonNull ConstraintLayout smallSeekBarLayout, @NonNull SeekBar smallSeekbar) {
    this.rootView = rootView;
    this.largeMaxText = largeMaxText;
    this.largePositionText = largePositionText;
    this.largeSeekBarLayout = largeSeekBarLayout;
    this.largeSeekbar = largeSeekbar;
    this.largeSeekbarLayout = largeSeekbarLayout;
    this.positionText = positionText;
    this.seekbarLayout = seekbarLayout;
    this.smallSeekBarLayout = smallSeekBarLayout;
    this.smallSeekbar = smallSeekbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSeekBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time, and without a parent bind() would
    // have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflated views are attached to the parent, so
    // the return value can be ignored.
    inflater.inflate(R.layout.video_seek_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static VideoSeekBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id of the
    // missing view. Lookups run in field order, so only the first missing view is reported: if
    // position_text and small_seekbar are both absent, the message names position_text.
    missingId: {
      id = R.id.large_max_text;
      TextView largeMaxText = ViewBindings.findChildViewById(rootView, id);
      if (largeMaxText == null) {
        break missingId;
      }

      id = R.id.large_position_text;
      TextView largePositionText = ViewBindings.findChildViewById(rootView, id);
      if (largePositionText == null) {
        break missingId;
      }

      id = R.id.large_seek_bar_layout;
      ConstraintLayout largeSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.large_seekbar;
      SeekBar largeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (largeSeekbar == null) {
        break missingId;
      }

      id = R.id.large_seekbar_layout;
      FrameLayout largeSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      FrameLayout seekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.small_seek_bar_layout;
      ConstraintLayout smallSeekBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.small_seekbar;
      SeekBar smallSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (smallSeekbar == null) {
        break missingId;
      }

      return new VideoSeekBarLayoutBinding(rootView, largeMaxText, largePositionText,
          largeSeekBarLayout, largeSeekbar, largeSeekbarLayout, positionText, seekbarLayout,
          smallSeekBarLayout, smallSeekbar);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the video indicator layout to typed fields: a position text, a download image and a back
 * image, under a ConstraintLayout root that also serves as indicatorDecor. inflate creates the
 * tree and passes it to bind, which resolves the three children, or throws naming the first absent
 * one.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class LayoutVideoIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentPosition;

  @NonNull
  public final ImageView download;

  /**
   * The same object as rootView, because bind takes it from the root itself rather than from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout indicatorDecor;

  @NonNull
  public final ImageView titleBack;

  private LayoutVideoIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentPosition, @NonNull ImageView download,
      @NonNull ConstraintLayout indicatorDecor, @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.currentPosition = currentPosition;
    this.download = download;
    this.indicatorDecor = indicatorDecor;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the returned root is the indicator layout and not the
    // parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.current_position;
      TextView currentPosition = ViewBindings.findChildViewById(rootView, id);
      if (currentPosition == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // A cast instead of a lookup, so this step cannot reach the error path and id keeps
      // R.id.download; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout indicatorDecor = (ConstraintLayout) rootView;

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as indicatorDecor.
      return new LayoutVideoIndicatorBinding((ConstraintLayout) rootView, currentPosition, download,
          indicatorDecor, titleBack);
    }
    // Only current_position, download or title_back can be named here, since those are the only
    // ids assigned before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

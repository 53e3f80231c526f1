/*
 * Inflates the comment count layout, whose FrameLayout root is also the only exposed view. bind
 * casts the root and stores it both as rootView and as feedView, so the two fields name one object
 * and no child lookup can fail.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldenor.dy_module_teamoments.R;

public final class FeedsDetailCommentNumLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout feedView;

  private FeedsDetailCommentNumLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout feedView) {
    this.rootView = rootView;
    this.feedView = feedView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedsDetailCommentNumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedsDetailCommentNumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only supplies layout params and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.feeds_detail_comment_num_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedsDetailCommentNumLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this check is the only guard against a null root, and
    // its message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout feedView = (FrameLayout) rootView;

    return new FeedsDetailCommentNumLayoutBinding((FrameLayout) rootView, feedView);
  }
}

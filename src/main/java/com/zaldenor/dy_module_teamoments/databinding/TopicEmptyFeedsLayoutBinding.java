/*
 * Wraps the topic_empty_feeds_layout view tree, whose FrameLayout root is the only view it
 * references; there are no child fields. inflate builds the tree from the resource, optionally
 * adds it to the parent by hand, and passes it to bind, which only checks for null and casts.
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

public final class TopicEmptyFeedsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TopicEmptyFeedsLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicEmptyFeedsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicEmptyFeedsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_empty_feeds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicEmptyFeedsLayoutBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView; a root of another type
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TopicEmptyFeedsLayoutBinding((FrameLayout) rootView);
  }
}

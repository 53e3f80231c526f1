/*
 * Binds empty_search_feed_layout, whose root LinearLayout is the only view it holds; inflate
 * builds the layout and hands its root to bind.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldenor.dy_module_teamoments.R;

/**
 * Binds empty_search_feed_layout: the page shown when a feed search finds nothing.
 */
public final class EmptySearchFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptySearchFeedLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptySearchFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.empty_search_feed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptySearchFeedLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here by hand.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout, or the cast throws.
    return new EmptySearchFeedLayoutBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the FrameLayout root of the one-key loading layout and its single progress ImageView. The
 * binding is obtained by inflating through either inflate overload, or by calling bind on an
 * existing view, which throws a NullPointerException naming progress_view if that child is
 * missing.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;

/**
 * A view binding class for the layout '<code>layout_one_key_loading</code>'.
 */
public final class LayoutOneKeyLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A reference to the field with the identifier '<code>progress_view</code>' from the root view.
   */
  @NonNull
  public final ImageView progressView;

  private LayoutOneKeyLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneKeyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneKeyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent, while
    // the manual addView below handles attaching; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_one_key_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneKeyLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_view;
      ImageView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException before any
      // binding is returned.
      return new LayoutOneKeyLoadingBinding((FrameLayout) rootView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

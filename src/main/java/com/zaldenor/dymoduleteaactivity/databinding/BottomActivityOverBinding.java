/*
 * Wraps the bottom_activity_over layout, whose ConstraintLayout root holds one required TextView,
 * tv_show_activity_status. Callers either call inflate, which hands the new root to bind, or pass
 * an existing view to bind directly. bind looks the TextView up once and stores it, so later code
 * reads the field instead of searching the tree again.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dymoduleteaactivity.R;

public final class BottomActivityOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvShowActivityStatus;

  private BottomActivityOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvShowActivityStatus) {
    this.rootView = rootView;
    this.tvShowActivityStatus = tvShowActivityStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomActivityOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomActivityOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_activity_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomActivityOverBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the return, and id still names the view that was not
    // found.
    missingId: {
      id = R.id.tv_show_activity_status;
      TextView tvShowActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvShowActivityStatus == null) {
        break missingId;
      }

      return new BottomActivityOverBinding((ConstraintLayout) rootView, tvShowActivityStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

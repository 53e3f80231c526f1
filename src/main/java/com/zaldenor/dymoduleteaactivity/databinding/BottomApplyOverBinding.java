/*
 * Wraps the bottom_apply_over layout, whose ConstraintLayout root has no child views to look up,
 * so the binding holds only the root. inflate builds the view and passes it to bind, which checks
 * for null and casts.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldenor.dymoduleteaactivity.R;

public final class BottomApplyOverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BottomApplyOverBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomApplyOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomApplyOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_apply_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomApplyOverBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ConstraintLayout; any other view type fails here with a
    // ClassCastException.
    return new BottomApplyOverBinding((ConstraintLayout) rootView);
  }
}

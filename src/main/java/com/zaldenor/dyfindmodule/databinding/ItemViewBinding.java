/*
 * Provides a holder for the item_view layout, which has no child views with ids, so the holder
 * only keeps its LinearLayout root. inflate inflates detached, optionally adds the root to the
 * parent, and bind simply checks the view and wraps it.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldenor.dyfindmodule.R;

public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the item root even when a parent is given.
    View root = inflater.inflate(R.layout.item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at runtime, so this check gives a clear error
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up; the cast fails if the layout's root is not a LinearLayout.
    return new ItemViewBinding((LinearLayout) rootView);
  }
}

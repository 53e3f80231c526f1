/*
 * Binds the item_find_grid_layout layout, a FrameLayout root holding a single FindGridView. The
 * inflate methods build the tree and bind verifies that the grid is present, throwing with its
 * resource name when it is not.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;
import com.zaldenor.dyfindmodule.customview.FindGridView;

public final class ItemFindGridLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FindGridView gridView;

  private ItemFindGridLayoutBinding(@NonNull FrameLayout rootView, @NonNull FindGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through addView below, and only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.item_find_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindGridLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required child, so a failed lookup always reports grid_view.
      id = R.id.grid_view;
      FindGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemFindGridLayoutBinding((FrameLayout) rootView, gridView);
    }
    // Only reached when grid_view was not found among the descendants of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

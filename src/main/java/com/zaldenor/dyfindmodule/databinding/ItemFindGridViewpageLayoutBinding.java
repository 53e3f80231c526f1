/*
 * Binds the item_find_grid_viewpage_layout layout, a FrameLayout root with five FindGridItemView
 * cells and four Space views. The two inflate methods create the tree and pass its root to bind.
 * bind fetches all nine children one by one in a fixed order and stops at the first missing one,
 * throwing a NullPointerException with that resource name. Only a binding whose nine child fields
 * are all non-null is ever constructed. Callers reach the FrameLayout through getRoot.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;
import com.zaldenor.dyfindmodule.customview.FindGridItemView;

public final class ItemFindGridViewpageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five cell fields map one to one onto the ids grid_view1 through grid_view5.
   */
  @NonNull
  public final FindGridItemView gridView1;

  @NonNull
  public final FindGridItemView gridView2;

  @NonNull
  public final FindGridItemView gridView3;

  @NonNull
  public final FindGridItemView gridView4;

  @NonNull
  public final FindGridItemView gridView5;

  /**
   * The Space views are bound like any other child, so each one must exist in the layout or bind
   * fails.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  private ItemFindGridViewpageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FindGridItemView gridView1, @NonNull FindGridItemView gridView2,
      @NonNull FindGridItemView gridView3, @NonNull FindGridItemView gridView4,
      @NonNull FindGridItemView gridView5, @NonNull Space space1, @NonNull Space space2,
      @NonNull Space space3, @NonNull Space space4) {
    this.rootView = rootView;
    this.gridView1 = gridView1;
    this.gridView2 = gridView2;
    this.gridView3 = gridView3;
    this.gridView4 = gridView4;
    this.gridView5 = gridView5;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindGridViewpageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindGridViewpageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the flag below, which requires
    // parent to be non-null when true.
    View root = inflater.inflate(R.layout.item_find_grid_viewpage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindGridViewpageLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; after an early break it names the first of the nine
    // views that could not be found.
    int id;
    missingId: {
      // The five cells are checked before the spaces, so if grid_view3 and space2 were both absent
      // the error would name grid_view3.
      id = R.id.grid_view1;
      FindGridItemView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.grid_view2;
      FindGridItemView gridView2 = ViewBindings.findChildViewById(rootView, id);
      if (gridView2 == null) {
        break missingId;
      }

      id = R.id.grid_view3;
      FindGridItemView gridView3 = ViewBindings.findChildViewById(rootView, id);
      if (gridView3 == null) {
        break missingId;
      }

      id = R.id.grid_view4;
      FindGridItemView gridView4 = ViewBindings.findChildViewById(rootView, id);
      if (gridView4 == null) {
        break missingId;
      }

      id = R.id.grid_view5;
      FindGridItemView gridView5 = ViewBindings.findChildViewById(rootView, id);
      if (gridView5 == null) {
        break missingId;
      }

      // Space lookups follow the cells; reaching here means all five grid cells were found.
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views. The cast requires the root to
      // be a FrameLayout or ClassCastException is thrown.
      return new ItemFindGridViewpageLayoutBinding((FrameLayout) rootView, gridView1, gridView2,
          gridView3, gridView4, gridView5, space1, space2, space3, space4);
    }
    // Resolves the failing id to a name of the form package:id/space4 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

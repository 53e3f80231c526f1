/*
 * Binds spiner_spec_select_window_layout, a FrameLayout holding an empty_layout view and a
 * RecyclerView, to typed fields. inflate builds the tree and calls bind. bind looks up the two ids
 * in order and constructs the binding only when both exist; otherwise it throws with the missing
 * id's resource name.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class SpinerSpecSelectWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget class may carry empty_layout in the layout.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final RecyclerView recycleView;

  private SpinerSpecSelectWindowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View emptyLayout, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerSpecSelectWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerSpecSelectWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the FrameLayout root that bind casts; attaching, if
    // asked, happens through addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.spiner_spec_select_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerSpecSelectWindowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // Reached only if empty_layout was found; if recycle_view is absent, id stays
      // R.id.recycle_view and the exception names it.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new SpinerSpecSelectWindowLayoutBinding((FrameLayout) rootView, emptyLayout,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_home_floor_spacing_layout layout, a FrameLayout root holding one plain View under
 * floor_spacing_view. bind requires that child and throws a NullPointerException with its resource
 * name when it is absent. inflate only builds the tree and hands it to bind.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemHomeFloorSpacingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup, and only View
   * members are offered.
   */
  @NonNull
  public final View floorSpacingView;

  private ItemHomeFloorSpacingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View floorSpacingView) {
    this.rootView = rootView;
    this.floorSpacingView = floorSpacingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFloorSpacingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFloorSpacingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_floor_spacing_layout, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFloorSpacingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floor_spacing_view;
      View floorSpacingView = ViewBindings.findChildViewById(rootView, id);
      if (floorSpacingView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is another type.
      return new ItemHomeFloorSpacingLayoutBinding((FrameLayout) rootView, floorSpacingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

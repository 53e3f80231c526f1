/*
 * Wraps the floor_list_view_layout tree, whose root is a RelativeLayout, and exposes its single
 * RecyclerView as rvFloorList. inflate builds the tree and bind checks for rv_floor_list. bind
 * either returns the binding or throws a NullPointerException naming that id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class FloorListViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvFloorList;

  private FloorListViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvFloorList) {
    this.rootView = rootView;
    this.rvFloorList = rvFloorList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorListViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorListViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floor_list_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorListViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break can only come from rv_floor_list, so the message always names
    // that id.
    missingId: {
      id = R.id.rv_floor_list;
      RecyclerView rvFloorList = ViewBindings.findChildViewById(rootView, id);
      if (rvFloorList == null) {
        break missingId;
      }

      // A view with a different root class passed to bind throws ClassCastException at this cast.
      return new FloorListViewLayoutBinding((RelativeLayout) rootView, rvFloorList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

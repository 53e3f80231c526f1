/*
 * Binds the item_home_categories_layout layout, a FrameLayout root wrapping one
 * GoodsCategoriesView. inflate creates the tree and defers to bind. bind requires that child and
 * throws a NullPointerException naming home_categories_view if no view has that ID.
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
import com.zaldenor.yigou.customview.GoodsCategoriesView;

public final class ItemHomeCategoriesLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GoodsCategoriesView homeCategoriesView;

  private ItemHomeCategoriesLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull GoodsCategoriesView homeCategoriesView) {
    this.rootView = rootView;
    this.homeCategoriesView = homeCategoriesView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated from a container, and the returned root
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_categories_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoriesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_categories_view;
      // The lookup result is assigned as GoodsCategoriesView. A view with this ID of another class
      // therefore throws ClassCastException here, not the NullPointerException below.
      GoodsCategoriesView homeCategoriesView = ViewBindings.findChildViewById(rootView, id);
      if (homeCategoriesView == null) {
        break missingId;
      }

      return new ItemHomeCategoriesLayoutBinding((FrameLayout) rootView, homeCategoriesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

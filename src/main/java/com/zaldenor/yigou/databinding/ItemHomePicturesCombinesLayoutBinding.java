/*
 * Wraps the item_home_pictures_combines_layout layout: either inflate creates the views and passes
 * the root to bind, or a caller binds an existing root directly. bind requires one child, a
 * PicturesCombinesView under pictures_combines_view, and throws a NullPointerException when it is
 * absent.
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
import com.zaldenor.yigou.customview.PicturesCombinesView;

public final class ItemHomePicturesCombinesLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PicturesCombinesView picturesCombinesView;

  private ItemHomePicturesCombinesLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PicturesCombinesView picturesCombinesView) {
    this.rootView = rootView;
    this.picturesCombinesView = picturesCombinesView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePicturesCombinesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // caller attaches the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePicturesCombinesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_pictures_combines_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePicturesCombinesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pictures_combines_view;
      PicturesCombinesView picturesCombinesView = ViewBindings.findChildViewById(rootView, id);
      if (picturesCombinesView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout, so bind only
      // accepts a root of this layout's top-level type.
      return new ItemHomePicturesCombinesLayoutBinding((FrameLayout) rootView, picturesCombinesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

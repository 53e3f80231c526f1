/*
 * Gives typed access to the three ImageViews of the item_home_tea_new_activity layout, whose root
 * must be a ConstraintLayout. inflate builds the view tree and passes it to bind. bind looks up
 * item_new_activity_bg, item_new_activity_image and item_new_activity_lable in that order and
 * builds the binding only when all three are found. Otherwise it throws a NullPointerException
 * carrying the name of the first missing id.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;

public final class ItemHomeTeaNewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemNewActivityBg;

  @NonNull
  public final ImageView itemNewActivityImage;

  @NonNull
  public final ImageView itemNewActivityLable;

  private ItemHomeTeaNewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemNewActivityBg, @NonNull ImageView itemNewActivityImage,
      @NonNull ImageView itemNewActivityLable) {
    this.rootView = rootView;
    this.itemNewActivityBg = itemNewActivityBg;
    this.itemNewActivityImage = itemNewActivityImage;
    this.itemNewActivityLable = itemNewActivityLable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTeaNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeaNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's kind of layout params
    // without adding it; the addView below then adds it at most once.
    View root = inflater.inflate(R.layout.item_home_tea_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTeaNewActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // A null lookup breaks out here with id naming the missing view; for example, a layout without
    // item_new_activity_lable fails after two successful lookups.
    missingId: {
      id = R.id.item_new_activity_bg;
      ImageView itemNewActivityBg = ViewBindings.findChildViewById(rootView, id);
      if (itemNewActivityBg == null) {
        break missingId;
      }

      id = R.id.item_new_activity_image;
      ImageView itemNewActivityImage = ViewBindings.findChildViewById(rootView, id);
      if (itemNewActivityImage == null) {
        break missingId;
      }

      id = R.id.item_new_activity_lable;
      ImageView itemNewActivityLable = ViewBindings.findChildViewById(rootView, id);
      if (itemNewActivityLable == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ItemHomeTeaNewActivityBinding((ConstraintLayout) rootView, itemNewActivityBg,
          itemNewActivityImage, itemNewActivityLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single-image item layout, a LinearLayout root holding one ImageView. The inflate
 * overloads inflate the view and pass it to bind, which returns a binding or throws if the image
 * view is missing.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;

public final class ItemHomeTeaActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomeActivityImage;

  private ItemHomeTeaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHomeActivityImage) {
    this.rootView = rootView;
    this.itemHomeActivityImage = itemHomeActivityImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTeaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_home_tea_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTeaActivityBinding bind(@NonNull View rootView) {
    // With only one required view, the check throws directly and needs no labelled block or shared
    // exit.
    int id = R.id.item_home_activity_image;
    ImageView itemHomeActivityImage = ViewBindings.findChildViewById(rootView, id);
    if (itemHomeActivityImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new ItemHomeTeaActivityBinding((LinearLayout) rootView, itemHomeActivityImage);
  }
}

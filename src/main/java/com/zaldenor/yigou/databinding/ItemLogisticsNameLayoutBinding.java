/*
 * Binds item_logistics_name_layout, a ConstraintLayout row with two images, two Space views and
 * two text views. inflate creates the tree and defers to bind, which looks up all six ids in
 * order. bind returns a binding only when every view is found; otherwise it throws a
 * NullPointerException naming the first missing id. The Space fields hold no content but are still
 * required, because bind checks them like any other child.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemLogisticsNameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final Space sapce1;

  @NonNull
  public final Space sapce2;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  private ItemLogisticsNameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cbSelect, @NonNull ImageView ivImage, @NonNull Space sapce1,
      @NonNull Space sapce2, @NonNull TextView tvIndex, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivImage = ivImage;
    this.sapce1 = sapce1;
    this.sapce2 = sapce2;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own ConstraintLayout root, which bind casts; true would
    // return the parent.
    View root = inflater.inflate(R.layout.item_logistics_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsNameLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select;
      ImageView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The view under this id must be an androidx.legacy Space; a different view class fails the
      // assignment with ClassCastException.
      id = R.id.sapce1;
      Space sapce1 = ViewBindings.findChildViewById(rootView, id);
      if (sapce1 == null) {
        break missingId;
      }

      id = R.id.sapce2;
      Space sapce2 = ViewBindings.findChildViewById(rootView, id);
      if (sapce2 == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      // Example: with every view present except tv_name, the five earlier lookups succeed, id ends
      // as tv_name, and the message ends with ":id/tv_name".
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemLogisticsNameLayoutBinding((ConstraintLayout) rootView, cbSelect, ivImage,
          sapce1, sapce2, tvIndex, tvName);
    }
    // This line is reached only through a break, so id always holds an id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the two children of the subscribe_home_item_view layout, an ImageView and a status
 * TextView, under a ConstraintLayout root. bind looks both up and throws if either is missing. The
 * inflate overloads create the layout and then bind its root.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;

public final class SubscribeHomeItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView subscribeImg;

  @NonNull
  public final TextView subscribeStatus;

  private SubscribeHomeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView subscribeImg, @NonNull TextView subscribeStatus) {
    this.rootView = rootView;
    this.subscribeImg = subscribeImg;
    this.subscribeStatus = subscribeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeHomeItemViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    // subscribe_img is checked first, so if both views are missing the message names
    // subscribe_img. subscribe_status is searched only once the image has been found.
    missingId: {
      id = R.id.subscribe_img;
      ImageView subscribeImg = ViewBindings.findChildViewById(rootView, id);
      if (subscribeImg == null) {
        break missingId;
      }

      id = R.id.subscribe_status;
      TextView subscribeStatus = ViewBindings.findChildViewById(rootView, id);
      if (subscribeStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SubscribeHomeItemViewBinding((ConstraintLayout) rootView, subscribeImg,
          subscribeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SubscribeHomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeHomeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribe_home_item_view, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

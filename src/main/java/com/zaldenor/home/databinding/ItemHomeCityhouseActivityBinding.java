/*
 * Binds the city-house list item layout: an ImageView and four TextViews under an outer
 * LinearLayout. The inflate overloads create the view and call bind, which resolves the five
 * item_teahouse ids in a fixed order. It returns a binding only when all five exist and otherwise
 * throws NullPointerException. An instance's fields always come from the same root passed to bind.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;

public final class ItemHomeCityhouseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The item_teahouse_des and item_teahouse_dis fields below differ by a single letter in their
   * id; each binds to its own view.
   */
  @NonNull
  public final TextView itemTeahouseDes;

  @NonNull
  public final TextView itemTeahouseDis;

  @NonNull
  public final ImageView itemTeahouseImage;

  @NonNull
  public final TextView itemTeahouseName;

  @NonNull
  public final TextView itemTeahouseType;

  private ItemHomeCityhouseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTeahouseDes, @NonNull TextView itemTeahouseDis,
      @NonNull ImageView itemTeahouseImage, @NonNull TextView itemTeahouseName,
      @NonNull TextView itemTeahouseType) {
    this.rootView = rootView;
    this.itemTeahouseDes = itemTeahouseDes;
    this.itemTeahouseDis = itemTeahouseDis;
    this.itemTeahouseImage = itemTeahouseImage;
    this.itemTeahouseName = itemTeahouseName;
    this.itemTeahouseType = itemTeahouseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCityhouseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCityhouseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false; whether to
    // attach is decided on the next line.
    View root = inflater.inflate(R.layout.item_home_cityhouse_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCityhouseActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the shared throw with id holding the failed lookup. For
    // example, if the name view is absent, the message names item_teahouse_name, after the
    // description, distance and image lookups have succeeded.
    missingId: {
      id = R.id.item_teahouse_des;
      TextView itemTeahouseDes = ViewBindings.findChildViewById(rootView, id);
      if (itemTeahouseDes == null) {
        break missingId;
      }

      id = R.id.item_teahouse_dis;
      TextView itemTeahouseDis = ViewBindings.findChildViewById(rootView, id);
      if (itemTeahouseDis == null) {
        break missingId;
      }

      id = R.id.item_teahouse_image;
      ImageView itemTeahouseImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTeahouseImage == null) {
        break missingId;
      }

      id = R.id.item_teahouse_name;
      TextView itemTeahouseName = ViewBindings.findChildViewById(rootView, id);
      if (itemTeahouseName == null) {
        break missingId;
      }

      id = R.id.item_teahouse_type;
      TextView itemTeahouseType = ViewBindings.findChildViewById(rootView, id);
      if (itemTeahouseType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, which is the type getRoot
      // returns.
      return new ItemHomeCityhouseActivityBinding((LinearLayout) rootView, itemTeahouseDes,
          itemTeahouseDis, itemTeahouseImage, itemTeahouseName, itemTeahouseType);
    }
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five child views of item_search_user_layout, one of them a
 * ShadowLayout container, and to its FrameLayout root. The inflate overloads inflate that layout
 * and always finish in bind. bind resolves the children by id in a fixed order and then calls the
 * private constructor. Callers then read the final fields directly instead of looking views up by
 * id.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.home.R;

public final class ItemSearchUserLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the id name container_layout with the feeds item binding. This is no conflict, because
   * each lookup only searches the tree passed to bind.
   */
  @NonNull
  public final ShadowLayout containerLayout;

  @NonNull
  public final TextView itemSearchUserFanNum;

  @NonNull
  public final TextView itemSearchUserFeedNum;

  @NonNull
  public final ImageView itemSearchUserImage;

  @NonNull
  public final TextView itemSearchUserName;

  private ItemSearchUserLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout containerLayout, @NonNull TextView itemSearchUserFanNum,
      @NonNull TextView itemSearchUserFeedNum, @NonNull ImageView itemSearchUserImage,
      @NonNull TextView itemSearchUserName) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.itemSearchUserFanNum = itemSearchUserFanNum;
    this.itemSearchUserFeedNum = itemSearchUserFeedNum;
    this.itemSearchUserImage = itemSearchUserImage;
    this.itemSearchUserName = itemSearchUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding the root to it is left to
    // the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.container_layout;
      ShadowLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // If the container is present but this text is missing, the exception names
      // item_search_user_fanNum, because id is reassigned just before the lookup.
      id = R.id.item_search_user_fanNum;
      TextView itemSearchUserFanNum = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchUserFanNum == null) {
        break missingId;
      }

      id = R.id.item_search_user_feedNum;
      TextView itemSearchUserFeedNum = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchUserFeedNum == null) {
        break missingId;
      }

      id = R.id.item_search_user_image;
      ImageView itemSearchUserImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchUserImage == null) {
        break missingId;
      }

      id = R.id.item_search_user_name;
      TextView itemSearchUserName = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchUserName == null) {
        break missingId;
      }

      // Narrowing the root to FrameLayout throws ClassCastException if the layout's root is
      // another type.
      return new ItemSearchUserLayoutBinding((FrameLayout) rootView, containerLayout,
          itemSearchUserFanNum, itemSearchUserFeedNum, itemSearchUserImage, itemSearchUserName);
    }
    // Reached only through a break, with id holding the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

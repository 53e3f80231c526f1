/*
 * Holds typed references to the seven child views of item_search_feeds_layout and to its
 * FrameLayout root; one child is a ShadowLayout container from the com.lihang library. The inflate
 * overloads produce the view tree and always finish in bind. bind resolves every child by id and
 * then calls the private constructor, which only stores what bind found. No lookup happens after
 * construction, so callers read the public final fields directly.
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

public final class ItemSearchFeedsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the library's ShadowLayout, so the view under container_layout must be that class or
   * a subclass.
   */
  @NonNull
  public final ShadowLayout containerLayout;

  @NonNull
  public final TextView feedContent;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ImageView userHeadIcon;

  @NonNull
  public final TextView userName;

  private ItemSearchFeedsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout containerLayout, @NonNull TextView feedContent,
      @NonNull TextView imageNum, @NonNull ImageView imageView, @NonNull ImageView pauseIcon,
      @NonNull ImageView userHeadIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.feedContent = feedContent;
    this.imageNum = imageNum;
    this.imageView = imageView;
    this.pauseIcon = pauseIcon;
    this.userHeadIcon = userHeadIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFeedsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller gets a detached root to place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFeedsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping the inflater's attach flag false lets the parent build
    // layout params for the root without adding it.
    View root = inflater.inflate(R.layout.item_search_feeds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFeedsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.container_layout;
      // findChildViewById returns a generically typed view. A view with this id of another class
      // therefore fails here with ClassCastException, not with the missing-view exception.
      ShadowLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.feed_content;
      TextView feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pause_icon;
      ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseIcon == null) {
        break missingId;
      }

      id = R.id.user_head_icon;
      ImageView userHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast to FrameLayout throws
      // ClassCastException if the layout's root is another type.
      return new ItemSearchFeedsLayoutBinding((FrameLayout) rootView, containerLayout, feedContent,
          imageNum, imageView, pauseIcon, userHeadIcon, userName);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ties the
    // missing view back to its layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

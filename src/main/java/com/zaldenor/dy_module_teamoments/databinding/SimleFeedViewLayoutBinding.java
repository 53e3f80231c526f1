/*
 * Wraps the simle_feed_view_layout view tree: a ConstraintLayout root holding three TextViews and
 * three ImageViews, each exposed as a public final field. The one-argument inflate delegates to
 * the three-argument one with no parent; that overload inflates the resource and passes the root
 * to bind. bind finds feed_content, feed_image, feed_time, play_icon, user_icon and user_name in
 * that order. It builds the binding only when all six exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.zaldenor.dy_module_teamoments.databinding;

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

import com.zaldenor.dy_module_teamoments.R;

public final class SimleFeedViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedContent;

  @NonNull
  public final ImageView feedImage;

  @NonNull
  public final TextView feedTime;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  private SimleFeedViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedContent, @NonNull ImageView feedImage, @NonNull TextView feedTime,
      @NonNull ImageView playIcon, @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.feedContent = feedContent;
    this.feedImage = feedImage;
    this.feedTime = feedTime;
    this.playIcon = playIcon;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimleFeedViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container, and the
    // caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimleFeedViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape layout params. Attaching happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.simle_feed_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimleFeedViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups search the children of rootView, so the root itself never matches an id. A null
    // result breaks to the throw, so with play_icon missing, user_icon and user_name are never
    // looked up.
    missingId: {
      id = R.id.feed_content;
      TextView feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.feed_image;
      ImageView feedImage = ViewBindings.findChildViewById(rootView, id);
      if (feedImage == null) {
        break missingId;
      }

      id = R.id.feed_time;
      TextView feedTime = ViewBindings.findChildViewById(rootView, id);
      if (feedTime == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // All six views were found; the cast fails with ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new SimleFeedViewLayoutBinding((ConstraintLayout) rootView, feedContent, feedImage,
          feedTime, playIcon, userIcon, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated bottom bar of a feed item and holds its like, reply and share icons, texts
 * and containers as final fields, so callers reach them without repeated lookups. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds each child by id and builds
 * the instance, and the private constructor is reached only through bind. All eight children are
 * required: if any is absent, bind throws instead of returning a partial binding.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class FeedBottomViewLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the root it receives to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedsLikeIcon;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final TextView shareText;

  private FeedBottomViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedsLikeIcon, @NonNull RelativeLayout likeLayout,
      @NonNull TextView likeText, @NonNull ImageView replyIcon, @NonNull RelativeLayout replyLayout,
      @NonNull TextView replyText, @NonNull FrameLayout shareLayout,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.feedsLikeIcon = feedsLikeIcon;
    this.likeLayout = likeLayout;
    this.likeText = likeText;
    this.replyIcon = replyIcon;
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.shareLayout = shareLayout;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBottomViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while attachToRoot
    // false keeps the inflater from adding it. The explicit addView below does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.feed_bottom_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBottomViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed,
    // which skips the constructor and reaches the throw below. Lookups run in field order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.feeds_like_icon;
      ImageView feedsLikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedsLikeIcon == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_text;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.reply_icon;
      ImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      RelativeLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.share_layout;
      FrameLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new FeedBottomViewLayoutBinding((ConstraintLayout) rootView, feedsLikeIcon, likeLayout,
          likeText, replyIcon, replyLayout, replyText, shareLayout, shareText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a missing like text is reported by its like_text entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

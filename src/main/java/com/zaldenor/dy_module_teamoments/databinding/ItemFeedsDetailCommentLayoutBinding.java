/*
 * Holds typed references to the views of the item_feeds_detail_comment_layout layout so callers
 * reach them without looking them up by ID. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up the eleven child views by ID and hands them, with the
 * ConstraintLayout root, to the private constructor. An instance can only come out of bind, so
 * every public field is set once and is non-null; if any view is absent, bind throws instead of
 * returning.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;
import com.zaldenor.dy_module_teamoments.customview.CommentView;

public final class ItemFeedsDetailCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ImageView replyBtn;

  @NonNull
  public final CommentView replyComment;

  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private ItemFeedsDetailCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentText, @NonNull TextView commentTime, @NonNull ImageView likeIcon,
      @NonNull RelativeLayout likeLayout, @NonNull TextView likeText, @NonNull ImageView replyBtn,
      @NonNull CommentView replyComment, @NonNull RelativeLayout replyLayout,
      @NonNull TextView replyText, @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.commentText = commentText;
    this.commentTime = commentTime;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeText = likeText;
    this.replyBtn = replyBtn;
    this.replyComment = replyComment;
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedsDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
    // element, because there is no container to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedsDetailCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent is still used to build that root's layout params. Attaching happens in its
    // own step below.
    View root = inflater.inflate(R.layout.item_feeds_detail_comment_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedsDetailCommentLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the block it still holds the ID of the
    // view that was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss; if both comment_time and user_name
    // were absent, only comment_time would be reported.
    missingId: {
      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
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

      id = R.id.reply_btn;
      ImageView replyBtn = ViewBindings.findChildViewById(rootView, id);
      if (replyBtn == null) {
        break missingId;
      }

      id = R.id.reply_comment;
      CommentView replyComment = ViewBindings.findChildViewById(rootView, id);
      if (replyComment == null) {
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout or a
      // subclass of it.
      return new ItemFeedsDetailCommentLayoutBinding((ConstraintLayout) rootView, commentText,
          commentTime, likeIcon, likeLayout, likeText, replyBtn, replyComment, replyLayout,
          replyText, userIcon, userName);
    }
    // Reached only through a break. The numeric ID is turned into its resource name, of the form
    // package:id/name, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

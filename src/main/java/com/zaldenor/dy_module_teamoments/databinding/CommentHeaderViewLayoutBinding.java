/*
 * Binds a comment header layout whose root is a ConstraintLayout and exposes its author, text,
 * time, like and reply views. inflate builds the tree from R.layout.comment_header_view_layout and
 * passes the root to bind. bind resolves each required child id in a fixed sequence and returns an
 * instance only when every one is present; otherwise it throws naming the first absent id. After
 * that, callers change the live views directly through the final public fields.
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

public final class CommentHeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allReplyText;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView feedsLikeIcon;

  /**
   * This container groups feedsLikeIcon and likeText only as far as the layout file nests them;
   * bind finds each of them separately under the root, not inside this view.
   */
  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView replyIcon;

  /**
   * As with likeLayout, replyIcon and replyText are located independently from the root rather
   * than through this container.
   */
  @NonNull
  public final RelativeLayout replyLayout;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView showFeed;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView userHeadIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private, so every instance is created by bind after all fourteen child lookups and the root
   * cast have succeeded.
   */
  private CommentHeaderViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allReplyText, @NonNull TextView content, @NonNull ImageView feedsLikeIcon,
      @NonNull RelativeLayout likeLayout, @NonNull TextView likeText, @NonNull View lineView,
      @NonNull ImageView moreIcon, @NonNull ImageView replyIcon,
      @NonNull RelativeLayout replyLayout, @NonNull TextView replyText,
      @NonNull TextView showFeed, @NonNull TextView timeText, @NonNull ImageView userHeadIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.allReplyText = allReplyText;
    this.content = content;
    this.feedsLikeIcon = feedsLikeIcon;
    this.likeLayout = likeLayout;
    this.likeText = likeText;
    this.lineView = lineView;
    this.moreIcon = moreIcon;
    this.replyIcon = replyIcon;
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.showFeed = showFeed;
    this.timeText = timeText;
    this.userHeadIcon = userHeadIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params; set them or add the view
    // to a container before relying on its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind requires.
    // Attaching is handled by the explicit addView below.
    View root = inflater.inflate(R.layout.comment_header_view_layout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentHeaderViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, and the first null exits the block. The order of
      // these steps therefore decides which id is reported when more than one is missing.
      id = R.id.all_reply_text;
      // Returns null both when no view below rootView has this id and when rootView is not a
      // ViewGroup; both cases end in the missing-id exception.
      TextView allReplyText = ViewBindings.findChildViewById(rootView, id);
      if (allReplyText == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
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

      id = R.id.show_feed;
      TextView showFeed = ViewBindings.findChildViewById(rootView, id);
      if (showFeed == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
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

      // Reached only when every lookup found its view. The cast to ConstraintLayout throws
      // ClassCastException if the layout root is of another type.
      return new CommentHeaderViewLayoutBinding((ConstraintLayout) rootView, allReplyText, content,
          feedsLikeIcon, likeLayout, likeText, lineView, moreIcon, replyIcon, replyLayout,
          replyText, showFeed, timeText, userHeadIcon, userName);
    }
    // getResourceName turns the failed id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

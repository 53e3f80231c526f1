/*
 * Binds the item_message_feed_layout layout, whose root is a ConstraintLayout, to nine required
 * children: TextViews, ImageViews, a RelativeLayout and a plain View. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child in a fixed order, and is the only
 * path to the private constructor. An instance therefore exists only when all nine views were
 * found; otherwise bind throws with the first missing id.
 */
package com.zaldenor.home.databinding;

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

import com.zaldenor.home.R;

public final class ItemMessageFeedLayoutBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final ImageView ivCommentPic;

  /**
   * Declared as a plain View, so any view type carrying this id satisfies its lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout originalCommentLayout;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView videoPause;

  /**
   * Called only from bind with views already confirmed non-null.
   */
  private ItemMessageFeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentTitle, @NonNull ImageView ivCommentPic, @NonNull View line,
      @NonNull RelativeLayout originalCommentLayout, @NonNull TextView publishTime,
      @NonNull TextView tvComment, @NonNull ImageView userIcon, @NonNull TextView userName,
      @NonNull ImageView videoPause) {
    this.rootView = rootView;
    this.commentTitle = commentTitle;
    this.ivCommentPic = ivCommentPic;
    this.line = line;
    this.originalCommentLayout = originalCommentLayout;
    this.publishTime = publishTime;
    this.tvComment = tvComment;
    this.userIcon = userIcon;
    this.userName = userName;
    this.videoPause = videoPause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes produce no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root for bind, not the
    // parent.
    View root = inflater.inflate(R.layout.item_message_feed_layout, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException. The view is
    // attached before bind runs and stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFeedLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a miss leaves it naming the absent view. For
      // example, if both publish_time and video_pause are missing, only publish_time is reported,
      // since it is checked first and the block exits there.
      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.iv_comment_pic;
      ImageView ivCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentPic == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the local is typed View, this lookup succeeds for any view with this id and can
      // fail only by being absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.original_comment_layout;
      RelativeLayout originalCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalCommentLayout == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.video_pause;
      ImageView videoPause = ViewBindings.findChildViewById(rootView, id);
      if (videoPause == null) {
        break missingId;
      }

      // All nine lookups succeeded by this point, so every NonNull field gets a real view.
      return new ItemMessageFeedLayoutBinding((ConstraintLayout) rootView, commentTitle,
          ivCommentPic, line, originalCommentLayout, publishTime, tvComment, userIcon, userName,
          videoPause);
    }
    // getResourceName maps the numeric id to its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, stops a layout that no longer matches this class
    // at bind time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

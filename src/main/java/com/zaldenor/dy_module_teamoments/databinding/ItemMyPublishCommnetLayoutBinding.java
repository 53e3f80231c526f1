/*
 * Binds the item_my_publish_commnet_layout layout to typed fields for its ConstraintLayout root
 * and eleven child views. inflate creates the tree and passes it to bind. bind resolves each child
 * by ID in a fixed order, then builds the instance through the private constructor, so no field is
 * ever null. If a view is not found, bind throws a NullPointerException naming the first missing
 * ID instead of returning a partial binding. Two of the fields hold ConstraintLayout Layer helpers
 * rather than ordinary views.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class ItemMyPublishCommnetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ImageView ivCommentPic;

  /**
   * Typed only as View, so any widget class carrying the line ID satisfies this lookup.
   */
  @NonNull
  public final View line;

  /**
   * A Layer is a ConstraintLayout helper that groups other views by reference; this field holds
   * the helper itself, not the views it groups.
   */
  @NonNull
  public final Layer originalAnswerLayout;

  @NonNull
  public final TextView originalAnswerText;

  @NonNull
  public final Layer originalCommentLayout;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  private ItemMyPublishCommnetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentContent, @NonNull ImageView ivCommentPic, @NonNull View line,
      @NonNull Layer originalAnswerLayout, @NonNull TextView originalAnswerText,
      @NonNull Layer originalCommentLayout, @NonNull TextView publishTime,
      @NonNull TextView tvComment, @NonNull TextView tvCommentTitle, @NonNull ImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.ivCommentPic = ivCommentPic;
    this.line = line;
    this.originalAnswerLayout = originalAnswerLayout;
    this.originalAnswerText = originalAnswerText;
    this.originalCommentLayout = originalCommentLayout;
    this.publishTime = publishTime;
    this.tvComment = tvComment;
    this.tvCommentTitle = tvCommentTitle;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPublishCommnetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout_ attributes are not applied until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPublishCommnetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the layout's own root. Passing parent still
    // gives that root the right layout params for the container.
    View root = inflater.inflate(R.layout.item_my_publish_commnet_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPublishCommnetLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved, so that after a break it names the view that was
    // missing.
    int id;
    // Each lookup that finds nothing breaks out of this labelled block and skips the return. If
    // iv_comment_pic and user_name were both absent, the error would name iv_comment_pic, because
    // it is checked first.
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.iv_comment_pic;
      ImageView ivCommentPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentPic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.original_answer_layout;
      // findChildViewById is generic, so the result is cast on assignment. A view with this ID but
      // of another class throws ClassCastException here rather than breaking out.
      Layer originalAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalAnswerLayout == null) {
        break missingId;
      }

      id = R.id.original_answer_text;
      TextView originalAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (originalAnswerText == null) {
        break missingId;
      }

      id = R.id.original_comment_layout;
      Layer originalCommentLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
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

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ItemMyPublishCommnetLayoutBinding((ConstraintLayout) rootView, commentContent,
          ivCommentPic, line, originalAnswerLayout, originalAnswerText, originalCommentLayout,
          publishTime, tvComment, tvCommentTitle, userIcon, userName);
    }
    // Only reached after a failed lookup; getResourceName turns the numeric ID into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

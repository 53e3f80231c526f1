/*
 * Gives typed access to the item_my_publish_reply_layout views: a ConstraintLayout root and seven
 * children. The children include a Layer helper and a divider typed as plain View. Either inflate
 * overload builds the tree and passes it to bind. bind finds each child by ID and only then calls
 * the private constructor, so a returned instance never has a null field. A missing view makes
 * bind throw a NullPointerException that names the first absent ID.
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

public final class ItemMyPublishReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentContent;

  /**
   * Declared as plain View, so the lookup accepts any widget class that has the line ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Layer originalAnswerLayout;

  @NonNull
  public final TextView originalAnswerText;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private so that instances come only from bind, after all seven lookups have succeeded.
   */
  private ItemMyPublishReplyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentContent, @NonNull View line, @NonNull Layer originalAnswerLayout,
      @NonNull TextView originalAnswerText, @NonNull TextView publishTime,
      @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.line = line;
    this.originalAnswerLayout = originalAnswerLayout;
    this.originalAnswerText = originalAnswerText;
    this.publishTime = publishTime;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPublishReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPublishReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is never attached here, which guarantees bind sees the layout's root
    // rather than parent. parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_my_publish_reply_layout, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPublishReplyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID, so a break leaves id pointing at the first view that was
    // not found, for example line if comment_content exists but line does not.
    missingId: {
      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.original_answer_layout;
      Layer originalAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalAnswerLayout == null) {
        break missingId;
      }

      id = R.id.original_answer_text;
      TextView originalAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (originalAnswerText == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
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

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemMyPublishReplyLayoutBinding((ConstraintLayout) rootView, commentContent, line,
          originalAnswerLayout, originalAnswerText, publishTime, userIcon, userName);
    }
    // Runs only after a break; converts the failing ID to its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

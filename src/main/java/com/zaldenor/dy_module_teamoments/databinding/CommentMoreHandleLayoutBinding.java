/*
 * Holds typed references to the seven required children of the comment_more_handle_layout
 * resource: a FrameLayout root with four TextViews and three plain Views. Instances come only from
 * the static factories. inflate reads the layout, may add it to a parent, and passes the root to
 * bind. bind can also be called on a view inflated elsewhere. bind looks up each id in a fixed
 * order and either builds the object with all seven references or throws, so no instance ever
 * holds a null child.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class CommentMoreHandleLayoutBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, as the ViewBinding interface requires, while the child
   * views are public fields for direct use.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deleteComment;

  @NonNull
  public final TextView editComment;

  @NonNull
  public final View editLine;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView quitBtn;

  @NonNull
  public final TextView reportsComment;

  @NonNull
  public final View reportsLine;

  /**
   * Private so the only way in is through bind, which has already found every argument.
   */
  private CommentMoreHandleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deleteComment, @NonNull TextView editComment, @NonNull View editLine,
      @NonNull View lineView, @NonNull TextView quitBtn, @NonNull TextView reportsComment,
      @NonNull View reportsLine) {
    this.rootView = rootView;
    this.deleteComment = deleteComment;
    this.editComment = editComment;
    this.editLine = editLine;
    this.lineView = lineView;
    this.quitBtn = quitBtn;
    this.reportsComment = reportsComment;
    this.reportsLine = reportsLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add getRoot to a view tree itself.
   */
  @NonNull
  public static CommentMoreHandleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so it only supplies layout params for
   * the root, and attaching happens once, by addView. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static CommentMoreHandleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_more_handle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up delete_comment, edit_comment, edit_line, line_view, quit_btn, reports_comment and
   * reports_line in that order, and stops at the first miss. rootView must be a FrameLayout, or
   * the final cast throws ClassCastException.
   */
  @NonNull
  public static CommentMoreHandleLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the missing view.
    int id;
    missingId: {
      id = R.id.delete_comment;
      TextView deleteComment = ViewBindings.findChildViewById(rootView, id);
      if (deleteComment == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      TextView editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.edit_line;
      View editLine = ViewBindings.findChildViewById(rootView, id);
      if (editLine == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.quit_btn;
      TextView quitBtn = ViewBindings.findChildViewById(rootView, id);
      if (quitBtn == null) {
        break missingId;
      }

      id = R.id.reports_comment;
      TextView reportsComment = ViewBindings.findChildViewById(rootView, id);
      if (reportsComment == null) {
        break missingId;
      }

      id = R.id.reports_line;
      View reportsLine = ViewBindings.findChildViewById(rootView, id);
      if (reportsLine == null) {
        break missingId;
      }

      return new CommentMoreHandleLayoutBinding((FrameLayout) rootView, deleteComment, editComment,
          editLine, lineView, quitBtn, reportsComment, reportsLine);
    }
    // Example: if line_view is absent, id stays at R.id.line_view, so the message names that
    // resource and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

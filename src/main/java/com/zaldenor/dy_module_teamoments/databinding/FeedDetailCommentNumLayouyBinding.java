/*
 * Binds the comment-count header of a feed detail view: two text views and a line view under a
 * ConstraintLayout root. inflate inflates the layout and hands the root to bind. bind looks up the
 * three children by id in a fixed order and throws on the first one absent, so every field of a
 * returned instance is non-null.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class FeedDetailCommentNumLayouyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView commentText;

  /**
   * Typed as a plain View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View lineView;

  private FeedDetailCommentNumLayouyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentNum, @NonNull TextView commentText, @NonNull View lineView) {
    this.rootView = rootView;
    this.commentNum = commentNum;
    this.commentText = commentText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDetailCommentNumLayouyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedDetailCommentNumLayouyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params. Attaching is done separately below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.feed_detail_comment_num_layouy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedDetailCommentNumLayouyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to the missing view's id. Control falls past this
    // block only in that case.
    missingId: {
      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new FeedDetailCommentNumLayouyBinding((ConstraintLayout) rootView, commentNum,
          commentText, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

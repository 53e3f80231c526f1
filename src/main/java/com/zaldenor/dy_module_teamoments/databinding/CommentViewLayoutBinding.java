/*
 * Gives typed access to the RecyclerView comment_recycleView and the TextView expand_more inside
 * the comment_view_layout resource, whose root is a ConstraintLayout. inflate reads the layout,
 * optionally adds it to a parent, and passes the root to bind. bind can also wrap a view inflated
 * elsewhere. An instance exists only after both children were found.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class CommentViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentRecycleView;

  @NonNull
  public final TextView expandMore;

  private CommentViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentRecycleView, @NonNull TextView expandMore) {
    this.rootView = rootView;
    this.commentRecycleView = commentRecycleView;
    this.expandMore = expandMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only gives the inflater layout params for the root unless attachToParent is true,
   * in which case it must not be null.
   */
  @NonNull
  public static CommentViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comment_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks comment_recycleView before expand_more. If both are missing, the error names
   * comment_recycleView because the search stops at the first miss. The root must be a
   * ConstraintLayout for the final cast.
   */
  @NonNull
  public static CommentViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_recycleView;
      RecyclerView commentRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecycleView == null) {
        break missingId;
      }

      id = R.id.expand_more;
      TextView expandMore = ViewBindings.findChildViewById(rootView, id);
      if (expandMore == null) {
        break missingId;
      }

      return new CommentViewLayoutBinding((ConstraintLayout) rootView, commentRecycleView,
          expandMore);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

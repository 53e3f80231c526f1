/*
 * Binds the comment_popu layout, a LinearLayout root with two text views found under popu_comment
 * and popu_praise. Both inflate overloads inflate detached, attach on request, then delegate to
 * bind. bind checks the two ids in that order and either returns a fully populated instance or
 * throws NullPointerException naming the first absent id.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class CommentPopuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popuComment;

  @NonNull
  public final TextView popuPraise;

  private CommentPopuBinding(@NonNull LinearLayout rootView, @NonNull TextView popuComment,
      @NonNull TextView popuPraise) {
    this.rootView = rootView;
    this.popuComment = popuComment;
    this.popuPraise = popuPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentPopuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller adds it wherever the
    // views are shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentPopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only derives layout params; the addView that follows
    // needs parent non-null when attaching.
    View root = inflater.inflate(R.layout.comment_popu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentPopuBinding bind(@NonNull View rootView) {
    int id;
    // popu_comment is checked before popu_praise, so when both are absent the exception reports
    // popu_comment.
    missingId: {
      id = R.id.popu_comment;
      TextView popuComment = ViewBindings.findChildViewById(rootView, id);
      if (popuComment == null) {
        break missingId;
      }

      id = R.id.popu_praise;
      TextView popuPraise = ViewBindings.findChildViewById(rootView, id);
      if (popuPraise == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root is another type.
      return new CommentPopuBinding((LinearLayout) rootView, popuComment, popuPraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

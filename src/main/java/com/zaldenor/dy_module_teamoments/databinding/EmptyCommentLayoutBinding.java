/*
 * Binds the empty_comment_layout resource, a ConstraintLayout root containing one required
 * ImageView, img_comment. inflate creates the view tree, optionally adds it to a parent and calls
 * bind. bind either returns an object whose imgComment is set or throws, so callers never see a
 * partly filled instance.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class EmptyCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgComment;

  private EmptyCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgComment) {
    this.rootView = rootView;
    this.imgComment = imgComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root is added at most once, by addView. A true
   * attachToParent with a null parent is not supported.
   */
  @NonNull
  public static EmptyCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Single lookup: a missing img_comment leads straight to the throw, and the root must be a
   * ConstraintLayout for the cast to succeed.
   */
  @NonNull
  public static EmptyCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      return new EmptyCommentLayoutBinding((ConstraintLayout) rootView, imgComment);
    }
    // id is still R.id.img_comment here, and getResourceName turns it into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

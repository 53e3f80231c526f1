/*
 * Binds the empt_article_comment_layout resource, a RelativeLayout root with one required
 * ImageView, img_comment. inflate reads the layout, optionally attaches it to a parent and hands
 * it to bind. bind checks for the image and either builds the object or throws, so imgComment is
 * never null on a returned instance.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class EmptArticleCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgComment;

  private EmptArticleCommentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgComment) {
    this.rootView = rootView;
    this.imgComment = imgComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptArticleCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView rather than by the inflater, and a non-null parent is needed
   * when attachToParent is true.
   */
  @NonNull
  public static EmptArticleCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empt_article_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one lookup, a missing img_comment is the sole path to the throw. The root passed in
   * must be a RelativeLayout, or the cast fails instead.
   */
  @NonNull
  public static EmptArticleCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      return new EmptArticleCommentLayoutBinding((RelativeLayout) rootView, imgComment);
    }
    // id here can only be R.id.img_comment, the one id tried, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

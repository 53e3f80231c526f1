/*
 * Holds typed references to the article_desc and article_title TextViews and the article_image
 * ImageView of the item_article_view_layout layout, whose root is an AndroidX ConstraintLayout.
 * Either inflate method inflates the layout and then calls bind. bind builds the holder only after
 * finding all three children by ID.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ItemArticleViewLayoutBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns the root without a cast, and bind rejects any
   * other root class with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleDesc;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final TextView articleTitle;

  private ItemArticleViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleDesc, @NonNull ImageView articleImage,
      @NonNull TextView articleTitle) {
    this.rootView = rootView;
    this.articleDesc = articleDesc;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so no layout parameters from a
    // parent are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order article_desc, article_image, article_title only decides which ID appears in the
    // error. If both article_image and article_title are missing, the message names article_image.
    missingId: {
      id = R.id.article_desc;
      TextView articleDesc = ViewBindings.findChildViewById(rootView, id);
      if (articleDesc == null) {
        break missingId;
      }

      id = R.id.article_image;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      return new ItemArticleViewLayoutBinding((ConstraintLayout) rootView, articleDesc,
          articleImage, articleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated item_home_tea_article layout, whose root is a LinearLayout, and keeps direct
 * references to its image view and two text views. Both inflate overloads end in bind, which finds
 * every child by id and then either builds the binding or throws, naming the first id it could not
 * find.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.home.R;

public final class ItemHomeTeaArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomeArcticleImage;

  @NonNull
  public final TextView itemHomeArticleDes;

  @NonNull
  public final TextView itemHomeArticleTitle;

  private ItemHomeTeaArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHomeArcticleImage, @NonNull TextView itemHomeArticleDes,
      @NonNull TextView itemHomeArticleTitle) {
    this.rootView = rootView;
    this.itemHomeArcticleImage = itemHomeArcticleImage;
    this.itemHomeArticleDes = itemHomeArticleDes;
    this.itemHomeArticleTitle = itemHomeArticleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTeaArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeaArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_tea_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTeaArticleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // A failed lookup leaves id set to the view it was looking for, and the code after the block
    // turns that id into the error message.
    missingId: {
      id = R.id.item_home_arcticle_image;
      ImageView itemHomeArcticleImage = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeArcticleImage == null) {
        break missingId;
      }

      id = R.id.item_home_article_des;
      TextView itemHomeArticleDes = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeArticleDes == null) {
        break missingId;
      }

      id = R.id.item_home_article_title;
      TextView itemHomeArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeArticleTitle == null) {
        break missingId;
      }

      // The cast is unchecked, so a root of another type raises ClassCastException instead of the
      // missing-view error.
      return new ItemHomeTeaArticleBinding((LinearLayout) rootView, itemHomeArcticleImage,
          itemHomeArticleDes, itemHomeArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

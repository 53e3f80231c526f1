/*
 * Holds typed references to the describe text, image and title views of item_search_article_layout
 * and to its ConstraintLayout root. inflate builds the tree from that layout and always ends in
 * bind. bind resolves the three children by id before the private constructor stores them, and a
 * tree that lacks any of them produces no binding.
 */
package com.zaldenor.home.databinding;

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

import com.zaldenor.home.R;

public final class ItemSearchArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTeaArticleDescribe;

  @NonNull
  public final ImageView itemTeaArticleImage;

  @NonNull
  public final TextView itemTeaArticleTitle;

  private ItemSearchArticleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTeaArticleDescribe, @NonNull ImageView itemTeaArticleImage,
      @NonNull TextView itemTeaArticleTitle) {
    this.rootView = rootView;
    this.itemTeaArticleDescribe = itemTeaArticleDescribe;
    this.itemTeaArticleImage = itemTeaArticleImage;
    this.itemTeaArticleTitle = itemTeaArticleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the returned root
    // has no parent yet and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_article_layout, parent, false);
    // Attaching after inflation, not through the inflater, lets the parent supply the root's
    // layout params in both cases. A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchArticleLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order, so if both the describe text and the title were missing, the
      // exception would name item_tea_article_describe.
      id = R.id.item_tea_article_describe;
      TextView itemTeaArticleDescribe = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaArticleDescribe == null) {
        break missingId;
      }

      id = R.id.item_tea_article_image;
      ImageView itemTeaArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaArticleImage == null) {
        break missingId;
      }

      id = R.id.item_tea_article_title;
      TextView itemTeaArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTeaArticleTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSearchArticleLayoutBinding((ConstraintLayout) rootView,
          itemTeaArticleDescribe, itemTeaArticleImage, itemTeaArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

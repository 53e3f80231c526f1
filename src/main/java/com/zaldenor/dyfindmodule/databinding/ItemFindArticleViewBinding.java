/*
 * Wraps the item_find_article_view layout in an object whose final fields hold its background
 * image, inner layout and title. Inflation and binding are split: inflate only builds the view
 * tree, and bind checks that each required child exists before calling the private constructor. A
 * missing child stops binding with a NullPointerException that carries the resource name of that
 * child.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ItemFindArticleViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arcticBg;

  @NonNull
  public final ConstraintLayout arcticLayout;

  @NonNull
  public final TextView articleTitle;

  private ItemFindArticleViewBinding(@NonNull CardView rootView, @NonNull ImageView arcticBg,
      @NonNull ConstraintLayout arcticLayout, @NonNull TextView articleTitle) {
    this.rootView = rootView;
    this.arcticBg = arcticBg;
    this.arcticLayout = arcticLayout;
    this.articleTitle = articleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the caller's flag decides below whether addView runs, and a
    // null parent with the flag set fails there.
    View root = inflater.inflate(R.layout.item_find_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindArticleViewBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order: arctic_bg, arctic_layout, then article_title. The first null
    // result leaves the block with id still set to that lookup.
    int id;
    missingId: {
      id = R.id.arctic_bg;
      ImageView arcticBg = ViewBindings.findChildViewById(rootView, id);
      if (arcticBg == null) {
        break missingId;
      }

      id = R.id.arctic_layout;
      ConstraintLayout arcticLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcticLayout == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. rootView must be a CardView for the cast to
      // hold.
      return new ItemFindArticleViewBinding((CardView) rootView, arcticBg, arcticLayout,
          articleTitle);
    }
    // Turns the numeric id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the views of the item_collect_article_view_layout layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind. bind looks up six child views by id in a
 * fixed order. It either returns a binding that holds all of them or throws an exception naming
 * the first id it could not find. The fields are final and set once in the private constructor, so
 * a binding keeps the views that were found when it was built.
 */
package com.zaldenor.dy_module_teamoments.databinding;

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

import com.zaldenor.dy_module_teamoments.R;

public final class ItemCollectArticleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView articleDesc;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView quitCollectImg;

  @NonNull
  public final TextView quitCollectText;

  private ItemCollectArticleViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleDesc, @NonNull ImageView articleImage,
      @NonNull TextView articleTitle, @NonNull CardView cardLayout,
      @NonNull ImageView quitCollectImg, @NonNull TextView quitCollectText) {
    this.rootView = rootView;
    this.articleDesc = articleDesc;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
    this.cardLayout = cardLayout;
    this.quitCollectImg = quitCollectImg;
    this.quitCollectText = quitCollectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectArticleViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectArticleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout parameters, then adds
    // the view by hand; passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_collect_article_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectArticleViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The checks run in declaration order, so if both article_image and card_layout are absent,
    // the error names article_image.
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

      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.quit_collect_img;
      ImageView quitCollectImg = ViewBindings.findChildViewById(rootView, id);
      if (quitCollectImg == null) {
        break missingId;
      }

      id = R.id.quit_collect_text;
      TextView quitCollectText = ViewBindings.findChildViewById(rootView, id);
      if (quitCollectText == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemCollectArticleViewLayoutBinding((ConstraintLayout) rootView, articleDesc,
          articleImage, articleTitle, cardLayout, quitCollectImg, quitCollectText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the article_list_header_layout layout, a ConstraintLayout root with a plain View under
 * line_view and a title text view. inflate produces the root and always routes it through bind,
 * which finds the two children in order and throws NullPointerException naming the first one
 * absent. Instances exist only after both lookups succeed.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ArticleListHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so the layout may place any view type under this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView titleText;

  private ArticleListHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the addView below attaches the root
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.article_list_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleListHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run line_view first, then title_text; if both are missing, only line_view is
    // reported because the block exits at the first failure.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise this cast throws ClassCastException.
      return new ArticleListHeaderLayoutBinding((ConstraintLayout) rootView, lineView, titleText);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

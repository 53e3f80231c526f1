/*
 * Inflates or binds the article_label_view layout, a FrameLayout root with a single text view
 * found under article_label_text. With only one view to check, bind tests it directly rather than
 * using a labelled block, throwing NullPointerException with the id's resource name if it is
 * missing and otherwise wrapping root and text view.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ArticleLabelViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView articleLabelText;

  private ArticleLabelViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView articleLabelText) {
    this.rootView = rootView;
    this.articleLabelText = articleLabelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_label_view, parent, false);
    // parent is nullable in the signature, yet it must be non-null whenever attachToParent is
    // true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleLabelViewBinding bind(@NonNull View rootView) {
    int id = R.id.article_label_text;
    TextView articleLabelText = ViewBindings.findChildViewById(rootView, id);
    if (articleLabelText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new ArticleLabelViewBinding((FrameLayout) rootView, articleLabelText);
  }
}

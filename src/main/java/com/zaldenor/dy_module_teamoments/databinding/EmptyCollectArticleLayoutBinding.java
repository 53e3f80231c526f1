/*
 * Gives typed access to the tv_collect_no_data TextView in the empty_collect_article_layout
 * resource, whose root is a ConstraintLayout. Both inflate overloads end in bind, which can also
 * wrap a view inflated elsewhere. bind returns an instance only when the TextView exists and
 * otherwise throws with the missing id's name.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class EmptyCollectArticleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollectNoData;

  private EmptyCollectArticleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCollectNoData) {
    this.rootView = rootView;
    this.tvCollectNoData = tvCollectNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCollectArticleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the root take layout params from it. Only when
   * attachToParent is true is the root added, and then parent must be non-null.
   */
  @NonNull
  public static EmptyCollectArticleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_collect_article_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming tv_collect_no_data when that child is absent. A root that
   * is not a ConstraintLayout fails at the cast instead.
   */
  @NonNull
  public static EmptyCollectArticleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_collect_no_data;
      TextView tvCollectNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNoData == null) {
        break missingId;
      }

      return new EmptyCollectArticleLayoutBinding((ConstraintLayout) rootView, tvCollectNoData);
    }
    // Reached only by the break, so id still equals R.id.tv_collect_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to two plain View children, line_view and top_empty_view, of the
 * item_article_recommended_layout layout, whose root is a RelativeLayout. Both inflate methods
 * lead to bind, which returns a holder only when both views exist under the root.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ItemArticleRecommendedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is assigned to View, so any view class placed under line_view is accepted
   * without a ClassCastException.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View topEmptyView;

  private ItemArticleRecommendedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineView, @NonNull View topEmptyView) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.topEmptyView = topEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleRecommendedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout parameters generated by parent
   * but stays detached, because parent.addView is skipped.
   */
  @NonNull
  public static ItemArticleRecommendedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_recommended_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleRecommendedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // line_view is checked before top_empty_view, so when both are missing the exception names
    // line_view.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.top_empty_view;
      View topEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (topEmptyView == null) {
        break missingId;
      }

      return new ItemArticleRecommendedLayoutBinding((RelativeLayout) rootView, lineView,
          topEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

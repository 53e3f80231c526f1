/*
 * Holds typed references to the line_view View and the tv_more_text TextView of the
 * item_article_show_more_layout layout, whose root is a RelativeLayout. The two inflate methods
 * only inflate the layout and call bind. bind looks both views up and throws if either is absent.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ItemArticleShowMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineView;

  /**
   * Non-null on any instance, since the constructor is private and bind calls it only after this
   * lookup has succeeded.
   */
  @NonNull
  public final TextView tvMoreText;

  private ItemArticleShowMoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineView, @NonNull TextView tvMoreText) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tvMoreText = tvMoreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleShowMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, addView appends the root as the last child of parent. A null parent
   * in that case ends in a NullPointerException before bind runs.
   */
  @NonNull
  public static ItemArticleShowMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_show_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleShowMoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_more_text;
      TextView tvMoreText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreText == null) {
        break missingId;
      }

      return new ItemArticleShowMoreLayoutBinding((RelativeLayout) rootView, lineView, tvMoreText);
    }
    // Reached only when one of the two lookups returns null; id then holds that lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_recommend_discuss_label, whose root is a LinearLayout, to a TextView and a plain
 * View. Both inflate overloads end in bind, which looks up tv_label_name and then view_line, and
 * fails on the first one that is absent.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ItemRecommendDiscussLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabelName;

  /**
   * viewLine is typed as plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewLine;

  private ItemRecommendDiscussLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabelName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvLabelName = tvLabelName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendDiscussLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container to resolve its layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendDiscussLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true. A true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_discuss_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendDiscussLabelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      // This lookup runs only after tv_label_name was found. If both views are missing, only
      // tv_label_name is reported.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ItemRecommendDiscussLabelBinding((LinearLayout) rootView, tvLabelName, viewLine);
    }
    // id holds whichever of the two ids failed last, which is the view named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

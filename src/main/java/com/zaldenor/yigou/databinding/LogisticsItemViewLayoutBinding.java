/*
 * Binds the two TextViews of logistics_item_view_layout under a LinearLayout root. A caller either
 * inflates the layout through inflate, which passes the new root to bind, or calls bind on a root
 * inflated elsewhere, for instance one reused from a list. bind returns only when both views exist
 * and otherwise throws with the missing id's name.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class LogisticsItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logisticsNumberText;

  @NonNull
  public final TextView logisticsTypeText;

  private LogisticsItemViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView logisticsNumberText, @NonNull TextView logisticsTypeText) {
    this.rootView = rootView;
    this.logisticsNumberText = logisticsNumberText;
    this.logisticsTypeText = logisticsTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a parent, when given, only supplies layout
    // params, and addView below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.logistics_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsItemViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the lookup that failed. logistics_number_text is checked first, so
    // if both views are missing only that one is named.
    missingId: {
      id = R.id.logistics_number_text;
      TextView logisticsNumberText = ViewBindings.findChildViewById(rootView, id);
      if (logisticsNumberText == null) {
        break missingId;
      }

      id = R.id.logistics_type_text;
      TextView logisticsTypeText = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTypeText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a view of another type fails with
      // ClassCastException even when both children were found.
      return new LogisticsItemViewLayoutBinding((LinearLayout) rootView, logisticsNumberText,
          logisticsTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

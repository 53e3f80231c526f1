/*
 * Binds item_recommend_discuss_more_label, whose root is a LinearLayout, to an ImageView, a
 * TextView and two plain Views. Both inflate overloads end in bind, which looks up iv_more,
 * tv_more, view_line and view_line2 in that order and stops at the first one that is absent. It
 * holds the same children as ItemMoreLabelTwoLinesBinding, but its root is a LinearLayout.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dyfindmodule.R;

public final class ItemRecommendDiscussMoreLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvMore;

  /**
   * viewLine and viewLine2 are typed as plain View, so only View methods such as setVisibility
   * apply without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  private ItemRecommendDiscussMoreLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull TextView tvMore, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvMore = tvMore;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendDiscussMoreLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container to resolve its layout attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendDiscussMoreLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only when attachToParent is true. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_discuss_more_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendDiscussMoreLabelBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        // Breaking here leaves id at R.id.view_line, after iv_more and tv_more were found and
        // before view_line2 is tried.
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException once all four
      // lookups succeed.
      return new ItemRecommendDiscussMoreLabelBinding((LinearLayout) rootView, ivMore, tvMore,
          viewLine, viewLine2);
    }
    // If tv_more and view_line2 are both missing, tv_more fails first, so the message names
    // tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the empty_feed_4_collect_feed_layout resource, a ConstraintLayout root with one required
 * TextView, tv_collect_no_data. Instances come from bind, called directly or at the end of either
 * inflate overload. bind returns the object only when the TextView is found and throws otherwise.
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

public final class EmptyFeed4CollectFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollectNoData;

  private EmptyFeed4CollectFeedLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static EmptyFeed4CollectFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so the root is added at most once, by the addView call when
   * attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static EmptyFeed4CollectFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_feed_4_collect_feed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing tv_collect_no_data breaks out to the throw, and a root that is not a
   * ConstraintLayout fails at the cast before construction.
   */
  @NonNull
  public static EmptyFeed4CollectFeedLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_collect_no_data;
      TextView tvCollectNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNoData == null) {
        break missingId;
      }

      return new EmptyFeed4CollectFeedLayoutBinding((ConstraintLayout) rootView, tvCollectNoData);
    }
    // The id left from the failed lookup is turned into its resource name for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

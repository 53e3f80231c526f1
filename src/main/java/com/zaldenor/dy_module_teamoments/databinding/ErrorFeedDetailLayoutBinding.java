/*
 * Binds error_feed_detail_layout: its root LinearLayout and two TextViews, countdownTime and
 * tvNoData. inflate builds the layout and passes the root to bind, which finds both views or
 * throws.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

/**
 * Binds error_feed_detail_layout: the page shown when a feed or topic is gone, with its message
 * and the countdown back.
 */
public final class ErrorFeedDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countdownTime;

  @NonNull
  public final TextView tvNoData;

  private ErrorFeedDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countdownTime, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.countdownTime = countdownTime;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorFeedDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; it is added below when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.error_feed_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorFeedDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the block leaves it on the first view not
    // found.
    missingId: {
      id = R.id.countdown_time;
      // Searches the views below the root, not the root itself.
      TextView countdownTime = ViewBindings.findChildViewById(rootView, id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when both views are found.
      return new ErrorFeedDetailLayoutBinding((LinearLayout) rootView, countdownTime, tvNoData);
    }
    // Turns the id into its full resource name for the message, so a missing tv_no_data is named
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

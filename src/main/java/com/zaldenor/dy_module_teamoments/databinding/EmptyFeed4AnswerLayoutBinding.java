/*
 * Gives typed access to the tv_no_data TextView of the empty_feed_4_answer_layout resource, whose
 * root is a ConstraintLayout. inflate reads that layout, optionally attaches it and passes it to
 * bind, which can also wrap an existing view. A returned instance always has tvNoData set.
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

public final class EmptyFeed4AnswerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNoData;

  private EmptyFeed4AnswerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFeed4AnswerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only gives the root its layout params unless attachToParent is true, in which case
   * addView is called on it and it must not be null.
   */
  @NonNull
  public static EmptyFeed4AnswerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_feed_4_answer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only tv_no_data is required, so its absence is the one failure that reaches the throw. A root
   * of another type fails at the ConstraintLayout cast.
   */
  @NonNull
  public static EmptyFeed4AnswerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new EmptyFeed4AnswerLayoutBinding((ConstraintLayout) rootView, tvNoData);
    }
    // Since one id is tried, the message can only name tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

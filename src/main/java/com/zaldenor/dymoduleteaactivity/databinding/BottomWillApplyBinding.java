/*
 * Wraps the bottom_will_apply layout, with a ConstraintLayout root and three required TextViews:
 * tv_2_end_time, tv_show_price and tv_will_apply. inflate builds the tree and hands its root to
 * bind. bind looks the three views up in that order, stops at the first one not found, and
 * otherwise stores them in final fields.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dymoduleteaactivity.R;

public final class BottomWillApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv2EndTime;

  @NonNull
  public final TextView tvShowPrice;

  @NonNull
  public final TextView tvWillApply;

  private BottomWillApplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv2EndTime,
      @NonNull TextView tvShowPrice, @NonNull TextView tvWillApply) {
    this.rootView = rootView;
    this.tv2EndTime = tv2EndTime;
    this.tvShowPrice = tvShowPrice;
    this.tvWillApply = tvWillApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomWillApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomWillApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. When attachToParent is true the root is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_will_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomWillApplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so when a break lands on the throw, id is exactly
    // the view that was not found. With tv_2_end_time and tv_show_price present but tv_will_apply
    // absent, the message carries the name of R.id.tv_will_apply.
    missingId: {
      id = R.id.tv_2_end_time;
      TextView tv2EndTime = ViewBindings.findChildViewById(rootView, id);
      if (tv2EndTime == null) {
        break missingId;
      }

      id = R.id.tv_show_price;
      TextView tvShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPrice == null) {
        break missingId;
      }

      id = R.id.tv_will_apply;
      TextView tvWillApply = ViewBindings.findChildViewById(rootView, id);
      if (tvWillApply == null) {
        break missingId;
      }

      return new BottomWillApplyBinding((ConstraintLayout) rootView, tv2EndTime, tvShowPrice,
          tvWillApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

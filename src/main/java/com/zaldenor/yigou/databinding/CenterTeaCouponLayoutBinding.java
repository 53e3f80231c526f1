/*
 * Binds the center_tea_coupon_layout layout, a LinearLayout root with one child, lineView. inflate
 * creates the tree and calls bind. bind returns a binding when line_view exists and otherwise
 * throws with that ID's resource name.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class CenterTeaCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any widget class under line_view is accepted without a cast error.
   */
  @NonNull
  public final View lineView;

  private CenterTeaCouponLayoutBinding(@NonNull LinearLayout rootView, @NonNull View lineView) {
    this.rootView = rootView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterTeaCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterTeaCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so the parent here only supplies layout params.
    View root = inflater.inflate(R.layout.center_tea_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterTeaCouponLayoutBinding bind(@NonNull View rootView) {
    // Assigning id before the lookup keeps it available for the error message if line_view is
    // absent.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new CenterTeaCouponLayoutBinding((LinearLayout) rootView, lineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

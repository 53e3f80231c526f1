/*
 * Gives typed, final references to an ImageView and a SwipeButton inside the
 * sliding_apply_activity resource, whose root is a ConstraintLayout. inflate loads the layout and
 * passes its root to bind, which looks up both views and only then calls the private constructor;
 * a missing view throws instead of producing a binding.
 */
package com.zaldenor.dymoduleteaactivity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.SwipeButton;
import com.zaldenor.dymoduleteaactivity.R;

public final class SlidingApplyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivityClose;

  @NonNull
  public final SwipeButton swipeBtn;

  private SlidingApplyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivityClose, @NonNull SwipeButton swipeBtn) {
    this.rootView = rootView;
    this.ivActivityClose = ivActivityClose;
    this.swipeBtn = swipeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attach stays false, so the inflated root, not the
    // parent, is returned for bind.
    View root = inflater.inflate(R.layout.sliding_apply_activity, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingApplyActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checked before swipe_btn, so a layout lacking both views reports iv_activity_close.
      id = R.id.iv_activity_close;
      ImageView ivActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityClose == null) {
        break missingId;
      }

      id = R.id.swipe_btn;
      // The SwipeButton type comes from the declared variable; a view of another class with this
      // id throws ClassCastException rather than returning null.
      SwipeButton swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      return new SlidingApplyActivityBinding((ConstraintLayout) rootView, ivActivityClose,
          swipeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five child views of the activity_sliding_button layout, which has a
 * RelativeLayout root. It follows the same path as the other binding: inflate builds the layout,
 * and bind looks up each ID in turn and builds the binding or throws, naming the first ID it could
 * not find.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.SwipeButton;

public final class ActivitySlidingButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llHeadLayout;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final View statusView;

  @NonNull
  public final SwipeButton swipeBtn;

  private ActivitySlidingButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout llHeadLayout, @NonNull TextView loginTitle, @NonNull View statusView,
      @NonNull SwipeButton swipeBtn) {
    this.rootView = rootView;
    this.img = img;
    this.llHeadLayout = llHeadLayout;
    this.loginTitle = loginTitle;
    this.statusView = statusView;
    this.swipeBtn = swipeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlidingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlidingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, parent only supplies layout params here; the attach is done by hand
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sliding_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlidingButtonBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported after the block.
    int id;
    // A break jumps to the throw with id still holding the ID whose lookup failed. For example, if
    // img and ll_headLayout are found but login_title is missing, the error names login_title, and
    // status_view and swipe_btn are never looked up.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_headLayout;
      LinearLayout llHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHeadLayout == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swipe_btn;
      SwipeButton swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast fails, even after all five children have
      // been found.
      return new ActivitySlidingButtonBinding((RelativeLayout) rootView, img, llHeadLayout,
          loginTitle, statusView, swipeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

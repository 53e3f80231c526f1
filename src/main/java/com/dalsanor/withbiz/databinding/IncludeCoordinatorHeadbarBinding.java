/*
 * Binds a title bar layout whose root is a Toolbar to five children: a centre text, and an image
 * and a text on each side. The inflate overloads create the view tree, and bind resolves the five
 * children and builds the immutable holder. The left and right image and text fields let callers
 * fill either side of the bar without further lookups. If any child is absent, bind throws before
 * an instance exists.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class IncludeCoordinatorHeadbarBinding implements ViewBinding {
  /**
   * Declared as Toolbar, so getRoot can return the bar itself; bind casts the root to this type.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final ImageView titlebarIvRight;

  @NonNull
  public final TextView titlebarTv;

  @NonNull
  public final TextView titlebarTvLeft;

  @NonNull
  public final TextView titlebarTvRight;

  private IncludeCoordinatorHeadbarBinding(@NonNull Toolbar rootView,
      @NonNull ImageView titlebarIvLeft, @NonNull ImageView titlebarIvRight,
      @NonNull TextView titlebarTv, @NonNull TextView titlebarTvLeft,
      @NonNull TextView titlebarTvRight) {
    this.rootView = rootView;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
    this.titlebarTv = titlebarTv;
    this.titlebarTvLeft = titlebarTvLeft;
    this.titlebarTvRight = titlebarTvRight;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCoordinatorHeadbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCoordinatorHeadbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but attaches only through the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_coordinator_headbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCoordinatorHeadbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Left image, right image, centre text, left text and right text are looked up in that order.
    // The first null leaves the block with id naming it, so a layout missing both
    // titlebar_iv_right and titlebar_tv reports titlebar_iv_right.
    missingId: {
      id = R.id.titlebar_iv_left;
      ImageView titlebarIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_iv_right;
      ImageView titlebarIvRight = ViewBindings.findChildViewById(rootView, id);
      if (titlebarIvRight == null) {
        break missingId;
      }

      id = R.id.titlebar_tv;
      TextView titlebarTv = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTv == null) {
        break missingId;
      }

      id = R.id.titlebar_tv_left;
      TextView titlebarTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTvLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_tv_right;
      TextView titlebarTvRight = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTvRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or passed root is not a Toolbar.
      return new IncludeCoordinatorHeadbarBinding((Toolbar) rootView, titlebarIvLeft,
          titlebarIvRight, titlebarTv, titlebarTvLeft, titlebarTvRight);
    }
    // Builds the message from the resource name of whichever id caused the early exit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

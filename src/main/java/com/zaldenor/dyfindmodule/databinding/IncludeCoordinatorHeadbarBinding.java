/*
 * Holds typed references to the five title-bar children of the include_coordinator_headbar layout:
 * two ImageViews and three TextViews. The root is an AndroidX AppCompat Toolbar, and getRoot
 * returns it. Callers either inflate through one of the inflate methods or pass an already
 * inflated Toolbar to bind. On every path, bind checks all five IDs before any holder is built.
 */
package com.zaldenor.dyfindmodule.databinding;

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

import com.zaldenor.dyfindmodule.R;

public final class IncludeCoordinatorHeadbarBinding implements ViewBinding {
  /**
   * The root is kept as a Toolbar, so the result of getRoot can be passed straight to code that
   * expects a Toolbar, with no cast.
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
    // Delegates with a null parent and attachToParent false, so the returned Toolbar has no parent
    // until the caller adds it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCoordinatorHeadbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_coordinator_headbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCoordinatorHeadbarBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labelled block so it stays in scope after a break, and its last
    // assigned value identifies the failed lookup. If only titlebar_tv_right is missing, the four
    // earlier lookups succeed and id ends as R.id.titlebar_tv_right.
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

      // The cast to Toolbar throws ClassCastException when bind is given a view that is not a
      // Toolbar.
      return new IncludeCoordinatorHeadbarBinding((Toolbar) rootView, titlebarIvLeft,
          titlebarIvRight, titlebarTv, titlebarTvLeft, titlebarTvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

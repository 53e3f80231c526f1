/*
 * Binds the title bar layout whose root is a Toolbar to a RelativeLayout container and to the side
 * and centre image and text views inside it. Inflation and direct binding both end in bind, which
 * resolves six children by id in a fixed order and then reuses the root as a seventh field. Unlike
 * the other title bar bindings, it also exposes the container layout and the Toolbar under a
 * public name. A missing child prevents construction and raises an exception.
 */
package com.dalsanor.withbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.R;

public final class IncludeHeadbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final RelativeLayout titleBarLayout;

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

  /**
   * Holds the same object as rootView; bind assigns both from the one root view.
   */
  @NonNull
  public final Toolbar tollbar;

  private IncludeHeadbarBinding(@NonNull Toolbar rootView, @NonNull RelativeLayout titleBarLayout,
      @NonNull ImageView titlebarIvLeft, @NonNull ImageView titlebarIvRight,
      @NonNull TextView titlebarTv, @NonNull TextView titlebarTvLeft,
      @NonNull TextView titlebarTvRight, @NonNull Toolbar tollbar) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
    this.titlebarTv = titlebarTv;
    this.titlebarTvLeft = titlebarTvLeft;
    this.titlebarTvRight = titlebarTvRight;
    this.tollbar = tollbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeadbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the layout root itself; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.include_headbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeadbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The container is checked first, then the left and right images, then the centre, left and
    // right texts. A layout lacking only titlebar_tv_left fails with that id after the four
    // earlier lookups succeed.
    missingId: {
      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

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

      // The root is not looked up by id but cast directly, so a non-Toolbar root throws
      // ClassCastException here rather than a missing-view error.
      Toolbar tollbar = (Toolbar) rootView;

      return new IncludeHeadbarBinding((Toolbar) rootView, titleBarLayout, titlebarIvLeft,
          titlebarIvRight, titlebarTv, titlebarTvLeft, titlebarTvRight, tollbar);
    }
    // Converts the id left in place by the early exit into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

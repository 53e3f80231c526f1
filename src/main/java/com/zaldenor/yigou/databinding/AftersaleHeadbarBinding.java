/*
 * Wraps the aftersale_headbar layout, whose root is a Toolbar, and keeps direct references to its
 * two ImageViews and three TextViews. Both inflate methods build the view tree and hand it to
 * bind. bind looks up each child by ID in a fixed order and either returns a fully filled binding
 * or throws. Callers reach the Toolbar through getRoot and the children through the public final
 * fields, which do not change after construction.
 */
package com.zaldenor.yigou.databinding;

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

import com.zaldenor.yigou.R;

public final class AftersaleHeadbarBinding implements ViewBinding {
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

  /**
   * Private so instances come only from bind, which has already checked every child for null.
   */
  private AftersaleHeadbarBinding(@NonNull Toolbar rootView, @NonNull ImageView titlebarIvLeft,
      @NonNull ImageView titlebarIvRight, @NonNull TextView titlebarTv,
      @NonNull TextView titlebarTvLeft, @NonNull TextView titlebarTvRight) {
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
  public static AftersaleHeadbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AftersaleHeadbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. False keeps
    // the inflater from attaching, which is done separately below.
    View root = inflater.inflate(R.layout.aftersale_headbar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AftersaleHeadbarBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block and is reported by its resource name.
    int id;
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

      // The cast expects the layout root to be a Toolbar; any other root type fails here with a
      // ClassCastException.
      return new AftersaleHeadbarBinding((Toolbar) rootView, titlebarIvLeft, titlebarIvRight,
          titlebarTv, titlebarTvLeft, titlebarTvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

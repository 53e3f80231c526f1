/*
 * Wraps an inflated include_headbar_change_back_position tree whose root is an androidx Toolbar,
 * exposing five title-bar children plus the Toolbar itself as tollbar. bind checks the five child
 * ids in order and throws on the first missing one; the Toolbar needs no lookup because it is the
 * root. inflate produces the tree and delegates to bind, and getRoot returns the same Toolbar.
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

public final class IncludeHeadbarChangeBackPositionBinding implements ViewBinding {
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
   * Always the same object as rootView: bind fills it by casting the root, so it is a public alias
   * of the root.
   */
  @NonNull
  public final Toolbar tollbar;

  private IncludeHeadbarChangeBackPositionBinding(@NonNull Toolbar rootView,
      @NonNull ImageView titlebarIvLeft, @NonNull ImageView titlebarIvRight,
      @NonNull TextView titlebarTv, @NonNull TextView titlebarTvLeft,
      @NonNull TextView titlebarTvRight, @NonNull Toolbar tollbar) {
    this.rootView = rootView;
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
  public static IncludeHeadbarChangeBackPositionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeadbarChangeBackPositionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the Toolbar rather than parent; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.include_headbar_change_back_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeadbarChangeBackPositionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The five lookups run in field order, so the message names only the first absent id even if
      // several are missing.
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

      // The Toolbar is the root view itself, and findChildViewById searches only beneath rootView,
      // so it is taken by cast instead of by lookup; a root that is not a Toolbar fails here with
      // ClassCastException.
      Toolbar tollbar = (Toolbar) rootView;

      return new IncludeHeadbarChangeBackPositionBinding((Toolbar) rootView, titlebarIvLeft,
          titlebarIvRight, titlebarTv, titlebarTvLeft, titlebarTvRight, tollbar);
    }
    // For example, a missing titlebar_tv yields a message ending in :id/titlebar_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

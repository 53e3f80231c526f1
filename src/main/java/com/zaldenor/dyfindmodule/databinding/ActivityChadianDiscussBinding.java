/*
 * Gives typed access to the views of the activity_chadian_discuss layout through view binding,
 * without data binding. inflate builds the view tree, and bind looks up each required child by id
 * and passes them all to the private constructor. The lookups run in a fixed order and stop at the
 * first missing view, which is reported by resource name in a NullPointerException. An instance
 * therefore exists only when all eight child views were found.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dyfindmodule.R;

public final class ActivityChadianDiscussBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final XRecyclerView rvDiscuss;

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

  private ActivityChadianDiscussBinding(@NonNull RelativeLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull RelativeLayout rlHead,
      @NonNull XRecyclerView rvDiscuss, @NonNull ImageView titlebarIvLeft,
      @NonNull ImageView titlebarIvRight, @NonNull TextView titlebarTv,
      @NonNull TextView titlebarTvLeft, @NonNull TextView titlebarTvRight) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.rlHead = rlHead;
    this.rvDiscuss = rvDiscuss;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
    this.titlebarTv = titlebarTv;
    this.titlebarTvLeft = titlebarTvLeft;
    this.titlebarTvRight = titlebarTvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChadianDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChadianDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so that bind receives
    // the layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_chadian_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChadianDiscussBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if rl_head is absent, id holds R.id.rl_head and the exception message
    // ends with its resource name.
    missingId: {
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_discuss;
      XRecyclerView rvDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscuss == null) {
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

      // rootView must be a RelativeLayout, since it is cast here to serve as the binding's root.
      return new ActivityChadianDiscussBinding((RelativeLayout) rootView, netErrorReloadView,
          rlHead, rvDiscuss, titlebarIvLeft, titlebarIvRight, titlebarTv, titlebarTvLeft,
          titlebarTvRight);
    }
    // Reached only through a break, with id set to the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

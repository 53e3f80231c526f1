/*
 * Wraps the activity_my_lots_code view tree, rooted in a ConstraintLayout, in an object with one
 * final field per required view. These are a no-data image and text, a reload view, an
 * XRecyclerView, a title bar with two images and a text, and a Toolbar. inflate builds the tree
 * and delegates to bind, which finds the nine ids in order. Only when all of them exist does bind
 * call the private constructor. A missing id ends the lookups and throws a NullPointerException
 * naming that id.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

public final class ActivityMyLotsCodeBinding implements ViewBinding {
  /**
   * Private; returned by getRoot typed as ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView rvData;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final ImageView titlebarIvLeft;

  @NonNull
  public final ImageView titlebarIvRight;

  @NonNull
  public final TextView titlebarTv;

  @NonNull
  public final TextView tvNoData;

  /**
   * Typed as the appcompat Toolbar, so bind fails on the cast if the view with this id is of an
   * unrelated type.
   */
  @NonNull
  public final Toolbar viewTop;

  /**
   * Called only from bind once every view has been found; it assigns each argument to its field as
   * given.
   */
  private ActivityMyLotsCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoData,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView rvData,
      @NonNull RelativeLayout titleBarLayout, @NonNull ImageView titlebarIvLeft,
      @NonNull ImageView titlebarIvRight, @NonNull TextView titlebarTv, @NonNull TextView tvNoData,
      @NonNull Toolbar viewTop) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.netErrorReloadView = netErrorReloadView;
    this.rvData = rvData;
    this.titleBarLayout = titleBarLayout;
    this.titlebarIvLeft = titlebarIvLeft;
    this.titlebarIvRight = titlebarIvRight;
    this.titlebarTv = titlebarTv;
    this.tvNoData = tvNoData;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLotsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLotsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns this layout's root; attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.activity_my_lots_code, parent, false);
    // attachToParent true with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, because the constructor call casts
   * it.
   */
  @NonNull
  public static ActivityMyLotsCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_no_data;
      // The generic lookup result is cast to ImageView at this assignment, so a view with the
      // right id but a different type throws ClassCastException here rather than the missing-view
      // error.
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.rv_data;
      XRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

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

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.view_top;
      Toolbar viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. If only view_top is missing, the eight
      // earlier lookups pass and the break leaves id at R.id.view_top, the last value assigned.
      return new ActivityMyLotsCodeBinding((ConstraintLayout) rootView, ivNoData,
          netErrorReloadView, rvData, titleBarLayout, titlebarIvLeft, titlebarIvRight, titlebarTv,
          tvNoData, viewTop);
    }
    // Converts the number left in id into a resource name so the exception text can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

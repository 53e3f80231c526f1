/*
 * Holds typed references to the ten child views of the inflated tea_coupon_list_dialog_layout
 * resource and to its LinearLayout root. Views come from an inflate overload, which inflates and
 * then delegates to bind, or from bind on an existing tree. bind checks each id in declared order,
 * then either constructs the binding or throws with the name of the first missing id. The fields
 * are final and never null once built. Callers can use them directly without further lookups or
 * checks.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

public final class TeaCouponListDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout disableNumLayout;

  /**
   * Plain View type: bind requires only that the id exists. disableNumLine, teaCouponTemptLayout
   * and usableNumLine are all checked this way.
   */
  @NonNull
  public final View disableNumLine;

  @NonNull
  public final TextView disableNumText;

  /**
   * The declared XRecyclerView type makes bind cast the found view, so an id bound to another
   * class fails with ClassCastException during binding.
   */
  @NonNull
  public final XRecyclerView recyclerview;

  @NonNull
  public final ImageView teaCouponFinish;

  @NonNull
  public final View teaCouponTemptLayout;

  @NonNull
  public final LinearLayout temptLayout;

  @NonNull
  public final FrameLayout usableNumLayout;

  @NonNull
  public final View usableNumLine;

  @NonNull
  public final TextView usableNumText;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private TeaCouponListDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout disableNumLayout, @NonNull View disableNumLine,
      @NonNull TextView disableNumText, @NonNull XRecyclerView recyclerview,
      @NonNull ImageView teaCouponFinish, @NonNull View teaCouponTemptLayout,
      @NonNull LinearLayout temptLayout, @NonNull FrameLayout usableNumLayout,
      @NonNull View usableNumLine, @NonNull TextView usableNumText) {
    this.rootView = rootView;
    this.disableNumLayout = disableNumLayout;
    this.disableNumLine = disableNumLine;
    this.disableNumText = disableNumText;
    this.recyclerview = recyclerview;
    this.teaCouponFinish = teaCouponFinish;
    this.teaCouponTemptLayout = teaCouponTemptLayout;
    this.temptLayout = temptLayout;
    this.usableNumLayout = usableNumLayout;
    this.usableNumLine = usableNumLine;
    this.usableNumText = usableNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeaCouponListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to produce layout params,
    // so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeaCouponListDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A given parent only shapes the root's layout params;
    // attaching, if requested, follows separately.
    View root = inflater.inflate(R.layout.tea_coupon_list_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeaCouponListDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // break leaves the block with id naming the failed lookup and skips the constructor call. If
    // usable_num_layout and usable_num_text are both missing, only usable_num_layout is reported.
    missingId: {
      id = R.id.disable_num_layout;
      FrameLayout disableNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableNumLayout == null) {
        break missingId;
      }

      id = R.id.disable_num_line;
      View disableNumLine = ViewBindings.findChildViewById(rootView, id);
      if (disableNumLine == null) {
        break missingId;
      }

      id = R.id.disable_num_text;
      TextView disableNumText = ViewBindings.findChildViewById(rootView, id);
      if (disableNumText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The generic lookup result is cast to XRecyclerView on assignment. A view of another class
      // under this id throws ClassCastException rather than the missing-view exception.
      XRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tea_coupon_finish;
      ImageView teaCouponFinish = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponFinish == null) {
        break missingId;
      }

      id = R.id.tea_coupon_tempt_layout;
      View teaCouponTemptLayout = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponTemptLayout == null) {
        break missingId;
      }

      id = R.id.tempt_layout;
      LinearLayout temptLayout = ViewBindings.findChildViewById(rootView, id);
      if (temptLayout == null) {
        break missingId;
      }

      id = R.id.usable_num_layout;
      FrameLayout usableNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (usableNumLayout == null) {
        break missingId;
      }

      id = R.id.usable_num_line;
      View usableNumLine = ViewBindings.findChildViewById(rootView, id);
      if (usableNumLine == null) {
        break missingId;
      }

      id = R.id.usable_num_text;
      TextView usableNumText = ViewBindings.findChildViewById(rootView, id);
      if (usableNumText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups pass. A root of another type
      // therefore fails here with ClassCastException, never with the missing-view message.
      return new TeaCouponListDialogLayoutBinding((LinearLayout) rootView, disableNumLayout,
          disableNumLine, disableNumText, recyclerview, teaCouponFinish, teaCouponTemptLayout,
          temptLayout, usableNumLayout, usableNumLine, usableNumText);
    }
    // getResourceName maps the int id to its package:id/name form. A missing recyclerview
    // therefore gives a message ending in ":id/recyclerview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated copy of the more_handle_follow_collect_layout resource and exposes 20 of its
 * child views, each looked up by id, as typed final fields. Callers get an instance either from
 * inflate, which builds the view tree and hands it to bind, or from bind on a tree inflated
 * elsewhere. bind resolves every id in a fixed order and throws on the first one it cannot find,
 * so a returned binding never holds a null field. getRoot returns the LinearLayout the tree was
 * bound from.
 */
package com.zaldenor.dy_module_teamoments.databinding;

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

import com.zaldenor.dy_module_teamoments.R;

public final class MoreHandleFollowCollectLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and reached through getRoot, which satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final TextView collectIconText;

  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final TextView followUser;

  @NonNull
  public final ImageView followUserIcon;

  @NonNull
  public final RelativeLayout followUserLayout;

  @NonNull
  public final ImageView forbidIcon;

  @NonNull
  public final RelativeLayout forbidLayout;

  @NonNull
  public final ImageView forbidSingleIcon;

  @NonNull
  public final RelativeLayout forbidSingleLayout;

  @NonNull
  public final ImageView forbidUserIcon;

  @NonNull
  public final RelativeLayout forbidUserLayout;

  /**
   * Declared as plain View, like lineView1 to lineView3, so bind accepts any view class under the
   * line_view0 to line_view3 ids.
   */
  @NonNull
  public final View lineView0;

  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final LinearLayout llSubForbid;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final RelativeLayout reportLayout;

  @NonNull
  public final TextView tvForbidName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private MoreHandleFollowCollectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectIcon, @NonNull TextView collectIconText,
      @NonNull RelativeLayout collectLayout, @NonNull TextView followUser,
      @NonNull ImageView followUserIcon, @NonNull RelativeLayout followUserLayout,
      @NonNull ImageView forbidIcon, @NonNull RelativeLayout forbidLayout,
      @NonNull ImageView forbidSingleIcon, @NonNull RelativeLayout forbidSingleLayout,
      @NonNull ImageView forbidUserIcon, @NonNull RelativeLayout forbidUserLayout,
      @NonNull View lineView0, @NonNull View lineView1, @NonNull View lineView2,
      @NonNull View lineView3, @NonNull LinearLayout llSubForbid, @NonNull ImageView reportIcon,
      @NonNull RelativeLayout reportLayout, @NonNull TextView tvForbidName) {
    this.rootView = rootView;
    this.collectIcon = collectIcon;
    this.collectIconText = collectIconText;
    this.collectLayout = collectLayout;
    this.followUser = followUser;
    this.followUserIcon = followUserIcon;
    this.followUserLayout = followUserLayout;
    this.forbidIcon = forbidIcon;
    this.forbidLayout = forbidLayout;
    this.forbidSingleIcon = forbidSingleIcon;
    this.forbidSingleLayout = forbidSingleLayout;
    this.forbidUserIcon = forbidUserIcon;
    this.forbidUserLayout = forbidUserLayout;
    this.lineView0 = lineView0;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.llSubForbid = llSubForbid;
    this.reportIcon = reportIcon;
    this.reportLayout = reportLayout;
    this.tvForbidName = tvForbidName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must place getRoot() in a view hierarchy itself.
   */
  @NonNull
  public static MoreHandleFollowCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreHandleFollowCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when a parent is given: the parent still shapes the
    // root's layout params, and attaching is done separately below so that the root view itself,
    // not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.more_handle_follow_collect_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is absent from the inflated tree, bind throws here, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, such as one inflated by other code; rootView must be a LinearLayout
   * because of the cast made before the constructor call.
   */
  @NonNull
  public static MoreHandleFollowCollectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the break jumps
    // past the return, id still names the view that failed; views are checked in field order, so
    // only the first missing one is reported.
    missingId: {
      id = R.id.collect_icon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.collect_icon_text;
      TextView collectIconText = ViewBindings.findChildViewById(rootView, id);
      if (collectIconText == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      RelativeLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.follow_user;
      TextView followUser = ViewBindings.findChildViewById(rootView, id);
      if (followUser == null) {
        break missingId;
      }

      id = R.id.follow_user_icon;
      ImageView followUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (followUserIcon == null) {
        break missingId;
      }

      id = R.id.follow_user_layout;
      RelativeLayout followUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (followUserLayout == null) {
        break missingId;
      }

      id = R.id.forbid_icon;
      ImageView forbidIcon = ViewBindings.findChildViewById(rootView, id);
      if (forbidIcon == null) {
        break missingId;
      }

      id = R.id.forbid_layout;
      RelativeLayout forbidLayout = ViewBindings.findChildViewById(rootView, id);
      if (forbidLayout == null) {
        break missingId;
      }

      id = R.id.forbid_single_icon;
      ImageView forbidSingleIcon = ViewBindings.findChildViewById(rootView, id);
      if (forbidSingleIcon == null) {
        break missingId;
      }

      id = R.id.forbid_single_layout;
      RelativeLayout forbidSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (forbidSingleLayout == null) {
        break missingId;
      }

      id = R.id.forbid_user_icon;
      ImageView forbidUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (forbidUserIcon == null) {
        break missingId;
      }

      id = R.id.forbid_user_layout;
      RelativeLayout forbidUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (forbidUserLayout == null) {
        break missingId;
      }

      id = R.id.line_view0;
      View lineView0 = ViewBindings.findChildViewById(rootView, id);
      if (lineView0 == null) {
        break missingId;
      }

      id = R.id.line_view1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.line_view2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.line_view3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.ll_sub_forbid;
      LinearLayout llSubForbid = ViewBindings.findChildViewById(rootView, id);
      if (llSubForbid == null) {
        break missingId;
      }

      id = R.id.report_icon;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.report_layout;
      RelativeLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.tv_forbid_name;
      TextView tvForbidName = ViewBindings.findChildViewById(rootView, id);
      if (tvForbidName == null) {
        break missingId;
      }

      // Reached only when all 20 lookups returned non-null; the cast still fails with
      // ClassCastException if the root is not a LinearLayout.
      return new MoreHandleFollowCollectLayoutBinding((LinearLayout) rootView, collectIcon,
          collectIconText, collectLayout, followUser, followUserIcon, followUserLayout, forbidIcon,
          forbidLayout, forbidSingleIcon, forbidSingleLayout, forbidUserIcon, forbidUserLayout,
          lineView0, lineView1, lineView2, lineView3, llSubForbid, reportIcon, reportLayout,
          tvForbidName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example one
    // ending in id/tv_forbid_name when only that view is absent, so the message names the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding; a missing view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

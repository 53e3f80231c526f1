/*
 * Binds the personal home page layout, whose FrameLayout root contains an XRecyclerView, a
 * NetErrorReloadView and a row of title views. inflate creates the tree from
 * activity_personal_home_page_layout and hands it to bind. bind resolves nine required views by id
 * in a fixed order and either returns one binding holding them all or throws for the first one it
 * cannot find. Every field is final, so a binding never changes after construction.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.lihang.ShadowLayout;
import com.zaldenor.dy_module_teamoments.R;

public final class ActivityPersonalHomePageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recycleView;

  /**
   * This field is typed as plain View, so bind accepts any view class under status_view and
   * callers get only View methods on it.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleFollow;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final ShadowLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final ImageView titleShare;

  private ActivityPersonalHomePageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView recycleView,
      @NonNull View statusView, @NonNull ImageView titleBack, @NonNull TextView titleFollow,
      @NonNull ImageView titleIcon, @NonNull ShadowLayout titleLayout, @NonNull TextView titleName,
      @NonNull ImageView titleShare) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.recycleView = recycleView;
    this.statusView = statusView;
    this.titleBack = titleBack;
    this.titleFollow = titleFollow;
    this.titleIcon = titleIcon;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titleShare = titleShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root gets no layout params from a
    // parent and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalHomePageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Adding the view by hand afterwards keeps root, not parent, as the
    // value handed to bind.
    View root = inflater.inflate(R.layout.activity_personal_home_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalHomePageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that failed. For
      // example, if titleBack is found but title_follow is not, id equals R.id.title_follow when
      // control reaches the throw.
      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      XRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_follow;
      TextView titleFollow = ViewBindings.findChildViewById(rootView, id);
      if (titleFollow == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ShadowLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_share;
      ImageView titleShare = ViewBindings.findChildViewById(rootView, id);
      if (titleShare == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a root of any other class fails here with
      // ClassCastException after all nine lookups have succeeded.
      return new ActivityPersonalHomePageLayoutBinding((FrameLayout) rootView, netErrorReloadView,
          recycleView, statusView, titleBack, titleFollow, titleIcon, titleLayout, titleName,
          titleShare);
    }
    // The thrown NullPointerException carries the resource name of the missing id rather than its
    // number, so a stack trace shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

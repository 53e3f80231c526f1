/*
 * Turns the topic detail layout into one object holding typed references to its root
 * RelativeLayout and eleven of its descendant views, so callers use fields instead of repeated id
 * lookups. Both inflate methods build the view tree and hand it to bind. bind looks up every
 * required view by id in a fixed order and either builds the object or throws if one is absent.
 * The error area is wrapped in its own nested binding, and all references stay fixed once
 * construction succeeds.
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

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.lihang.ShadowLayout;
import com.zaldenor.dy_module_teamoments.R;

public final class ActivityTopicDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the other fields, this is a nested binding built from the view found under
   * error_layout, so that area's own children are reached through it.
   */
  @NonNull
  public final ErrorFeedDetailLayoutBinding errorLayout;

  @NonNull
  public final LinearLayout errorLinearLayout;

  @NonNull
  public final TextView joinTopicBtn;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleFollow;

  @NonNull
  public final ShadowLayout titleLayout;

  @NonNull
  public final ImageView titleShare;

  @NonNull
  public final TextView titleTopic;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * returned a view; no field is ever null.
   */
  private ActivityTopicDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorFeedDetailLayoutBinding errorLayout,
      @NonNull LinearLayout errorLinearLayout, @NonNull TextView joinTopicBtn,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView recycleView,
      @NonNull View statusView, @NonNull ImageView titleBack, @NonNull TextView titleFollow,
      @NonNull ShadowLayout titleLayout, @NonNull ImageView titleShare,
      @NonNull TextView titleTopic) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorLinearLayout = errorLinearLayout;
    this.joinTopicBtn = joinTopicBtn;
    this.netErrorReloadView = netErrorReloadView;
    this.recycleView = recycleView;
    this.statusView = statusView;
    this.titleBack = titleBack;
    this.titleFollow = titleFollow;
    this.titleLayout = titleLayout;
    this.titleShare = titleShare;
    this.titleTopic = titleTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create the root's layout params from it, while false
    // keeps the inflater from attaching it, so the inflated root itself is returned.
    View root = inflater.inflate(R.layout.activity_topic_detail_layout, parent, false);
    // Attaching is done by hand here; a true flag with a null parent throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree that holds these ids, but the cast at the end throws a
   * ClassCastException unless the root is a RelativeLayout.
   */
  @NonNull
  public static ActivityTopicDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so any exception from it
      // surfaces before later views of this layout are checked.
      ErrorFeedDetailLayoutBinding binding_errorLayout = ErrorFeedDetailLayoutBinding.bind(errorLayout);

      id = R.id.error_linear_layout;
      LinearLayout errorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLinearLayout == null) {
        break missingId;
      }

      id = R.id.join_topic_btn;
      TextView joinTopicBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinTopicBtn == null) {
        break missingId;
      }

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

      id = R.id.title_layout;
      ShadowLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_share;
      ImageView titleShare = ViewBindings.findChildViewById(rootView, id);
      if (titleShare == null) {
        break missingId;
      }

      id = R.id.title_topic;
      TextView titleTopic = ViewBindings.findChildViewById(rootView, id);
      if (titleTopic == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. If title_back and title_share were both
      // missing, the break at title_back leaves id on that view, so only it is named in the
      // message.
      return new ActivityTopicDetailLayoutBinding((RelativeLayout) rootView, binding_errorLayout,
          errorLinearLayout, joinTopicBtn, netErrorReloadView, recycleView, statusView, titleBack,
          titleFollow, titleLayout, titleShare, titleTopic);
    }
    // Names come back as "package:type/entry", for example
    // "com.zaldenor.dy_module_teamoments:id/title_topic" when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a partly filled binding, so callers get either
    // every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

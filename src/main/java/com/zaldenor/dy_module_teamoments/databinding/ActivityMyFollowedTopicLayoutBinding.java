/*
 * Wraps one inflated followed-topic screen whose root is a ConstraintLayout and holds five
 * required children: a reload view for network errors, a list view, a back ImageView, a title
 * TextView and a no-data TextView. inflate builds the tree from
 * R.layout.activity_my_followed_topic_layout and passes the root to bind. bind checks each id in
 * order and either returns an instance with every field set or throws, naming the first view it
 * could not find.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dy_module_teamoments.R;

/**
 * Instances come only from bind because the constructor is private, so having one means all five
 * lookups succeeded.
 */
public final class ActivityMyFollowedTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is looked up under the id netErrorReloadView exactly as written, so the layout must
   * declare that same id.
   */
  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  /**
   * The no-data TextView is required like the rest; a layout without it makes bind throw before
   * any instance exists.
   */
  @NonNull
  public final TextView tvFollowTopicNoData;

  private ActivityMyFollowedTopicLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView recycleView,
      @NonNull ImageView titleBack, @NonNull TextView titleText,
      @NonNull TextView tvFollowTopicNoData) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.recycleView = recycleView;
    this.titleBack = titleBack;
    this.titleText = titleText;
    this.tvFollowTopicNoData = tvFollowTopicNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFollowedTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFollowedTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does so only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_followed_topic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFollowedTopicLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first absent view ends the block and leaves its id in id; for example, if
    // netErrorReloadView, recycle_view and title_back are found but title_text is not, the message
    // names title_text and tv_follow_topic_no_data is never checked.
    missingId: {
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

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_follow_topic_no_data;
      TextView tvFollowTopicNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowTopicNoData == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMyFollowedTopicLayoutBinding((ConstraintLayout) rootView, netErrorReloadView, recycleView, titleBack, titleText, tvFollowTopicNoData);
    }
    // Reached only through a break, so id is the failing lookup, which getResourceName turns into
    // a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

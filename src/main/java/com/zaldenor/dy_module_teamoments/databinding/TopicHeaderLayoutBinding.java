/*
 * Wraps the topic_header_layout view tree: a ConstraintLayout root with ten children reached
 * through public final fields, among them a Layer helper and a nested ConstraintLayout. inflate
 * builds the tree from the resource and passes it to bind. bind finds the ten ids in the same
 * order as the fields and builds the binding only when every one is present. The first absent id
 * stops the search and is named in a NullPointerException, so a partly filled binding is never
 * returned.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class TopicHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final TextView followNum;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final ImageView topicBg;

  @NonNull
  public final TextView topicDesc;

  /**
   * A constraintlayout Layer, a helper view that groups the views it references. It must still
   * exist as a child with this id, or bind fails.
   */
  @NonNull
  public final Layer topicInfoLayout;

  /**
   * A nested ConstraintLayout found among the root's descendants, distinct from the root returned
   * by getRoot().
   */
  @NonNull
  public final ConstraintLayout topicTitle;

  @NonNull
  public final TextView topicTv1;

  @NonNull
  public final TextView topicTv2;

  private TopicHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView followBtn, @NonNull TextView followNum, @NonNull ImageView ivIcon,
      @NonNull View lineSpace, @NonNull ImageView topicBg, @NonNull TextView topicDesc,
      @NonNull Layer topicInfoLayout, @NonNull ConstraintLayout topicTitle,
      @NonNull TextView topicTv1, @NonNull TextView topicTv2) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.followNum = followNum;
    this.ivIcon = ivIcon;
    this.lineSpace = lineSpace;
    this.topicBg = topicBg;
    this.topicDesc = topicDesc;
    this.topicInfoLayout = topicInfoLayout;
    this.topicTitle = topicTitle;
    this.topicTv1 = topicTv1;
    this.topicTv2 = topicTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout params are not resolved against a container; the
    // caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent shapes the root's layout params without attaching. The addView below then
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.topic_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Ten lookups in a row, and a null result breaks straight to the throw. With topic_desc
    // missing, the four later ids are never searched and the message names topic_desc.
    missingId: {
      id = R.id.follow_btn;
      TextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.follow_num;
      TextView followNum = ViewBindings.findChildViewById(rootView, id);
      if (followNum == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line_space;
      View lineSpace = ViewBindings.findChildViewById(rootView, id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.topic_bg;
      ImageView topicBg = ViewBindings.findChildViewById(rootView, id);
      if (topicBg == null) {
        break missingId;
      }

      id = R.id.topic_desc;
      TextView topicDesc = ViewBindings.findChildViewById(rootView, id);
      if (topicDesc == null) {
        break missingId;
      }

      id = R.id.topic_info_layout;
      Layer topicInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicInfoLayout == null) {
        break missingId;
      }

      id = R.id.topic_title;
      ConstraintLayout topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topic_tv1;
      TextView topicTv1 = ViewBindings.findChildViewById(rootView, id);
      if (topicTv1 == null) {
        break missingId;
      }

      id = R.id.topic_tv2;
      TextView topicTv2 = ViewBindings.findChildViewById(rootView, id);
      if (topicTv2 == null) {
        break missingId;
      }

      // Only reached with all ten views non-null; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new TopicHeaderLayoutBinding((ConstraintLayout) rootView, followBtn, followNum, ivIcon,
          lineSpace, topicBg, topicDesc, topicInfoLayout, topicTitle, topicTv1, topicTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

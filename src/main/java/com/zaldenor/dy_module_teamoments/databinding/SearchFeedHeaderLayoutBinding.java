/*
 * Wraps the search_feed_header_layout view tree, exposing two TextViews, a CustomFlowLayout and
 * two LinearLayouts through public final fields. inflate builds the tree from the resource and
 * hands it to bind. bind finds feed_tv, topic_flow, topic_layout and topic_tv by id in that order
 * and throws naming the first absent one. headerContainer is not a separate child: it is the root
 * view itself, so it and getRoot() return the same object.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.CustomFlowLayout;
import com.zaldenor.dy_module_teamoments.R;

public final class SearchFeedHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedTv;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final CustomFlowLayout topicFlow;

  @NonNull
  public final LinearLayout topicLayout;

  @NonNull
  public final TextView topicTv;

  private SearchFeedHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView feedTv,
      @NonNull LinearLayout headerContainer, @NonNull CustomFlowLayout topicFlow,
      @NonNull LinearLayout topicLayout, @NonNull TextView topicTv) {
    this.rootView = rootView;
    this.feedTv = feedTv;
    this.headerContainer = headerContainer;
    this.topicFlow = topicFlow;
    this.topicLayout = topicLayout;
    this.topicTv = topicTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFeedHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFeedHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false still sizes the root's layout params for
    // that parent. Attaching is done by hand next, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.search_feed_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFeedHeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.feed_tv;
      TextView feedTv = ViewBindings.findChildViewById(rootView, id);
      if (feedTv == null) {
        break missingId;
      }

      // No lookup here: the root is cast and reused as headerContainer. A root that is not a
      // LinearLayout therefore throws ClassCastException after feed_tv is found but before
      // topic_flow is searched.
      LinearLayout headerContainer = (LinearLayout) rootView;

      id = R.id.topic_flow;
      CustomFlowLayout topicFlow = ViewBindings.findChildViewById(rootView, id);
      if (topicFlow == null) {
        break missingId;
      }

      id = R.id.topic_layout;
      LinearLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.topic_tv;
      TextView topicTv = ViewBindings.findChildViewById(rootView, id);
      if (topicTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as headerContainer.
      return new SearchFeedHeaderLayoutBinding((LinearLayout) rootView, feedTv, headerContainer,
          topicFlow, topicLayout, topicTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the topic_view_layout view tree, a RelativeLayout root with a TextView and an ImageView
 * exposed as public final fields. inflate builds the tree from the resource and passes it to bind.
 * bind finds topic_content, then topic_icon, and builds the binding only when both exist.
 */
package com.zaldenor.dy_module_teamoments.databinding;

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

import com.zaldenor.dy_module_teamoments.R;

public final class TopicViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView topicContent;

  @NonNull
  public final ImageView topicIcon;

  private TopicViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView topicContent, @NonNull ImageView topicIcon) {
    this.rootView = rootView;
    this.topicContent = topicContent;
    this.topicIcon = topicIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.topic_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.topic_content;
      TextView topicContent = ViewBindings.findChildViewById(rootView, id);
      if (topicContent == null) {
        break missingId;
      }

      id = R.id.topic_icon;
      ImageView topicIcon = ViewBindings.findChildViewById(rootView, id);
      if (topicIcon == null) {
        break missingId;
      }

      // Both views were found; the cast throws ClassCastException if the root is not a
      // RelativeLayout. A missing topic_icon is instead reported through the throw below, after
      // topic_content was found.
      return new TopicViewLayoutBinding((RelativeLayout) rootView, topicContent, topicIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

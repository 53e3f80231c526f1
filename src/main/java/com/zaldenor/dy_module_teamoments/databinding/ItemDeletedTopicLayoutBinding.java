/*
 * Holds references to the views of the item_deleted_topic_layout layout, whose root is a
 * FrameLayout. The root holds a divider, an unfollow text, a deleted-topic label, the topic title
 * and the RelativeLayout around the topic. inflate creates the tree and passes it to bind. bind
 * looks up the five children by id, stopping at the first one it cannot find. A binding is
 * returned only when all five are present; otherwise the missing id is reported through a
 * NullPointerException.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;

public final class ItemDeletedTopicLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView quitFollow;

  @NonNull
  public final TextView topicDeleted;

  @NonNull
  public final RelativeLayout topicLayout;

  @NonNull
  public final TextView topicTitle;

  private ItemDeletedTopicLayoutBinding(@NonNull FrameLayout rootView, @NonNull View lineView,
      @NonNull TextView quitFollow, @NonNull TextView topicDeleted,
      @NonNull RelativeLayout topicLayout, @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.quitFollow = quitFollow;
    this.topicDeleted = topicDeleted;
    this.topicLayout = topicLayout;
    this.topicTitle = topicTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeletedTopicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeletedTopicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view manually, so the parent's layout
    // parameters still apply; passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_deleted_topic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeletedTopicLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The order of the lookups fixes the reported id: if line_view and topic_title are both
    // missing, only line_view is named.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.quit_follow;
      TextView quitFollow = ViewBindings.findChildViewById(rootView, id);
      if (quitFollow == null) {
        break missingId;
      }

      id = R.id.topic_deleted;
      TextView topicDeleted = ViewBindings.findChildViewById(rootView, id);
      if (topicDeleted == null) {
        break missingId;
      }

      id = R.id.topic_layout;
      RelativeLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ItemDeletedTopicLayoutBinding((FrameLayout) rootView, lineView, quitFollow,
          topicDeleted, topicLayout, topicTitle);
    }
    // getResourceName expands the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout shown for a collected feed that has been deleted, holding its text, avatar,
 * divider and Layer helper, under a ConstraintLayout root. The inflate overloads create the tree
 * and pass its root to bind. bind looks up each required child id in turn and either builds the
 * binding or throws for the first id it cannot find.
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

public final class CollectDeletedFeedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final View lineView;

  /**
   * A ConstraintLayout Layer transforms or sizes the views it references as one unit, so changing
   * it affects several children at once.
   */
  @NonNull
  public final Layer personHomeLayout;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView quitCollect;

  @NonNull
  public final ImageView userHeadIcon;

  @NonNull
  public final TextView userName;

  private CollectDeletedFeedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull View lineView, @NonNull Layer personHomeLayout,
      @NonNull TextView publishTime, @NonNull TextView quitCollect,
      @NonNull ImageView userHeadIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.content = content;
    this.lineView = lineView;
    this.personHomeLayout = personHomeLayout;
    this.publishTime = publishTime;
    this.quitCollect = quitCollect;
    this.userHeadIcon = userHeadIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectDeletedFeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectDeletedFeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left false here so the returned root is the layout's own. The manual
    // addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.collect_deleted_feed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectDeletedFeedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and id is reassigned each time, so the exception names only the
      // first missing view in this sequence.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.person_home_layout;
      Layer personHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (personHomeLayout == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.quit_collect;
      TextView quitCollect = ViewBindings.findChildViewById(rootView, id);
      if (quitCollect == null) {
        break missingId;
      }

      id = R.id.user_head_icon;
      ImageView userHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (userHeadIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new CollectDeletedFeedLayoutBinding((ConstraintLayout) rootView, content, lineView,
          personHomeLayout, publishTime, quitCollect, userHeadIcon, userName);
    }
    // The label exit leaves id holding the failed lookup, which getResourceName turns into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

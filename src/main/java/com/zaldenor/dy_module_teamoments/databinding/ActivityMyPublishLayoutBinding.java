/*
 * Binds the views of the my-publish screen layout. inflate builds the view tree from
 * activity_my_publish_layout and passes it to bind, which looks up eight child views by id and
 * stores them in final fields next to the root. Callers either call inflate or call bind on a tree
 * they already hold, and both paths end in bind, so the lookups and the failure on a missing view
 * are the same either way.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.dy_module_teamoments.R;

public final class ActivityMyPublishLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which narrows the return type to
   * ConstraintLayout so callers get the concrete type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callBackText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView feedText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ShadowLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Layer topView;

  private ActivityMyPublishLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView callBackText, @NonNull TextView commentText, @NonNull TextView feedText,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView titleBack,
      @NonNull ShadowLayout titleLayout, @NonNull TextView titleText, @NonNull Layer topView) {
    this.rootView = rootView;
    this.callBackText = callBackText;
    this.commentText = commentText;
    this.feedText = feedText;
    this.fragmentContainer = fragmentContainer;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while the inflater still
    // returns the layout's own root. The root is added by hand afterwards so that bind receives
    // that root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_publish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPublishLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported;
    // call_back_text is checked before comment_text, and so on.
    missingId: {
      id = R.id.call_back_text;
      TextView callBackText = ViewBindings.findChildViewById(rootView, id);
      if (callBackText == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.feed_text;
      TextView feedText = ViewBindings.findChildViewById(rootView, id);
      if (feedText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ShadowLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_view;
      Layer topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all eight ids are found.
      return new ActivityMyPublishLayoutBinding((ConstraintLayout) rootView, callBackText,
          commentText, feedText, fragmentContainer, titleBack, titleLayout, titleText, topView);
    }
    // Example: if comment_text is absent, id still holds R.id.comment_text at the break, so the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

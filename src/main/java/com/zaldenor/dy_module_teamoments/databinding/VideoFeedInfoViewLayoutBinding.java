/*
 * Binds the video_feed_info_view_layout layout, a ConstraintLayout root with twelve required
 * descendants: three TopicLBSView instances, several text views, an image view and two
 * RelativeLayout containers. inflate builds the tree from the layout and always finishes in bind,
 * which can also be called on an existing tree. bind checks each id in turn, in the order of the
 * constructor parameters, and either returns a fully filled binding or throws. A caller never sees
 * a binding with a missing view. Field values are fixed at construction and hold the views of that
 * one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;
import com.zaldenor.dy_module_teamoments.customview.TopicLBSView;

public final class VideoFeedInfoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its lookup uses R.id.LBS_view and runs first in bind. If this id is absent, the error names it
   * no matter which other ids are also missing.
   */
  @NonNull
  public final TopicLBSView LBSView;

  @NonNull
  public final TextView contentMore;

  /**
   * A separate view from contentMore with its own id, content_more1; both must exist in the layout
   * for bind to succeed.
   */
  @NonNull
  public final TextView contentMore1;

  @NonNull
  public final TextView feedContent;

  @NonNull
  public final TextView feedTime;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final RelativeLayout infoBottomLayout;

  @NonNull
  public final RelativeLayout topicLayout;

  /**
   * topicView1 and topicView2 share the TopicLBSView class with LBSView, and each is found under
   * its own id.
   */
  @NonNull
  public final TopicLBSView topicView1;

  @NonNull
  public final TopicLBSView topicView2;

  @NonNull
  public final ImageView userHeadIcon;

  @NonNull
  public final TextView userName;

  private VideoFeedInfoViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopicLBSView LBSView, @NonNull TextView contentMore, @NonNull TextView contentMore1,
      @NonNull TextView feedContent, @NonNull TextView feedTime, @NonNull TextView followBtn,
      @NonNull RelativeLayout infoBottomLayout, @NonNull RelativeLayout topicLayout,
      @NonNull TopicLBSView topicView1, @NonNull TopicLBSView topicView2,
      @NonNull ImageView userHeadIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.LBSView = LBSView;
    this.contentMore = contentMore;
    this.contentMore1 = contentMore1;
    this.feedContent = feedContent;
    this.feedTime = feedTime;
    this.followBtn = followBtn;
    this.infoBottomLayout = infoBottomLayout;
    this.topicLayout = topicLayout;
    this.topicView1 = topicView1;
    this.topicView2 = topicView2;
    this.userHeadIcon = userHeadIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFeedInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFeedInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater size layout params for it. Attachment is still false
    // here, so the addView below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.video_feed_info_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFeedInfoViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.LBS_view;
      // Assigning to a TopicLBSView local casts the result, so a view of another class under
      // LBS_view throws ClassCastException rather than the missing-view error.
      TopicLBSView LBSView = ViewBindings.findChildViewById(rootView, id);
      if (LBSView == null) {
        break missingId;
      }

      id = R.id.content_more;
      TextView contentMore = ViewBindings.findChildViewById(rootView, id);
      if (contentMore == null) {
        break missingId;
      }

      id = R.id.content_more1;
      TextView contentMore1 = ViewBindings.findChildViewById(rootView, id);
      if (contentMore1 == null) {
        break missingId;
      }

      id = R.id.feed_content;
      TextView feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.feed_time;
      TextView feedTime = ViewBindings.findChildViewById(rootView, id);
      if (feedTime == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      TextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.info_bottom_layout;
      RelativeLayout infoBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomLayout == null) {
        break missingId;
      }

      id = R.id.topic_layout;
      RelativeLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.topic_view1;
      // Three lookups in this binding return TopicLBSView. Swapping two of these ids in the layout
      // would still bind, but with the views on the wrong fields.
      TopicLBSView topicView1 = ViewBindings.findChildViewById(rootView, id);
      if (topicView1 == null) {
        break missingId;
      }

      id = R.id.topic_view2;
      TopicLBSView topicView2 = ViewBindings.findChildViewById(rootView, id);
      if (topicView2 == null) {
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

      // Arguments must stay in the constructor's parameter order. Several have the same type, such
      // as the seven TextViews, so a misordering would compile. A root that is not a
      // ConstraintLayout fails this cast.
      return new VideoFeedInfoViewLayoutBinding((ConstraintLayout) rootView, LBSView, contentMore,
          contentMore1, feedContent, feedTime, followBtn, infoBottomLayout, topicLayout,
          topicView1, topicView2, userHeadIcon, userName);
    }
    // Only a break leads here. For example, if feed_content is absent, id holds R.id.feed_content,
    // since feed_time and the later lookups never ran, and the message carries that id's
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

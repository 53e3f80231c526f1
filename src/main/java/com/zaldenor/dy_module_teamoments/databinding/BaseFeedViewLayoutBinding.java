/*
 * Binds a feed-item layout whose root is a ConstraintLayout and keeps direct references to each
 * child view it names, so callers need no findViewById calls. Both inflate overloads build the
 * tree from R.layout.base_feed_view_layout and pass its root to bind. bind resolves every child id
 * in a fixed order and creates an instance only when all of them are found. The fields are final
 * and point at the live views, so changing a view through a field changes what is on screen.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.dy_module_teamoments.R;
import com.zaldenor.dy_module_teamoments.customview.FeedBottomView;
import com.zaldenor.dy_module_teamoments.customview.GoodsTipView;
import com.zaldenor.dy_module_teamoments.customview.TopicLBSView;

public final class BaseFeedViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopicLBSView LBSView;

  @NonNull
  public final ImageView chosenFeedIcon;

  @NonNull
  public final TextView commentText1;

  @NonNull
  public final TextView commentText2;

  @NonNull
  public final TextView commentText3;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final TextView contentMore;

  @NonNull
  public final FeedBottomView feedBottom;

  @NonNull
  public final TextView feedContent;

  /**
   * Holds the ViewStub itself, not what it inflates. Once the stub is inflated it is removed from
   * the hierarchy, so the inflated content must be taken from the stub's inflate return value, not
   * from this field.
   */
  @NonNull
  public final ViewStub feedImage;

  @NonNull
  public final ImageView feedMoreIcon;

  @NonNull
  public final FrameLayout feedMoreLayout;

  /**
   * The same stub rule as for feedImage applies: after inflation this reference no longer points
   * at anything on screen.
   */
  @NonNull
  public final ViewStub feedVideo;

  @NonNull
  public final TextView followBtn;

  @NonNull
  public final TextView goodsSpec;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility changes the visibility
   * of every view it references in the layout.
   */
  @NonNull
  public final Group goodsSpecLayout;

  @NonNull
  public final View goodsSpecLine;

  @NonNull
  public final GoodsTipView goodsTipView;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final RelativeLayout topicLayout;

  @NonNull
  public final TopicLBSView topicView1;

  @NonNull
  public final TopicLBSView topicView2;

  @NonNull
  public final TextView tvFromChadian;

  @NonNull
  public final ImageView userHeadIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private, so each instance comes from bind, which has already checked that every argument was
   * found.
   */
  private BaseFeedViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopicLBSView LBSView, @NonNull ImageView chosenFeedIcon,
      @NonNull TextView commentText1, @NonNull TextView commentText2,
      @NonNull TextView commentText3, @NonNull LinearLayout commentView,
      @NonNull TextView contentMore, @NonNull FeedBottomView feedBottom,
      @NonNull TextView feedContent, @NonNull ViewStub feedImage, @NonNull ImageView feedMoreIcon,
      @NonNull FrameLayout feedMoreLayout, @NonNull ViewStub feedVideo,
      @NonNull TextView followBtn, @NonNull TextView goodsSpec, @NonNull Group goodsSpecLayout,
      @NonNull View goodsSpecLine, @NonNull GoodsTipView goodsTipView,
      @NonNull FrameLayout mediaLayout, @NonNull TextView publishTime,
      @NonNull RelativeLayout topicLayout, @NonNull TopicLBSView topicView1,
      @NonNull TopicLBSView topicView2, @NonNull TextView tvFromChadian,
      @NonNull ImageView userHeadIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.LBSView = LBSView;
    this.chosenFeedIcon = chosenFeedIcon;
    this.commentText1 = commentText1;
    this.commentText2 = commentText2;
    this.commentText3 = commentText3;
    this.commentView = commentView;
    this.contentMore = contentMore;
    this.feedBottom = feedBottom;
    this.feedContent = feedContent;
    this.feedImage = feedImage;
    this.feedMoreIcon = feedMoreIcon;
    this.feedMoreLayout = feedMoreLayout;
    this.feedVideo = feedVideo;
    this.followBtn = followBtn;
    this.goodsSpec = goodsSpec;
    this.goodsSpecLayout = goodsSpecLayout;
    this.goodsSpecLine = goodsSpecLine;
    this.goodsTipView = goodsTipView;
    this.mediaLayout = mediaLayout;
    this.publishTime = publishTime;
    this.topicLayout = topicLayout;
    this.topicView1 = topicView1;
    this.topicView2 = topicView2;
    this.tvFromChadian = tvFromChadian;
    this.userHeadIcon = userHeadIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFeedViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent until the caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFeedViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built from it. Attaching is always false
    // here and done separately below, because inflate with attach set to true would return the
    // parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.base_feed_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the NullPointerException for a missing id, a view found with an unexpected type fails
   * at its assignment with ClassCastException, because the lookup result is cast to the declared
   * local type.
   */
  @NonNull
  public static BaseFeedViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup and the lookups run in this fixed order, so when
      // several views are missing only the first one in this sequence is reported.
      id = R.id.LBS_view;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches; that null is what triggers the break.
      TopicLBSView LBSView = ViewBindings.findChildViewById(rootView, id);
      if (LBSView == null) {
        break missingId;
      }

      id = R.id.chosen_feed_icon;
      ImageView chosenFeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (chosenFeedIcon == null) {
        break missingId;
      }

      id = R.id.comment_text1;
      TextView commentText1 = ViewBindings.findChildViewById(rootView, id);
      if (commentText1 == null) {
        break missingId;
      }

      id = R.id.comment_text2;
      TextView commentText2 = ViewBindings.findChildViewById(rootView, id);
      if (commentText2 == null) {
        break missingId;
      }

      id = R.id.comment_text3;
      TextView commentText3 = ViewBindings.findChildViewById(rootView, id);
      if (commentText3 == null) {
        break missingId;
      }

      id = R.id.comment_view;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.content_more;
      TextView contentMore = ViewBindings.findChildViewById(rootView, id);
      if (contentMore == null) {
        break missingId;
      }

      id = R.id.feed_bottom;
      FeedBottomView feedBottom = ViewBindings.findChildViewById(rootView, id);
      if (feedBottom == null) {
        break missingId;
      }

      id = R.id.feed_content;
      TextView feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.feed_image;
      ViewStub feedImage = ViewBindings.findChildViewById(rootView, id);
      if (feedImage == null) {
        break missingId;
      }

      id = R.id.feed_more_icon;
      ImageView feedMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedMoreIcon == null) {
        break missingId;
      }

      id = R.id.feed_more_layout;
      FrameLayout feedMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedMoreLayout == null) {
        break missingId;
      }

      id = R.id.feed_video;
      ViewStub feedVideo = ViewBindings.findChildViewById(rootView, id);
      if (feedVideo == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      TextView followBtn = ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.goods_spec;
      TextView goodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpec == null) {
        break missingId;
      }

      id = R.id.goods_spec_layout;
      Group goodsSpecLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecLayout == null) {
        break missingId;
      }

      id = R.id.goods_spec_line;
      View goodsSpecLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecLine == null) {
        break missingId;
      }

      id = R.id.goods_tip_view;
      GoodsTipView goodsTipView = ViewBindings.findChildViewById(rootView, id);
      if (goodsTipView == null) {
        break missingId;
      }

      id = R.id.media_layout;
      FrameLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.topic_layout;
      RelativeLayout topicLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = R.id.topic_view1;
      TopicLBSView topicView1 = ViewBindings.findChildViewById(rootView, id);
      if (topicView1 == null) {
        break missingId;
      }

      id = R.id.topic_view2;
      TopicLBSView topicView2 = ViewBindings.findChildViewById(rootView, id);
      if (topicView2 == null) {
        break missingId;
      }

      id = R.id.tv_from_chadian;
      TextView tvFromChadian = ViewBindings.findChildViewById(rootView, id);
      if (tvFromChadian == null) {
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

      // Reached only when all lookups succeeded. The cast assumes the layout's root element is a
      // ConstraintLayout.
      return new BaseFeedViewLayoutBinding((ConstraintLayout) rootView, LBSView, chosenFeedIcon,
          commentText1, commentText2, commentText3, commentView, contentMore, feedBottom,
          feedContent, feedImage, feedMoreIcon, feedMoreLayout, feedVideo, followBtn, goodsSpec,
          goodsSpecLayout, goodsSpecLine, goodsTipView, mediaLayout, publishTime, topicLayout,
          topicView1, topicView2, tvFromChadian, userHeadIcon, userName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/entry form for the message. If these resources do not know the id,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

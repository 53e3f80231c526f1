/*
 * Binds the activity_video_detail_layout layout to typed fields, so callers can reach its player,
 * seek bar, title bar and like, collect, comment and share controls without repeated lookups. The
 * inflate overloads build the view tree and hand its root to bind. bind looks up every required
 * child by resource id and either returns a filled binding or throws an error naming the first id
 * it could not find. Instances are immutable and only hold references into the inflated hierarchy.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.aliyunlistplayer.AliyunVideoPlayerView;
import com.zaldenor.dy_module_teamoments.R;
import com.zaldenor.dy_module_teamoments.customview.VideoFeedInfoView;
import com.zaldenor.dy_module_teamoments.videoplayer.VideoSeekBar;

/**
 * Implementing ViewBinding lets code that knows only the interface reach the root through getRoot,
 * for example to pass it to setContentView.
 */
public final class ActivityVideoDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is the child view bind found under the matching snake_case id, e.g.
   * aliyunVideoView from R.id.aliyun_video_view; all are final and none is null in a built
   * instance.
   */
  @NonNull
  public final AliyunVideoPlayerView aliyunVideoView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final TextView collectNum;

  @NonNull
  public final TextView commentBtn;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final TextView commentNum;

  /**
   * These two are typed as plain View, so bind accepts a view of any class under layout_bg and
   * layout_bottom_bg.
   */
  @NonNull
  public final View layoutBg;

  @NonNull
  public final View layoutBottomBg;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final VideoSeekBar seekbar;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView shareNum;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final FrameLayout videoBottomLayout;

  @NonNull
  public final ImageView videoChangeScreen;

  @NonNull
  public final VideoFeedInfoView videoFeedInfo;

  @NonNull
  public final ImageView videoPlayButton;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup succeeded. Several arguments share a type, such as the ImageViews and TextViews, so a
   * reordered argument list would still compile but wire the wrong views to fields.
   */
  private ActivityVideoDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AliyunVideoPlayerView aliyunVideoView, @NonNull ImageView collectIcon,
      @NonNull RelativeLayout collectLayout, @NonNull TextView collectNum,
      @NonNull TextView commentBtn, @NonNull ImageView commentIcon,
      @NonNull RelativeLayout commentLayout, @NonNull TextView commentNum,
      @NonNull View layoutBg, @NonNull View layoutBottomBg, @NonNull ImageView likeIcon,
      @NonNull RelativeLayout likeLayout, @NonNull TextView likeNum,
      @NonNull VideoSeekBar seekbar, @NonNull ImageView shareIcon,
      @NonNull RelativeLayout shareLayout, @NonNull TextView shareNum,
      @NonNull ImageView titleBack, @NonNull FrameLayout titleBar,
      @NonNull FrameLayout titleLayout, @NonNull FrameLayout videoBottomLayout,
      @NonNull ImageView videoChangeScreen, @NonNull VideoFeedInfoView videoFeedInfo,
      @NonNull ImageView videoPlayButton) {
    this.rootView = rootView;
    this.aliyunVideoView = aliyunVideoView;
    this.collectIcon = collectIcon;
    this.collectLayout = collectLayout;
    this.collectNum = collectNum;
    this.commentBtn = commentBtn;
    this.commentIcon = commentIcon;
    this.commentLayout = commentLayout;
    this.commentNum = commentNum;
    this.layoutBg = layoutBg;
    this.layoutBottomBg = layoutBottomBg;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeNum = likeNum;
    this.seekbar = seekbar;
    this.shareIcon = shareIcon;
    this.shareLayout = shareLayout;
    this.shareNum = shareNum;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.videoBottomLayout = videoBottomLayout;
    this.videoChangeScreen = videoChangeScreen;
    this.videoFeedInfo = videoFeedInfo;
    this.videoPlayButton = videoPlayButton;
  }

  /**
   * Returns the root reference bind received, so callers and the binding share the same view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_video_detail_layout, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // The labelled block gives every null check one shared exit to the error path below; the block
    // ends in a return, so control reaches that path only through a break.
    missingId: {
      // Setting id before each lookup is what makes the error path name the right view; assigning
      // it after the lookup would report the previous id instead.
      id = R.id.aliyun_video_view;
      // findChildViewById searches the descendants of rootView, and the result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException rather
      // than producing null.
      AliyunVideoPlayerView aliyunVideoView = ViewBindings.findChildViewById(rootView, id);
      if (aliyunVideoView == null) {
        break missingId;
      }

      id = R.id.collect_icon;
      ImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      RelativeLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collect_num;
      TextView collectNum = ViewBindings.findChildViewById(rootView, id);
      if (collectNum == null) {
        break missingId;
      }

      id = R.id.comment_btn;
      TextView commentBtn = ViewBindings.findChildViewById(rootView, id);
      if (commentBtn == null) {
        break missingId;
      }

      id = R.id.comment_icon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.layout_bg;
      View layoutBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom_bg;
      View layoutBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBg == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so when several views are absent only the earliest one in
      // this order is reported.
      id = R.id.seekbar;
      VideoSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_num;
      TextView shareNum = ViewBindings.findChildViewById(rootView, id);
      if (shareNum == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.video_bottom_layout;
      FrameLayout videoBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoBottomLayout == null) {
        break missingId;
      }

      id = R.id.video_change_screen;
      ImageView videoChangeScreen = ViewBindings.findChildViewById(rootView, id);
      if (videoChangeScreen == null) {
        break missingId;
      }

      id = R.id.video_feed_info;
      VideoFeedInfoView videoFeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoFeedInfo == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ActivityVideoDetailLayoutBinding((ConstraintLayout) rootView, aliyunVideoView,
          collectIcon, collectLayout, collectNum, commentBtn, commentIcon, commentLayout,
          commentNum, layoutBg, layoutBottomBg, likeIcon, likeLayout, likeNum, seekbar, shareIcon,
          shareLayout, shareNum, titleBack, titleBar, titleLayout, videoBottomLayout,
          videoChangeScreen, videoFeedInfo, videoPlayButton);
    }
    // Example: if R.id.seekbar is absent, id still holds R.id.seekbar here, and getResourceName
    // returns a package-qualified name ending in id/seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so a mismatch between layout and binding
    // shows up at bind time rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

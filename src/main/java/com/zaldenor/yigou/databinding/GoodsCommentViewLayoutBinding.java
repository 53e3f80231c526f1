/*
 * Binds goods_comment_view_layout and exposes eight children: four TextViews, an ImageView, a
 * FrameLayout and two ViewStubs. bind looks up all eight in a fixed order and builds the instance
 * only when every one is present, so every public field is non-null once constructed. The stubs
 * are handed over uninflated, and this class never inflates them.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsCommentViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentMore;

  @NonNull
  public final TextView feedContent;

  /**
   * Holds the stub itself. After ViewStub.inflate() the stub is removed from the hierarchy, so
   * keep the view that inflate() returns instead of relying on this field.
   */
  @NonNull
  public final ViewStub mediaImageLayout;

  @NonNull
  public final FrameLayout mediaLayout;

  /**
   * Like mediaImageLayout, this stub can be inflated once. A second inflate() throws
   * IllegalStateException because the stub no longer has a parent.
   */
  @NonNull
  public final ViewStub mediaVideoLayout;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final ImageView userHeadIcon;

  @NonNull
  public final TextView userName;

  private GoodsCommentViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentMore, @NonNull TextView feedContent,
      @NonNull ViewStub mediaImageLayout, @NonNull FrameLayout mediaLayout,
      @NonNull ViewStub mediaVideoLayout, @NonNull TextView publishTime,
      @NonNull ImageView userHeadIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.contentMore = contentMore;
    this.feedContent = feedContent;
    this.mediaImageLayout = mediaImageLayout;
    this.mediaLayout = mediaLayout;
    this.mediaVideoLayout = mediaVideoLayout;
    this.publishTime = publishTime;
    this.userHeadIcon = userHeadIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCommentViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCommentViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and the root is attached below if asked.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.goods_comment_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCommentViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The eight lookups run in declaration order and the first null ends the block. If
    // media_layout and user_name are both missing, only media_layout is reported.
    missingId: {
      id = R.id.content_more;
      TextView contentMore = ViewBindings.findChildViewById(rootView, id);
      if (contentMore == null) {
        break missingId;
      }

      id = R.id.feed_content;
      TextView feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      // This lookup finds the stub only while it has not yet been replaced. Binding a root whose
      // stub was already inflated fails with the NullPointerException below, or with a
      // ClassCastException, depending on the id the inflated view carries.
      id = R.id.media_image_layout;
      ViewStub mediaImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageLayout == null) {
        break missingId;
      }

      id = R.id.media_layout;
      FrameLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.media_video_layout;
      ViewStub mediaVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoLayout == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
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

      // Arguments follow the constructor's alphabetical field order. A swap among the four
      // TextViews would still compile, so positions must stay aligned with the parameters.
      return new GoodsCommentViewLayoutBinding((ConstraintLayout) rootView, contentMore, feedContent,
          mediaImageLayout, mediaLayout, mediaVideoLayout, publishTime, userHeadIcon, userName);
    }
    // Reached only when a lookup above returned null; id is that lookup's value, turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

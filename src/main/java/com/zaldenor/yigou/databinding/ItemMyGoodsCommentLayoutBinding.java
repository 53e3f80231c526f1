/*
 * Builds and holds the views of the item_my_goods_comment_layout item. inflate turns the layout
 * resource into a view tree and hands its root to bind. bind looks up fifteen children by ID and
 * passes them to the private constructor, which stores them in public final fields under a
 * ConstraintLayout root. The media image and media video containers are not stored as plain views:
 * each is handed to its own binding class's bind, so callers reach their inner views through those
 * nested bindings. bind either returns an instance built from successful lookups or throws, so
 * every stored child was found.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.RatingView;
import com.zaldenor.yigou.R;

public final class ItemMyGoodsCommentLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView contentMore;

  @NonNull
  public final TextView feedContent;

  @NonNull
  public final ImageView goodsIcon;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsSpec;

  @NonNull
  public final View lineView;

  /**
   * Holds the binding built from the media_image_layout child, not the child view itself;
   * mediaVideoLayout below is handled the same way.
   */
  @NonNull
  public final CommentMediaImageLayoutBinding mediaImageLayout;

  @NonNull
  public final FrameLayout mediaLayout;

  @NonNull
  public final CommentVideoLayoutBinding mediaVideoLayout;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final Space spaceLine;

  @NonNull
  public final TextView starText;

  @NonNull
  public final TextView syncFlagText;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is set to a found view.
   */
  private ItemMyGoodsCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView commentText, @NonNull TextView contentMore,
      @NonNull TextView feedContent, @NonNull ImageView goodsIcon, @NonNull TextView goodsName,
      @NonNull TextView goodsSpec, @NonNull View lineView,
      @NonNull CommentMediaImageLayoutBinding mediaImageLayout,
      @NonNull FrameLayout mediaLayout, @NonNull CommentVideoLayoutBinding mediaVideoLayout,
      @NonNull RatingView ratingView, @NonNull Space spaceLine, @NonNull TextView starText,
      @NonNull TextView syncFlagText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.commentText = commentText;
    this.contentMore = contentMore;
    this.feedContent = feedContent;
    this.goodsIcon = goodsIcon;
    this.goodsName = goodsName;
    this.goodsSpec = goodsSpec;
    this.lineView = lineView;
    this.mediaImageLayout = mediaImageLayout;
    this.mediaLayout = mediaLayout;
    this.mediaVideoLayout = mediaVideoLayout;
    this.ratingView = ratingView;
    this.spaceLine = spaceLine;
    this.starText = starText;
    this.syncFlagText = syncFlagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGoodsCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no LayoutParams from a parent and is not attached
    // anywhere; the caller must add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGoodsCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build matching LayoutParams
    // and inflate returns the layout's own root; with true it would return the parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.item_my_goods_comment_layout, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGoodsCommentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the ID that was not
    // found, and control falls through to the throw; a full success returns from inside the block,
    // so the throw runs only on failure.
    missingId: {
      id = R.id.bottom_line;
      // Lookups run in field order, so only the first absent view is reported: if goods_name and
      // rating_view are both missing, the error names goods_name.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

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

      id = R.id.goods_icon;
      ImageView goodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (goodsIcon == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_spec;
      TextView goodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpec == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.media_image_layout;
      View mediaImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaImageLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the container is found, before the remaining lookups, and
      // only its result is kept.
      CommentMediaImageLayoutBinding binding_mediaImageLayout = CommentMediaImageLayoutBinding.bind(mediaImageLayout);

      id = R.id.media_layout;
      FrameLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.media_video_layout;
      View mediaVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoLayout == null) {
        break missingId;
      }
      CommentVideoLayoutBinding binding_mediaVideoLayout = CommentVideoLayoutBinding.bind(mediaVideoLayout);

      id = R.id.rating_view;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.space_line;
      Space spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      id = R.id.star_text;
      TextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      id = R.id.syncFlag_text;
      TextView syncFlagText = ViewBindings.findChildViewById(rootView, id);
      if (syncFlagText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed; a layout whose root
      // is another type throws ClassCastException here.
      return new ItemMyGoodsCommentLayoutBinding((ConstraintLayout) rootView, bottomLine,
          commentText, contentMore, feedContent, goodsIcon, goodsName, goodsSpec, lineView,
          binding_mediaImageLayout, mediaLayout, binding_mediaVideoLayout, ratingView, spaceLine,
          starText, syncFlagText);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message ends in
    // something like id/rating_view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

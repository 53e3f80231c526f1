/*
 * Binds the video_comment_dialog_layout layout, a RelativeLayout root with nineteen required
 * descendants, so code can reach them as fields. The two inflate methods build the tree and hand
 * its root to bind, and bind may also be called directly on a tree inflated elsewhere. bind looks
 * the children up one at a time, in the order of the constructor parameters, and stops at the
 * first one not found. One missing id therefore aborts the whole binding and no partial object is
 * returned. The lookups run once per binding; after that every access is a plain field read.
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

import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.dy_module_teamoments.R;

public final class VideoCommentDialogLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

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

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final TextView likeNum;

  /**
   * Declared as plain View, so its lookup accepts any view class with this id, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View lineView;

  /**
   * Found by R.id.recycleView, the one id here written in camel case; a rename in the layout has
   * to be matched in the lookup in bind.
   */
  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView shareNum;

  @NonNull
  public final TextView titleCommentNum;

  /**
   * Like lineView, typed as plain View, so no class check applies when it is found.
   */
  @NonNull
  public final View topView;

  private VideoCommentDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView collectIcon,
      @NonNull RelativeLayout collectLayout, @NonNull TextView collectNum,
      @NonNull TextView commentBtn, @NonNull ImageView commentIcon,
      @NonNull RelativeLayout commentLayout, @NonNull TextView commentNum,
      @NonNull ImageView finishIcon, @NonNull ImageView likeIcon,
      @NonNull RelativeLayout likeLayout, @NonNull TextView likeNum, @NonNull View lineView,
      @NonNull XRecyclerView recycleView, @NonNull ImageView shareIcon,
      @NonNull RelativeLayout shareLayout, @NonNull TextView shareNum,
      @NonNull TextView titleCommentNum, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.collectIcon = collectIcon;
    this.collectLayout = collectLayout;
    this.collectNum = collectNum;
    this.commentBtn = commentBtn;
    this.commentIcon = commentIcon;
    this.commentLayout = commentLayout;
    this.commentNum = commentNum;
    this.finishIcon = finishIcon;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeNum = likeNum;
    this.lineView = lineView;
    this.recycleView = recycleView;
    this.shareIcon = shareIcon;
    this.shareLayout = shareLayout;
    this.shareNum = shareNum;
    this.titleCommentNum = titleCommentNum;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCommentDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so layout params fit it; the root is added only by addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_comment_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCommentDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // First of nineteen lookups. Their order decides which id the error reports when several are
      // absent. Each typed local casts the found view, so a view of another class under an id
      // throws ClassCastException instead of the missing-view error.
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      id = R.id.finish_icon;
      ImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
      if (finishIcon == null) {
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

      id = R.id.line_view;
      // No class check happens here because the local is a plain View.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // Uses the camel-case id R.id.recycleView, unlike the snake-case ids around it.
      XRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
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

      id = R.id.title_comment_num;
      TextView titleCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (titleCommentNum == null) {
        break missingId;
      }

      id = R.id.top_view;
      // Last lookup; reaching the return below means all nineteen views were found.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several share a type, such as
      // the five RelativeLayouts, so a swap would still compile. The root cast fails with
      // ClassCastException if the layout's root is not a RelativeLayout.
      return new VideoCommentDialogLayoutBinding((RelativeLayout) rootView, bottomLayout,
          collectIcon, collectLayout, collectNum, commentBtn, commentIcon, commentLayout,
          commentNum, finishIcon, likeIcon, likeLayout, likeNum, lineView, recycleView, shareIcon,
          shareLayout, shareNum, titleCommentNum, topView);
    }
    // Only a break reaches this line. For example, if bottom_layout through like_num are found but
    // line_view is not, id holds R.id.line_view. The message then names that id even if later
    // views such as top_view are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the article detail layout, found once by ID so callers
 * need no repeated lookups. inflate creates the layout and hands the root to bind. bind checks
 * each required view in turn and either builds the holder or throws with the first missing ID. The
 * two included sub-layouts, the error panel and the bottom bar, are wrapped in their own binding
 * objects instead of being exposed as plain views.
 */
package com.zaldenor.dyfindmodule.databinding;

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

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.lihang.ShadowLayout;
import com.zaldenor.dy_module_teamoments.databinding.ErrorFeedDetailLayoutBinding;
import com.zaldenor.dyfindmodule.R;

public final class ActivityArticleDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included error layout, built from the child view found under
   * article_error_layout.
   */
  @NonNull
  public final ErrorFeedDetailLayoutBinding articleErrorLayout;

  /**
   * Nested binding for the included bottom bar, built the same way from bottom_layout.
   */
  @NonNull
  public final ArticleDetailBottomLayoutBinding bottomLayout;

  @NonNull
  public final ShadowLayout bottomShadowLayout;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ShadowLayout titleLayout;

  @NonNull
  public final ImageView titleShare;

  @NonNull
  public final TextView titleTopic;

  private ActivityArticleDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorFeedDetailLayoutBinding articleErrorLayout,
      @NonNull ArticleDetailBottomLayoutBinding bottomLayout,
      @NonNull ShadowLayout bottomShadowLayout, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull XRecyclerView recycleView, @NonNull View statusView, @NonNull ImageView titleBack,
      @NonNull ShadowLayout titleLayout, @NonNull ImageView titleShare,
      @NonNull TextView titleTopic) {
    this.rootView = rootView;
    this.articleErrorLayout = articleErrorLayout;
    this.bottomLayout = bottomLayout;
    this.bottomShadowLayout = bottomShadowLayout;
    this.netErrorReloadView = netErrorReloadView;
    this.recycleView = recycleView;
    this.statusView = statusView;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleShare = titleShare;
    this.titleTopic = titleTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout that bind cast the passed view to.
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // root by hand. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_article_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the most recently looked-up ID. Breaking out of this labelled block, or
    // falling through the nested ifs, leaves it naming the view that was missing.
    missingId: {
      id = R.id.article_error_layout;
      View articleErrorLayout = ViewBindings.findChildViewById(rootView, id);
      // If the error include is absent, the nested ifs are skipped and control reaches the throw
      // with id still set to article_error_layout; the bottom_layout check below works the same
      // way.
      if (articleErrorLayout != null) {
        ErrorFeedDetailLayoutBinding articleErrorLayoutBinding = ErrorFeedDetailLayoutBinding.bind(articleErrorLayout);
        id = R.id.bottom_layout;
        View bottomLayout = ViewBindings.findChildViewById(rootView, id);
        if (bottomLayout != null) {
          ArticleDetailBottomLayoutBinding bottomLayoutBinding = ArticleDetailBottomLayoutBinding.bind(bottomLayout);
          id = R.id.bottom_ShadowLayout;
          ShadowLayout bottomShadowLayout = ViewBindings.findChildViewById(rootView, id);
          if (bottomShadowLayout == null) {
            break missingId;
          }

          id = R.id.netErrorReloadView;
          NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
          if (netErrorReloadView == null) {
            break missingId;
          }

          id = R.id.recycle_view;
          XRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
          if (recycleView == null) {
            break missingId;
          }

          id = R.id.status_view;
          View statusView = ViewBindings.findChildViewById(rootView, id);
          if (statusView == null) {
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

          id = R.id.title_share;
          ImageView titleShare = ViewBindings.findChildViewById(rootView, id);
          if (titleShare == null) {
            break missingId;
          }

          id = R.id.title_topic;
          TextView titleTopic = ViewBindings.findChildViewById(rootView, id);
          if (titleTopic == null) {
            break missingId;
          }

          // Reached only when all ten child lookups succeed. The root must be a RelativeLayout, or
          // the cast throws ClassCastException.
          return new ActivityArticleDetailLayoutBinding((RelativeLayout) rootView,
              articleErrorLayoutBinding, bottomLayoutBinding, bottomShadowLayout,
              netErrorReloadView, recycleView, statusView, titleBack, titleLayout, titleShare,
              titleTopic);
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one inflated collect screen whose root is a RelativeLayout and holds references to nine
 * required children: three ShadowLayout containers, three TextViews, a FrameLayout for fragments,
 * a back ImageView and a plain top View. inflate builds the tree from
 * R.layout.activity_my_collect_layout and passes the root to bind. bind checks each id in turn and
 * throws on the first one absent, naming it, so a returned instance always has every field filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.dy_module_teamoments.R;

/**
 * The private constructor means instances exist only after bind has found all nine children.
 */
public final class ActivityMyCollectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ShadowLayout fields come from a third-party layout class; the typed lookup in bind expects
   * the views under these ids to be of that class.
   */
  @NonNull
  public final ShadowLayout articleLayout;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final ShadowLayout feedFeedLayout;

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

  /**
   * topView is typed as plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View topView;

  private ActivityMyCollectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout articleLayout, @NonNull TextView articleText,
      @NonNull ShadowLayout feedFeedLayout, @NonNull TextView feedText,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView titleBack,
      @NonNull ShadowLayout titleLayout, @NonNull TextView titleText, @NonNull View topView) {
    this.rootView = rootView;
    this.articleLayout = articleLayout;
    this.articleText = articleText;
    this.feedFeedLayout = feedFeedLayout;
    this.feedText = feedText;
    this.fragmentContainer = fragmentContainer;
    this.titleBack = titleBack;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; it joins parent only through the addView
    // below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_collect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order and the first failure ends the block; for example, if
    // article_layout and article_text exist but feed_feed_layout does not, id is left at
    // R.id.feed_feed_layout and the exception names that view.
    missingId: {
      id = R.id.article_layout;
      ShadowLayout articleLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.article_text;
      TextView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
        break missingId;
      }

      id = R.id.feed_feed_layout;
      ShadowLayout feedFeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedFeedLayout == null) {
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
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityMyCollectLayoutBinding((RelativeLayout) rootView, articleLayout,
          articleText, feedFeedLayout, feedText, fragmentContainer, titleBack, titleLayout,
          titleText, topView);
    }
    // getResourceName resolves the id left by the failed lookup into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

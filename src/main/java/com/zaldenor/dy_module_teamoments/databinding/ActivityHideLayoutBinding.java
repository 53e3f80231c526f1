/*
 * Maps the views of the activity_hide_layout layout, rooted in a RelativeLayout, onto typed
 * fields. Inflation through either inflate method ends in bind, which also accepts an existing
 * tree. bind looks up nine children by id in order and builds the instance only when all of them
 * are present. A missing child stops the lookups and raises a NullPointerException carrying that
 * child's resource name.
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
 * Fields are final and set once by the private constructor, which is reached only after every
 * lookup in bind has succeeded.
 */
public final class ActivityHideLayoutBinding implements ViewBinding {
  /**
   * Unlike the public fields, this is the tree passed to bind itself, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleText;

  @NonNull
  public final TextView feedText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ShadowLayout slFeed;

  @NonNull
  public final ShadowLayout slYiyou;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ShadowLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topView;

  private ActivityHideLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView articleText,
      @NonNull TextView feedText, @NonNull FrameLayout fragmentContainer,
      @NonNull ShadowLayout slFeed, @NonNull ShadowLayout slYiyou, @NonNull ImageView titleBack,
      @NonNull ShadowLayout titleLayout, @NonNull TextView titleText, @NonNull View topView) {
    this.rootView = rootView;
    this.articleText = articleText;
    this.feedText = feedText;
    this.fragmentContainer = fragmentContainer;
    this.slFeed = slFeed;
    this.slYiyou = slYiyou;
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
  public static ActivityHideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it. The
    // call still returns the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_hide_layout, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHideLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is assigned before every lookup, a break leaves it holding the first missing one.
    // For example, a tree lacking sl_yiyou reports that id, and the lookups from title_back
    // through top_view are skipped.
    missingId: {
      id = R.id.article_text;
      TextView articleText = ViewBindings.findChildViewById(rootView, id);
      if (articleText == null) {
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

      id = R.id.sl_feed;
      ShadowLayout slFeed = ViewBindings.findChildViewById(rootView, id);
      if (slFeed == null) {
        break missingId;
      }

      id = R.id.sl_yiyou;
      ShadowLayout slYiyou = ViewBindings.findChildViewById(rootView, id);
      if (slYiyou == null) {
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

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      // This check happens only after all nine children have been found.
      return new ActivityHideLayoutBinding((RelativeLayout) rootView, articleText, feedText,
          fragmentContainer, slFeed, slYiyou, titleBack, titleLayout, titleText, topView);
    }
    // getResourceName gives the id's full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

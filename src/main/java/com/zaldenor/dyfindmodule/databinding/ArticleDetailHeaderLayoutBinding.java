/*
 * Binds the article_detail_header_layout layout, whose root is a LinearLayout, to typed fields for
 * a NoScrollWebView, a FlowLayout, a plain View, a publish-time text view and a RelativeLayout.
 * inflate reads the layout and hands the root to bind, which checks the five ids one after another
 * and builds the instance only when every view is present. A missing view raises
 * NullPointerException carrying its resource name, so callers never receive a partly filled
 * binding.
 */
package com.zaldenor.dyfindmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.FlowLayout;
import com.dalsanor.withbiz.customview.NoScrollWebView;
import com.zaldenor.dyfindmodule.R;

public final class ArticleDetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollWebView articleWebView;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Typed as plain View, so any widget under the line_view id passes the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final RelativeLayout relativelayout;

  private ArticleDetailHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollWebView articleWebView, @NonNull FlowLayout flowLayout,
      @NonNull View lineView, @NonNull TextView publishTime,
      @NonNull RelativeLayout relativelayout) {
    this.rootView = rootView;
    this.articleWebView = articleWebView;
    this.flowLayout = flowLayout;
    this.lineView = lineView;
    this.publishTime = publishTime;
    this.relativelayout = relativelayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no layout params from the layout file, and the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is done by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.article_detail_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the single throw below; since the
    // web view is searched first, a layout lacking it reports article_webView and no other lookup
    // runs.
    missingId: {
      id = R.id.article_webView;
      NoScrollWebView articleWebView = ViewBindings.findChildViewById(rootView, id);
      if (articleWebView == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type; a different root throws
      // ClassCastException here.
      return new ArticleDetailHeaderLayoutBinding((LinearLayout) rootView, articleWebView,
          flowLayout, lineView, publishTime, relativelayout);
    }
    // id still holds the value that failed, because it was assigned just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the typed data-binding for a topic card layout: a CardView with a background image, a
 * title, a feed count and a LinearLayout of feeds. The class is abstract, so the data-binding
 * library creates the instance. The inflate overloads call inflateInternal with this layout's id,
 * and the bind overloads call ViewDataBinding.bind, which returns the concrete binding for that
 * layout. Overloads without a component fill in DataBindingUtil's default component.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldenor.dy_module_teamoments.R;

public abstract class FeedTopicViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedsNum;

  @NonNull
  public final ImageView topicBg;

  @NonNull
  public final LinearLayout topicFeedsLayout;

  @NonNull
  public final CardView topicLayout;

  @NonNull
  public final TextView topicTitle;

  /**
   * The subclass constructor supplies the views. _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected FeedTopicViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedsNum, ImageView topicBg, LinearLayout topicFeedsLayout, CardView topicLayout,
      TextView topicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedsNum = feedsNum;
    this.topicBg = topicBg;
    this.topicFeedsLayout = topicFeedsLayout;
    this.topicLayout = topicLayout;
    this.topicTitle = topicTitle;
  }

  @NonNull
  public static FeedTopicViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedTopicViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root is inflated detached.
    return ViewDataBinding.<FeedTopicViewLayoutBinding>inflateInternal(inflater, R.layout.feed_topic_view_layout, null, false, component);
  }

  @NonNull
  public static FeedTopicViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedTopicViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both attach arguments are passed unchanged to inflateInternal, together with this layout's
    // id.
    return ViewDataBinding.<FeedTopicViewLayoutBinding>inflateInternal(inflater, R.layout.feed_topic_view_layout, root, attachToRoot, component);
  }

  public static FeedTopicViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedTopicViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the result is cast to
    // this type.
    return (FeedTopicViewLayoutBinding)bind(component, view, R.layout.feed_topic_view_layout);
  }
}

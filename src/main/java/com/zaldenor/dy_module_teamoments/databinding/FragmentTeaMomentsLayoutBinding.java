/*
 * Binds the twelve views of the moments fragment layout under a ConstraintLayout root: two plain
 * Views, three TextViews, three ShadowLayouts, a LinearLayout, a FrameLayout and two ImageViews.
 * inflate builds the views from the layout resource and passes the root to bind. bind looks up
 * every child by id in a fixed order and returns a binding holding all of them, or throws naming
 * the first id it cannot find. The binding keeps no other state, and each field is set once in the
 * private constructor.
 */
package com.zaldenor.dy_module_teamoments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.dy_module_teamoments.R;

public final class FragmentTeaMomentsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View attentionIcon;

  @NonNull
  public final LinearLayout clSearch;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final TextView feedAttention;

  @NonNull
  public final ShadowLayout feedAttentionLayout;

  @NonNull
  public final TextView feedSquare;

  @NonNull
  public final ShadowLayout feedSquareLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView publishBtn;

  @NonNull
  public final ShadowLayout titleLayout;

  @NonNull
  public final View topView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentTeaMomentsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View attentionIcon, @NonNull LinearLayout clSearch, @NonNull TextView etSearch,
      @NonNull TextView feedAttention, @NonNull ShadowLayout feedAttentionLayout,
      @NonNull TextView feedSquare, @NonNull ShadowLayout feedSquareLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivSearch,
      @NonNull ImageView publishBtn, @NonNull ShadowLayout titleLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.attentionIcon = attentionIcon;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.feedAttention = feedAttention;
    this.feedAttentionLayout = feedAttentionLayout;
    this.feedSquare = feedSquare;
    this.feedSquareLayout = feedSquareLayout;
    this.fragmentContainer = fragmentContainer;
    this.ivSearch = ivSearch;
    this.publishBtn = publishBtn;
    this.titleLayout = titleLayout;
    this.topView = topView;
  }

  /**
   * Returns the same root view bind was given, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeaMomentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeaMomentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is left to the next lines. A null parent with
    // attachToParent true therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tea_moments_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeaMomentsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was not found.
    // Views later in the order are not searched once one lookup fails.
    missingId: {
      // Lookups run in the same order as the constructor's parameters, from attention_icon through
      // top_view.
      id = R.id.attention_icon;
      View attentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (attentionIcon == null) {
        break missingId;
      }

      id = R.id.cl_search;
      LinearLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.feed_attention;
      TextView feedAttention = ViewBindings.findChildViewById(rootView, id);
      if (feedAttention == null) {
        break missingId;
      }

      id = R.id.feed_attention_layout;
      ShadowLayout feedAttentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedAttentionLayout == null) {
        break missingId;
      }

      id = R.id.feed_square;
      TextView feedSquare = ViewBindings.findChildViewById(rootView, id);
      if (feedSquare == null) {
        break missingId;
      }

      id = R.id.feed_square_layout;
      ShadowLayout feedSquareLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedSquareLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.publish_btn;
      ImageView publishBtn = ViewBindings.findChildViewById(rootView, id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ShadowLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new FragmentTeaMomentsLayoutBinding((ConstraintLayout) rootView, attentionIcon,
          clSearch, etSearch, feedAttention, feedAttentionLayout, feedSquare, feedSquareLayout,
          fragmentContainer, ivSearch, publishBtn, titleLayout, topView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, a layout that has the nine ids before publish_btn but lacks publish_btn yields a
    // message ending in id/publish_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four required views of activity_my_goods_comment_layout (a reload view, an
 * XRecyclerView list, a back image and a title text) under a LinearLayout root. inflate produces
 * the tree and passes its root to bind. bind looks up each id in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.zaldenor.yigou.R;

/**
 * Built only by bind through the private constructor, so all four view fields are non-null.
 */
public final class ActivityMyGoodsCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final XRecyclerView recycleView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleText;

  private ActivityMyGoodsCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NetErrorReloadView netErrorReloadView, @NonNull XRecyclerView recycleView,
      @NonNull ImageView titleBack, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.netErrorReloadView = netErrorReloadView;
    this.recycleView = recycleView;
    this.titleBack = titleBack;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGoodsCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGoodsCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater only for layout params; the root is added with addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_goods_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable alone on a tree inflated elsewhere, as long as its root is a LinearLayout, since
   * the constructor call casts it.
   */
  @NonNull
  public static ActivityMyGoodsCommentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported: if both recycle_view and title_text
      // are missing, the message names recycle_view, because it is checked first.
      return new ActivityMyGoodsCommentLayoutBinding((LinearLayout) rootView, netErrorReloadView,
          recycleView, titleBack, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_my_orderlist tree, rooted in a ConstraintLayout, to seven typed views. They
 * are an EmptyView, a back image, an XRecyclerView, a reload view, an OrderListIndicatorView, a
 * TextView and a ShadowLayout title bar. Either inflate method creates the tree and passes its
 * root to bind. bind checks the ids in order and constructs the binding only once every view is
 * found. The first missing id stops the search and is reported in a NullPointerException.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.EmptyView;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView;
import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.OrderListIndicatorView;

/**
 * Only bind creates instances, through the private constructor, so each public field holds a view
 * that was found.
 */
public final class ActivityMyOrderlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyLayout;

  @NonNull
  public final ImageView myOrderListBack;

  @NonNull
  public final XRecyclerView myOrderListRecy;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final OrderListIndicatorView orderIndicatorView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ShadowLayout titleLayout;

  /**
   * Stores the seven views and the root exactly as bind passes them.
   */
  private ActivityMyOrderlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyLayout, @NonNull ImageView myOrderListBack,
      @NonNull XRecyclerView myOrderListRecy, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull OrderListIndicatorView orderIndicatorView, @NonNull TextView textView2,
      @NonNull ShadowLayout titleLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.myOrderListBack = myOrderListBack;
    this.myOrderListRecy = myOrderListRecy;
    this.netErrorReloadView = netErrorReloadView;
    this.orderIndicatorView = orderIndicatorView;
    this.textView2 = textView2;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_my_orderlist, parent, false);
    // When this is true, parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and contains all seven ids; a root of
   * another type fails on the cast in the constructor call.
   */
  @NonNull
  public static ActivityMyOrderlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_layout;
      EmptyView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.my_orderList_back;
      ImageView myOrderListBack = ViewBindings.findChildViewById(rootView, id);
      if (myOrderListBack == null) {
        break missingId;
      }

      id = R.id.my_orderList_recy;
      XRecyclerView myOrderListRecy = ViewBindings.findChildViewById(rootView, id);
      if (myOrderListRecy == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.order_indicatorView;
      // The result is cast to OrderListIndicatorView on assignment, so a view of another type
      // under this id throws ClassCastException instead of the missing-view error.
      OrderListIndicatorView orderIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (orderIndicatorView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ShadowLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // If empty_layout and title_layout are both absent, the first check breaks at once with id
      // set to R.id.empty_layout, so only that name is reported and the other six ids are never
      // looked up.
      return new ActivityMyOrderlistBinding((ConstraintLayout) rootView, emptyLayout, myOrderListBack,
          myOrderListRecy, netErrorReloadView, orderIndicatorView, textView2, titleLayout);
    }
    // The message names the id by resource name. A missing my_orderList_recy shows as
    // com.zaldenor.yigou:id/my_orderList_recy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Maps the activity_goods_details_4_limited layout onto typed fields. Either inflate overload
 * builds the view tree and passes its root to bind, which finds eight child views by id in a fixed
 * order and hands them to the private constructor. bind either returns an instance with every
 * field filled or throws, so no field of a built instance is null. The goods_title_layout entry is
 * stored as a nested GoodsTitleLayoutBinding instead of a plain View, and all fields are final and
 * set once.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.GoodDetail4LimitedBuyBottomView;

public final class ActivityGoodsDetails4LimitedBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts whatever root it gets to LinearLayout, so any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout NestedScrollViewLayout;

  @NonNull
  public final View bgPopu;

  @NonNull
  public final CardView flBottomView;

  @NonNull
  public final FrameLayout flGoodDetail;

  @NonNull
  public final NestedScrollView goodsDetailsRecycler;

  /**
   * The included title block is kept as its own binding, so its inner views are reached through
   * this object, not by further lookups on the root.
   */
  @NonNull
  public final GoodsTitleLayoutBinding goodsTitleLayout;

  @NonNull
  public final GoodDetail4LimitedBuyBottomView limitedBottomView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  /**
   * Called only from bind, after every lookup has found its view.
   */
  private ActivityGoodsDetails4LimitedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout NestedScrollViewLayout, @NonNull View bgPopu,
      @NonNull CardView flBottomView, @NonNull FrameLayout flGoodDetail,
      @NonNull NestedScrollView goodsDetailsRecycler, @NonNull GoodsTitleLayoutBinding goodsTitleLayout,
      @NonNull GoodDetail4LimitedBuyBottomView limitedBottomView,
      @NonNull NetErrorReloadView netErrorReloadView) {
    this.rootView = rootView;
    this.NestedScrollViewLayout = NestedScrollViewLayout;
    this.bgPopu = bgPopu;
    this.flBottomView = flBottomView;
    this.flGoodDetail = flGoodDetail;
    this.goodsDetailsRecycler = goodsDetailsRecycler;
    this.goodsTitleLayout = goodsTitleLayout;
    this.limitedBottomView = limitedBottomView;
    this.netErrorReloadView = netErrorReloadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetails4LimitedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root element are not applied, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetails4LimitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's role to supplying layout params; with true, inflate would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_goods_details_4_limited, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetails4LimitedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls to the error path with id still holding the failed
    // lookup; checks run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.NestedScrollView_layout;
      FrameLayout NestedScrollViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.bg_popu;
      View bgPopu = ViewBindings.findChildViewById(rootView, id);
      if (bgPopu == null) {
        break missingId;
      }

      id = R.id.fl_bottom_view;
      CardView flBottomView = ViewBindings.findChildViewById(rootView, id);
      if (flBottomView == null) {
        break missingId;
      }

      id = R.id.fl_good_detail;
      FrameLayout flGoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (flGoodDetail == null) {
        break missingId;
      }

      id = R.id.goods_details_recycler;
      NestedScrollView goodsDetailsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.goods_title_layout;
      View goodsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleLayout == null) {
        break missingId;
      }
      GoodsTitleLayoutBinding binding_goodsTitleLayout = GoodsTitleLayoutBinding.bind(goodsTitleLayout);

      id = R.id.limited_bottom_view;
      GoodDetail4LimitedBuyBottomView limitedBottomView = ViewBindings.findChildViewById(rootView, id);
      if (limitedBottomView == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      return new ActivityGoodsDetails4LimitedBinding((LinearLayout) rootView,
          NestedScrollViewLayout, bgPopu, flBottomView, flGoodDetail, goodsDetailsRecycler,
          binding_goodsTitleLayout, limitedBottomView, netErrorReloadView);
    }
    // For example, if limited_bottom_view is absent, six lookups succeed, the seventh breaks out,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

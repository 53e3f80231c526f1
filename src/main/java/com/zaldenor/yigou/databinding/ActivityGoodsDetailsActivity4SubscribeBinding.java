/*
 * Maps the activity_goods_details_activity4_subscribe layout onto typed fields. inflate builds the
 * tree and passes its root to bind, which finds nine child views by id, one after another. If all
 * of them are found, it calls the private constructor. If any is missing, it throws, naming that
 * id. The resulting object gives direct access to the back button, pager, indicator, subscription
 * view and title strip. It holds no state beyond these final references, and getRoot returns the
 * top LinearLayout.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.SubScribingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGoodsDetailsActivity4SubscribeBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, after a cast to LinearLayout; a root of any other type makes
   * bind throw a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGoodDetail;

  @NonNull
  public final ImageView goodsDetailsBack;

  @NonNull
  public final ViewPager goodsDetailsViewpager;

  @NonNull
  public final ImageView ivRushBackground;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  /**
   * Stored as a plain View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final SubScribingView subScribingView;

  @NonNull
  public final LinearLayout titleBgLayout;

  /**
   * Reached only through bind, so every argument has already been found in the tree.
   */
  private ActivityGoodsDetailsActivity4SubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGoodDetail, @NonNull ImageView goodsDetailsBack,
      @NonNull ViewPager goodsDetailsViewpager, @NonNull ImageView ivRushBackground,
      @NonNull MagicIndicator magicIndicator, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull View statusView, @NonNull SubScribingView subScribingView,
      @NonNull LinearLayout titleBgLayout) {
    this.rootView = rootView;
    this.flGoodDetail = flGoodDetail;
    this.goodsDetailsBack = goodsDetailsBack;
    this.goodsDetailsViewpager = goodsDetailsViewpager;
    this.ivRushBackground = ivRushBackground;
    this.magicIndicator = magicIndicator;
    this.netErrorReloadView = netErrorReloadView;
    this.statusView = statusView;
    this.subScribingView = subScribingView;
    this.titleBgLayout = titleBgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailsActivity4SubscribeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the layout file are not applied, and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailsActivity4SubscribeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params only; attaching is done below so
    // that bind receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_goods_details_activity4_subscribe, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailsActivity4SubscribeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that just failed; checks run in
    // a fixed order, so an earlier gap hides any later ones.
    missingId: {
      id = R.id.fl_good_detail;
      FrameLayout flGoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (flGoodDetail == null) {
        break missingId;
      }

      id = R.id.goods_details_back;
      ImageView goodsDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsBack == null) {
        break missingId;
      }

      id = R.id.goods_details_viewpager;
      ViewPager goodsDetailsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsViewpager == null) {
        break missingId;
      }

      id = R.id.iv_rush_background;
      ImageView ivRushBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRushBackground == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.subScribing_view;
      SubScribingView subScribingView = ViewBindings.findChildViewById(rootView, id);
      if (subScribingView == null) {
        break missingId;
      }

      id = R.id.title_bg_layout;
      LinearLayout titleBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBgLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view.
      return new ActivityGoodsDetailsActivity4SubscribeBinding((LinearLayout) rootView, flGoodDetail,
          goodsDetailsBack, goodsDetailsViewpager, ivRushBackground, magicIndicator,
          netErrorReloadView, statusView, subScribingView, titleBgLayout);
    }
    // getResourceName returns the full name, for example "com.zaldenor.yigou:id/fl_good_detail", so
    // the message shows package, type and entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown even though nothing was dereferenced; callers see a
    // NullPointerException whose text names the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a FrameLayout-rooted layout and exposes ten child views: a Button, an ImageView, two
 * LinearLayouts, a RelativeLayout, four TextViews and a plain View. Both inflate overloads end in
 * bind, so a view created either way passes through the same lookups. bind finds the ten ids one
 * by one and builds the binding only when none is missing. When one is absent it throws a
 * NullPointerException naming that id, and the remaining ids are skipped.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsLayout4SubscribeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every field is final and non-null once the constructor runs, so callers can use them without
   * null checks.
   */
  @NonNull
  public final Button btnShowText;

  @NonNull
  public final ImageView ivGoodsSubscribe;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llShowTips;

  @NonNull
  public final RelativeLayout rlTipsContainer;

  @NonNull
  public final TextView tvSubscribeGoodLabel;

  @NonNull
  public final TextView tvSubscribeGoodName;

  @NonNull
  public final TextView tvSubscribeGoodPrice;

  @NonNull
  public final TextView tvTips4Subscribe;

  /**
   * Typed as a plain View, so any view class with this id passes the lookup with no cast failure.
   */
  @NonNull
  public final View viewBorder;

  /**
   * Private; bind is the only caller, and it passes only views it has already found under the
   * root.
   */
  private GoodsLayout4SubscribeBinding(@NonNull FrameLayout rootView, @NonNull Button btnShowText,
      @NonNull ImageView ivGoodsSubscribe, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llShowTips, @NonNull RelativeLayout rlTipsContainer,
      @NonNull TextView tvSubscribeGoodLabel, @NonNull TextView tvSubscribeGoodName,
      @NonNull TextView tvSubscribeGoodPrice, @NonNull TextView tvTips4Subscribe,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.btnShowText = btnShowText;
    this.ivGoodsSubscribe = ivGoodsSubscribe;
    this.llPrice = llPrice;
    this.llShowTips = llShowTips;
    this.rlTipsContainer = rlTipsContainer;
    this.tvSubscribeGoodLabel = tvSubscribeGoodLabel;
    this.tvSubscribeGoodName = tvSubscribeGoodName;
    this.tvSubscribeGoodPrice = tvSubscribeGoodPrice;
    this.tvTips4Subscribe = tvTips4Subscribe;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsLayout4SubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: the result has no layout parameters from a container
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsLayout4SubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attaching, when asked, is done by addView below, so
    // the method still returns the inflated root.
    View root = inflater.inflate(R.layout.goods_layout_4_subscribe, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent fails here with NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsLayout4SubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_show_text;
      // The assignment casts the found view to Button, so a view of another class with this id
      // throws ClassCastException instead of being reported as missing.
      Button btnShowText = ViewBindings.findChildViewById(rootView, id);
      if (btnShowText == null) {
        break missingId;
      }

      id = R.id.iv_goods_subscribe;
      ImageView ivGoodsSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_show_tips;
      LinearLayout llShowTips = ViewBindings.findChildViewById(rootView, id);
      if (llShowTips == null) {
        break missingId;
      }

      // Lookups follow the field order, so with both rl_tips_container and view_border absent the
      // message names rl_tips_container.
      id = R.id.rl_tips_container;
      RelativeLayout rlTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTipsContainer == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_good_label;
      TextView tvSubscribeGoodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeGoodLabel == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_good_name;
      TextView tvSubscribeGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeGoodName == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_good_price;
      TextView tvSubscribeGoodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeGoodPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips_4_subscribe;
      TextView tvTips4Subscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvTips4Subscribe == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Only reached after all ten lookups return views; the root must itself be a FrameLayout or
      // the cast throws ClassCastException.
      return new GoodsLayout4SubscribeBinding((FrameLayout) rootView, btnShowText, ivGoodsSubscribe,
          llPrice, llShowTips, rlTipsContainer, tvSubscribeGoodLabel, tvSubscribeGoodName,
          tvSubscribeGoodPrice, tvTips4Subscribe, viewBorder);
    }
    // The id still holds the value set just before the failed lookup, which getResourceName turns
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

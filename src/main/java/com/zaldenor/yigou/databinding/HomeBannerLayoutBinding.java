/*
 * Wraps an inflated home_banner_layout tree whose root is a LinearLayout and exposes twenty of its
 * descendant views as final public fields, so callers reach them without repeated findViewById
 * calls. Both inflate overloads inflate the layout and pass the root to bind. bind looks up each
 * required id in a fixed order and throws on the first one that is absent; otherwise it hands
 * every view to the private constructor. getRoot returns that root for a caller to place in an
 * activity, fragment or container. The field references never change after construction.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalsanor.withbiz.customview.NoScrollViewPager;
import com.zaldenor.yigou.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances exist only after bind has found all twenty children, so a caller never sees a partly
 * filled binding; the class is final and its constructor private.
 */
public final class HomeBannerLayoutBinding implements ViewBinding {
  /**
   * The exact View given to bind, narrowed to LinearLayout; bind fails with ClassCastException
   * before construction if the layout root is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view bind found for the matching id; none is null because
   * bind refuses to construct after a failed lookup.
   */
  @NonNull
  public final LinearLayout goodsClassBottomLayout;

  @NonNull
  public final ViewPager goodsClassViewpager;

  @NonNull
  public final MagicIndicator homeBannerIndicator;

  @NonNull
  public final NoScrollViewPager homeBannerViewpager;

  @NonNull
  public final RelativeLayout homeBannerViewpagerLayout;

  @NonNull
  public final LinearLayout homeClassLayout;

  @NonNull
  public final LinearLayout limitGoodsLayout;

  @NonNull
  public final ImageView newGoodsImg1;

  @NonNull
  public final ImageView newGoodsImg2;

  @NonNull
  public final LinearLayout newGoodsLayout1;

  @NonNull
  public final LinearLayout newGoodsLayout2;

  @NonNull
  public final TextView newGoodsName1;

  @NonNull
  public final TextView newGoodsName2;

  @NonNull
  public final TextView newGoodsPrice1;

  @NonNull
  public final TextView newGoodsPrice2;

  @NonNull
  public final TextView newGoodsSubTitle;

  @NonNull
  public final TextView newGoodsSubTitle1;

  @NonNull
  public final TextView newGoodsSubTitle2;

  @NonNull
  public final TextView newGoodsTitle;

  @NonNull
  public final LinearLayout yigouNewgoodsLayout;

  /**
   * Stores the references as given without checking them; bind is the only caller and passes them
   * in declaration order.
   */
  private HomeBannerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodsClassBottomLayout, @NonNull ViewPager goodsClassViewpager,
      @NonNull MagicIndicator homeBannerIndicator, @NonNull NoScrollViewPager homeBannerViewpager,
      @NonNull RelativeLayout homeBannerViewpagerLayout, @NonNull LinearLayout homeClassLayout,
      @NonNull LinearLayout limitGoodsLayout, @NonNull ImageView newGoodsImg1,
      @NonNull ImageView newGoodsImg2, @NonNull LinearLayout newGoodsLayout1,
      @NonNull LinearLayout newGoodsLayout2, @NonNull TextView newGoodsName1,
      @NonNull TextView newGoodsName2, @NonNull TextView newGoodsPrice1,
      @NonNull TextView newGoodsPrice2, @NonNull TextView newGoodsSubTitle,
      @NonNull TextView newGoodsSubTitle1, @NonNull TextView newGoodsSubTitle2,
      @NonNull TextView newGoodsTitle, @NonNull LinearLayout yigouNewgoodsLayout) {
    this.rootView = rootView;
    this.goodsClassBottomLayout = goodsClassBottomLayout;
    this.goodsClassViewpager = goodsClassViewpager;
    this.homeBannerIndicator = homeBannerIndicator;
    this.homeBannerViewpager = homeBannerViewpager;
    this.homeBannerViewpagerLayout = homeBannerViewpagerLayout;
    this.homeClassLayout = homeClassLayout;
    this.limitGoodsLayout = limitGoodsLayout;
    this.newGoodsImg1 = newGoodsImg1;
    this.newGoodsImg2 = newGoodsImg2;
    this.newGoodsLayout1 = newGoodsLayout1;
    this.newGoodsLayout2 = newGoodsLayout2;
    this.newGoodsName1 = newGoodsName1;
    this.newGoodsName2 = newGoodsName2;
    this.newGoodsPrice1 = newGoodsPrice1;
    this.newGoodsPrice2 = newGoodsPrice2;
    this.newGoodsSubTitle = newGoodsSubTitle;
    this.newGoodsSubTitle1 = newGoodsSubTitle1;
    this.newGoodsSubTitle2 = newGoodsSubTitle2;
    this.newGoodsTitle = newGoodsTitle;
    this.yigouNewgoodsLayout = yigouNewgoodsLayout;
  }

  /**
   * Returns the view that was passed to bind, typed as LinearLayout; this is what a caller adds to
   * the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root's layout_ attributes are not turned into LayoutParams because
   * there is no parent to build them for, and nothing is attached.
   */
  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies LayoutParams for the root.
    // Any attaching happens in the next step instead, which keeps root pointing at the inflated
    // view rather than at parent.
    View root = inflater.inflate(R.layout.home_banner_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the LinearLayout root of this layout with every listed id somewhere
   * beneath it; returns a new binding on success, otherwise throws before any object is built.
   */
  @NonNull
  public static HomeBannerLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several ids are absent the message names only
      // the first. For example, if both new_goods_img2 and new_goods_title are missing, id ends as
      // new_goods_img2 and the later lookups never run.
      id = R.id.goods_class_bottom_layout;
      LinearLayout goodsClassBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsClassBottomLayout == null) {
        break missingId;
      }

      id = R.id.goods_class_viewpager;
      ViewPager goodsClassViewpager = ViewBindings.findChildViewById(rootView, id);
      if (goodsClassViewpager == null) {
        break missingId;
      }

      id = R.id.home_banner_indicator;
      MagicIndicator homeBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerIndicator == null) {
        break missingId;
      }

      id = R.id.home_banner_viewpager;
      NoScrollViewPager homeBannerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerViewpager == null) {
        break missingId;
      }

      id = R.id.home_banner_viewpager_layout;
      RelativeLayout homeBannerViewpagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerViewpagerLayout == null) {
        break missingId;
      }

      id = R.id.home_class_layout;
      LinearLayout homeClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeClassLayout == null) {
        break missingId;
      }

      id = R.id.limit_goods_layout;
      LinearLayout limitGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitGoodsLayout == null) {
        break missingId;
      }

      id = R.id.new_goods_img1;
      ImageView newGoodsImg1 = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsImg1 == null) {
        break missingId;
      }

      id = R.id.new_goods_img2;
      ImageView newGoodsImg2 = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsImg2 == null) {
        break missingId;
      }

      id = R.id.new_goods_layout1;
      LinearLayout newGoodsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsLayout1 == null) {
        break missingId;
      }

      id = R.id.new_goods_layout2;
      LinearLayout newGoodsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsLayout2 == null) {
        break missingId;
      }

      id = R.id.new_goods_name1;
      TextView newGoodsName1 = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsName1 == null) {
        break missingId;
      }

      id = R.id.new_goods_name2;
      TextView newGoodsName2 = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsName2 == null) {
        break missingId;
      }

      id = R.id.new_goods_price1;
      TextView newGoodsPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsPrice1 == null) {
        break missingId;
      }

      id = R.id.new_goods_price2;
      TextView newGoodsPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsPrice2 == null) {
        break missingId;
      }

      id = R.id.new_goods_subTitle;
      TextView newGoodsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsSubTitle == null) {
        break missingId;
      }

      id = R.id.new_goods_subTitle1;
      TextView newGoodsSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsSubTitle1 == null) {
        break missingId;
      }

      id = R.id.new_goods_subTitle2;
      TextView newGoodsSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsSubTitle2 == null) {
        break missingId;
      }

      id = R.id.new_goods_title;
      TextView newGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newGoodsTitle == null) {
        break missingId;
      }

      id = R.id.yigou_newgoods_layout;
      LinearLayout yigouNewgoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (yigouNewgoodsLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views; the cast here is where a
      // root of the wrong type fails.
      return new HomeBannerLayoutBinding((LinearLayout) rootView, goodsClassBottomLayout,
          goodsClassViewpager, homeBannerIndicator, homeBannerViewpager, homeBannerViewpagerLayout,
          homeClassLayout, limitGoodsLayout, newGoodsImg1, newGoodsImg2, newGoodsLayout1,
          newGoodsLayout2, newGoodsName1, newGoodsName2, newGoodsPrice1, newGoodsPrice2,
          newGoodsSubTitle, newGoodsSubTitle1, newGoodsSubTitle2, newGoodsTitle,
          yigouNewgoodsLayout);
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // package:type/name string, so a missing new_goods_img2 yields a message ending in
    // :id/new_goods_img2.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with a NullPointerException carrying the id name rather than returning a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to eight views of the package_goods_view_layout layout under a LinearLayout
 * root: three LinearLayouts, a FrameLayout, three TextViews and one plain View. inflate builds the
 * tree and passes it to bind, which looks the children up by id in field order and builds the
 * binding only after all eight are found. The first absent id stops the search and is reported by
 * resource name in a NullPointerException. A layout change that drops any of these ids therefore
 * fails at bind time rather than later, when the view is used.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class PackageGoodsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodsViewLayout;

  @NonNull
  public final LinearLayout logisticsContentLayout;

  @NonNull
  public final LinearLayout logisticsLayout;

  @NonNull
  public final FrameLayout packageNoLayout;

  @NonNull
  public final TextView packageNoTv;

  /**
   * Declared as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View packageNoTvLine;

  @NonNull
  public final TextView packageShipContent;

  @NonNull
  public final TextView packageShipTime;

  private PackageGoodsViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodsViewLayout, @NonNull LinearLayout logisticsContentLayout,
      @NonNull LinearLayout logisticsLayout, @NonNull FrameLayout packageNoLayout,
      @NonNull TextView packageNoTv, @NonNull View packageNoTvLine,
      @NonNull TextView packageShipContent, @NonNull TextView packageShipTime) {
    this.rootView = rootView;
    this.goodsViewLayout = goodsViewLayout;
    this.logisticsContentLayout = logisticsContentLayout;
    this.logisticsLayout = logisticsLayout;
    this.packageNoLayout = packageNoLayout;
    this.packageNoTv = packageNoTv;
    this.packageNoTvLine = packageNoTvLine;
    this.packageShipContent = packageShipContent;
    this.packageShipTime = packageShipTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root. addView then attaches it only
    // when asked, and throws NullPointerException if asked with a null parent.
    View root = inflater.inflate(R.layout.package_goods_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageGoodsViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is written before its lookup, so after a break id holds the failing one. For
      // example, if the first five are found and package_no_tv_line is missing, the message names
      // package_no_tv_line and the last two ids are never searched.
      id = R.id.goods_view_layout;
      LinearLayout goodsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsViewLayout == null) {
        break missingId;
      }

      id = R.id.logistics_content_layout;
      LinearLayout logisticsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsContentLayout == null) {
        break missingId;
      }

      id = R.id.logistics_layout;
      LinearLayout logisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.package_no_layout;
      // The generic return is cast at this assignment, so a view with this id that is not a
      // FrameLayout throws ClassCastException instead of breaking out.
      FrameLayout packageNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageNoLayout == null) {
        break missingId;
      }

      id = R.id.package_no_tv;
      TextView packageNoTv = ViewBindings.findChildViewById(rootView, id);
      if (packageNoTv == null) {
        break missingId;
      }

      id = R.id.package_no_tv_line;
      View packageNoTvLine = ViewBindings.findChildViewById(rootView, id);
      if (packageNoTvLine == null) {
        break missingId;
      }

      id = R.id.package_ship_content;
      TextView packageShipContent = ViewBindings.findChildViewById(rootView, id);
      if (packageShipContent == null) {
        break missingId;
      }

      id = R.id.package_ship_time;
      TextView packageShipTime = ViewBindings.findChildViewById(rootView, id);
      if (packageShipTime == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout.
      return new PackageGoodsViewLayoutBinding((LinearLayout) rootView, goodsViewLayout,
          logisticsContentLayout, logisticsLayout, packageNoLayout, packageNoTv, packageNoTvLine,
          packageShipContent, packageShipTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the six views of the search_goods_view layout under its LinearLayout root: a Space, two
 * ItemGoodsView cells, a ShadowLayout, a LinearLayout and an ImageView. bind looks them up in a
 * fixed order and fails on the first one absent. The inflate overloads create the layout and hand
 * its root to bind, so every instance has all fields non-null.
 */
package com.zaldenor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.ItemGoodsView;
import com.lihang.ShadowLayout;
import com.zaldenor.home.R;

public final class SearchGoodsViewBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout rather
   * than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space gridTeaProductEmpt;

  @NonNull
  public final ItemGoodsView itemGoodsView1;

  @NonNull
  public final ItemGoodsView itemGoodsView2;

  @NonNull
  public final ShadowLayout itemGoodsView2Layout;

  @NonNull
  public final LinearLayout itemGoodsView2Temp;

  @NonNull
  public final ImageView ivOddImg;

  private SearchGoodsViewBinding(@NonNull LinearLayout rootView,
      @NonNull Space gridTeaProductEmpt, @NonNull ItemGoodsView itemGoodsView1,
      @NonNull ItemGoodsView itemGoodsView2, @NonNull ShadowLayout itemGoodsView2Layout,
      @NonNull LinearLayout itemGoodsView2Temp, @NonNull ImageView ivOddImg) {
    this.rootView = rootView;
    this.gridTeaProductEmpt = gridTeaProductEmpt;
    this.itemGoodsView1 = itemGoodsView1;
    this.itemGoodsView2 = itemGoodsView2;
    this.itemGoodsView2Layout = itemGoodsView2Layout;
    this.itemGoodsView2Temp = itemGoodsView2Temp;
    this.ivOddImg = ivOddImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchGoodsViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view to report.
    int id;
    // Lookups run in declaration order, so when several views are absent the error names the
    // earliest. For example, with item_goods_view1 present and both item_goods_view2 and iv_oddImg
    // missing, the exception cites item_goods_view2.
    missingId: {
      id = R.id.grid_tea_product_empt;
      Space gridTeaProductEmpt = ViewBindings.findChildViewById(rootView, id);
      if (gridTeaProductEmpt == null) {
        break missingId;
      }

      id = R.id.item_goods_view1;
      ItemGoodsView itemGoodsView1 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsView1 == null) {
        break missingId;
      }

      id = R.id.item_goods_view2;
      ItemGoodsView itemGoodsView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsView2 == null) {
        break missingId;
      }

      id = R.id.item_goods_view2_layout;
      ShadowLayout itemGoodsView2Layout = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsView2Layout == null) {
        break missingId;
      }

      id = R.id.item_goods_view2_temp;
      LinearLayout itemGoodsView2Temp = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsView2Temp == null) {
        break missingId;
      }

      id = R.id.iv_oddImg;
      ImageView ivOddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOddImg == null) {
        break missingId;
      }

      // All six views were found; the cast needs the layout's root element to be a LinearLayout.
      return new SearchGoodsViewBinding((LinearLayout) rootView, gridTeaProductEmpt, itemGoodsView1,
          itemGoodsView2, itemGoodsView2Layout, itemGoodsView2Temp, ivOddImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so the
    // caller must size it or add it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_goods_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly. Inflating with attach false and adding afterwards keeps the returned root as the
    // view that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

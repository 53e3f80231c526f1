/*
 * Binds the item_goods_category row, whose LinearLayout root holds an included sub-layout and an
 * ItemGoodsView. bind finds the dafault_layout child and wraps it with
 * ItemYigouSearchResultOddBinding.bind, then finds item_goods_view, and finally reuses the root as
 * lineLayout. A missing child ends in an exception naming it.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.ItemGoodsView;
import com.zaldenor.yigou.R;

public final class ItemGoodsCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included layout rather than a plain view, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final ItemYigouSearchResultOddBinding dafaultLayout;

  @NonNull
  public final ItemGoodsView itemGoodsView;

  @NonNull
  public final LinearLayout lineLayout;

  private ItemGoodsCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ItemYigouSearchResultOddBinding dafaultLayout,
      @NonNull ItemGoodsView itemGoodsView, @NonNull LinearLayout lineLayout) {
    this.rootView = rootView;
    this.dafaultLayout = dafaultLayout;
    this.itemGoodsView = itemGoodsView;
    this.lineLayout = lineLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dafault_layout;
      View dafaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (dafaultLayout == null) {
        break missingId;
      }
      // The nested bind runs before item_goods_view is looked up, so any exception it throws
      // propagates from this line and the item_goods_view check is never reached.
      ItemYigouSearchResultOddBinding binding_dafaultLayout = ItemYigouSearchResultOddBinding.bind(dafaultLayout);

      id = R.id.item_goods_view;
      ItemGoodsView itemGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsView == null) {
        break missingId;
      }

      // lineLayout is the root cast a second time, the same object getRoot returns, not a separate
      // child, so no id is set and no null check is needed.
      LinearLayout lineLayout = (LinearLayout) rootView;

      return new ItemGoodsCategoryBinding((LinearLayout) rootView, binding_dafaultLayout,
          itemGoodsView, lineLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

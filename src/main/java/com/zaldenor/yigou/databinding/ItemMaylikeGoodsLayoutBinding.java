/*
 * Binds the item_maylike_goods_layout layout, a FrameLayout root with two children: an included
 * layout bound through ItemYigouSearchResultOddBinding and an ItemGoodsView from another package.
 * bind finds each child by id and wraps the first in its own binding object. If a child cannot be
 * found, bind throws naming the first id that was missing.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.ItemGoodsView;
import com.zaldenor.yigou.R;

public final class ItemMaylikeGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Exposed as a nested binding rather than as a View, so the included layout's children are
   * reached through this object's fields.
   */
  @NonNull
  public final ItemYigouSearchResultOddBinding dafaultLayout;

  @NonNull
  public final ItemGoodsView itemGoodsView;

  private ItemMaylikeGoodsLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ItemYigouSearchResultOddBinding dafaultLayout,
      @NonNull ItemGoodsView itemGoodsView) {
    this.rootView = rootView;
    this.dafaultLayout = dafaultLayout;
    this.itemGoodsView = itemGoodsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaylikeGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaylikeGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maylike_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaylikeGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dafault_layout;
      View dafaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (dafaultLayout == null) {
        break missingId;
      }
      // The found view is handed to the nested class's bind before item_goods_view is searched, so
      // any exception from that call stops this method before the second lookup.
      ItemYigouSearchResultOddBinding binding_dafaultLayout = ItemYigouSearchResultOddBinding.bind(dafaultLayout);

      id = R.id.item_goods_view;
      ItemGoodsView itemGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsView == null) {
        break missingId;
      }

      return new ItemMaylikeGoodsLayoutBinding((FrameLayout) rootView, binding_dafaultLayout,
          itemGoodsView);
    }
    // id still names either dafault_layout or item_goods_view, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

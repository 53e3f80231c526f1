/*
 * Binds goods_combines_view, a FrameLayout whose only required child is an ItemGoodsView. inflate
 * builds the tree and calls bind, which returns a binding holding that child or throws
 * NullPointerException naming item_goods_view when it is missing.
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

public final class GoodsCombinesViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemGoodsView itemGoodsView;

  private GoodsCombinesViewBinding(@NonNull FrameLayout rootView,
      @NonNull ItemGoodsView itemGoodsView) {
    this.rootView = rootView;
    this.itemGoodsView = itemGoodsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCombinesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCombinesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_combines_view, parent, false);
    // Adding the root by hand after a detached inflate keeps the return value the inflated root
    // rather than the parent. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCombinesViewBinding bind(@NonNull View rootView) {
    // id records the current lookup so the exception after the block can name it; with one lookup,
    // that can only be item_goods_view.
    int id;
    missingId: {
      id = R.id.item_goods_view;
      // The generic result is checked against ItemGoodsView on assignment, so a view of another
      // class under this id throws ClassCastException.
      ItemGoodsView itemGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsView == null) {
        break missingId;
      }

      return new GoodsCombinesViewBinding((FrameLayout) rootView, itemGoodsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

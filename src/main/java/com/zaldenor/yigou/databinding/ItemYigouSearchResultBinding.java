/*
 * Wraps the search-result item layout, a FrameLayout root holding one ItemGoodsView, in a typed
 * binding. The inflate overloads build the tree from the layout resource and hand its root to
 * bind. bind finds the goods view by id and throws if it is absent, so callers either get a
 * complete binding or an exception.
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

public final class ItemYigouSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemGoodsView itemGoodsView;

  private ItemYigouSearchResultBinding(@NonNull FrameLayout rootView,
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
  public static ItemYigouSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYigouSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added on the next lines only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yigou_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYigouSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_goods_view;
      // The lookup searches the children of rootView and their subtrees but never rootView itself;
      // on a miss, id still holds this view's id, so the message names it.
      ItemGoodsView itemGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException instead of
      // returning a binding.
      return new ItemYigouSearchResultBinding((FrameLayout) rootView, itemGoodsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

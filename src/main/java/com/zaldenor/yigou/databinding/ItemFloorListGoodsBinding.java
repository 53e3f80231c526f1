/*
 * Holds typed references to the floor list goods item: a FrameLayout root, the same root again as
 * flContainer, and one goods view child. inflate creates the view tree and delegates to bind,
 * which casts the root, looks up goodsview_floor and throws naming that id if it is absent.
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

public final class ItemFloorListGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ItemGoodsView goodsviewFloor;

  private ItemFloorListGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ItemGoodsView goodsviewFloor) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.goodsviewFloor = goodsviewFloor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorListGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorListGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returned view stays the item root because attachment is done separately; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_floor_list_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorListGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when goodsview_floor exists.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.goodsview_floor;
      // goodsview_floor is the only child id looked up; the root itself needs no search.
      ItemGoodsView goodsviewFloor = ViewBindings.findChildViewById(rootView, id);
      if (goodsviewFloor == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as flContainer.
      return new ItemFloorListGoodsBinding((FrameLayout) rootView, flContainer, goodsviewFloor);
    }
    // The only id that can reach this point is goodsview_floor, given as its package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

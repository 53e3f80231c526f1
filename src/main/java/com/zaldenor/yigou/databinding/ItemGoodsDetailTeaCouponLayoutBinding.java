/*
 * Binds the item_goods_detail_tea_coupon_layout block, a ShadowLayout root wrapping one
 * TeaCouponView. bind reuses the root as naContainer and looks up tea_coupon_view as the single
 * checked child. It builds the holder when that child is found and otherwise throws with the
 * child's resource name.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.TeaCouponView;

public final class ItemGoodsDetailTeaCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * naContainer and getRoot return the same ShadowLayout instance.
   */
  @NonNull
  public final ShadowLayout naContainer;

  @NonNull
  public final TeaCouponView teaCouponView;

  private ItemGoodsDetailTeaCouponLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout naContainer, @NonNull TeaCouponView teaCouponView) {
    this.rootView = rootView;
    this.naContainer = naContainer;
    this.teaCouponView = teaCouponView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailTeaCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailTeaCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this block's root, and a true attachToParent
    // needs a non-null parent for the addView that follows.
    View root = inflater.inflate(R.layout.item_goods_detail_tea_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailTeaCouponLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before id has any value, which compiles because every break out of the block
      // comes after the assignment below, so id is definitely assigned when the throw is reached.
      ShadowLayout naContainer = (ShadowLayout) rootView;

      id = R.id.tea_coupon_view;
      TeaCouponView teaCouponView = ViewBindings.findChildViewById(rootView, id);
      if (teaCouponView == null) {
        break missingId;
      }

      return new ItemGoodsDetailTeaCouponLayoutBinding((ShadowLayout) rootView, naContainer,
          teaCouponView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

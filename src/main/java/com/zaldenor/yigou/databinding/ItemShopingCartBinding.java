/*
 * Holds the views of one item_shoping_cart row: an RCRelativeLayout root plus twelve children,
 * including a ShopCartAddSubView, a FlowLayout, a Barrier and several TextViews and ImageViews.
 * Both inflate overloads funnel into bind. bind resolves each child by id inside the root and then
 * passes them all to the private constructor, which stores them in public final fields. The
 * lookups run in a fixed sequence and stop at the first miss. The binding is built only when all
 * twelve are present, so callers never get a partly filled instance.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.FlowLayout;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.ShopCartAddSubView;
import com.torvomex.customview.Rclayout.RCRelativeLayout;

public final class ItemShopingCartBinding implements ViewBinding {
  /**
   * This is the inflated row itself. It is private and reachable only through getRoot.
   */
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView promotionDes;

  @NonNull
  public final FlowLayout promotionsLabelLayout;

  @NonNull
  public final ShopCartAddSubView shopCartAddSubView;

  @NonNull
  public final ImageView shopCartGoodsImg;

  @NonNull
  public final TextView shopCartGoodsName;

  @NonNull
  public final TextView shopCartGoodsPriceTv;

  @NonNull
  public final TextView shopCartInvalidsText;

  @NonNull
  public final ConstraintLayout shopCartItemLayout;

  @NonNull
  public final TextView shopCartType;

  @NonNull
  public final ImageView shoppingCartCheck;

  @NonNull
  public final TextView swipeLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument,
   * and with it each public field, is non-null for the life of the binding.
   */
  private ItemShopingCartBinding(@NonNull RCRelativeLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView promotionDes, @NonNull FlowLayout promotionsLabelLayout,
      @NonNull ShopCartAddSubView shopCartAddSubView, @NonNull ImageView shopCartGoodsImg,
      @NonNull TextView shopCartGoodsName, @NonNull TextView shopCartGoodsPriceTv,
      @NonNull TextView shopCartInvalidsText, @NonNull ConstraintLayout shopCartItemLayout,
      @NonNull TextView shopCartType, @NonNull ImageView shoppingCartCheck,
      @NonNull TextView swipeLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.promotionDes = promotionDes;
    this.promotionsLabelLayout = promotionsLabelLayout;
    this.shopCartAddSubView = shopCartAddSubView;
    this.shopCartGoodsImg = shopCartGoodsImg;
    this.shopCartGoodsName = shopCartGoodsName;
    this.shopCartGoodsPriceTv = shopCartGoodsPriceTv;
    this.shopCartInvalidsText = shopCartInvalidsText;
    this.shopCartItemLayout = shopCartItemLayout;
    this.shopCartType = shopCartType;
    this.shoppingCartCheck = shoppingCartCheck;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the row gets no parent-specific layout params until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can generate matching layout params. Attaching is
    // left to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shoping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopingCartBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // absent. For example, if promotion_des and shopCart_type are both missing, the lookups stop
    // at promotion_des, and that is the name reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.promotion_des;
      TextView promotionDes = ViewBindings.findChildViewById(rootView, id);
      if (promotionDes == null) {
        break missingId;
      }

      id = R.id.promotions_label_layout;
      FlowLayout promotionsLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionsLabelLayout == null) {
        break missingId;
      }

      id = R.id.shopCart_addSub_view;
      ShopCartAddSubView shopCartAddSubView = ViewBindings.findChildViewById(rootView, id);
      if (shopCartAddSubView == null) {
        break missingId;
      }

      id = R.id.shopCart_goods_img;
      ImageView shopCartGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (shopCartGoodsImg == null) {
        break missingId;
      }

      id = R.id.shopCart_goods_name;
      TextView shopCartGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (shopCartGoodsName == null) {
        break missingId;
      }

      id = R.id.shopCart_goods_price_tv;
      TextView shopCartGoodsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (shopCartGoodsPriceTv == null) {
        break missingId;
      }

      id = R.id.shopCart_invalids_text;
      TextView shopCartInvalidsText = ViewBindings.findChildViewById(rootView, id);
      if (shopCartInvalidsText == null) {
        break missingId;
      }

      id = R.id.shopCart_item_layout;
      ConstraintLayout shopCartItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartItemLayout == null) {
        break missingId;
      }

      id = R.id.shopCart_type;
      TextView shopCartType = ViewBindings.findChildViewById(rootView, id);
      if (shopCartType == null) {
        break missingId;
      }

      id = R.id.shopping_cart_check;
      ImageView shoppingCartCheck = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartCheck == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      TextView swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root cast needs an RCRelativeLayout. A layout with a different root class fails here
      // with a ClassCastException instead of the missing-view error.
      return new ItemShopingCartBinding((RCRelativeLayout) rootView, barrier, promotionDes,
          promotionsLabelLayout, shopCartAddSubView, shopCartGoodsImg, shopCartGoodsName,
          shopCartGoodsPriceTv, shopCartInvalidsText, shopCartItemLayout, shopCartType,
          shoppingCartCheck, swipeLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException itself if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

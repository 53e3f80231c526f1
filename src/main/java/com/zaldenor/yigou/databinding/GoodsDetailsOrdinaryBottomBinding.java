/*
 * Binds a LinearLayout-rooted bottom bar with thirteen child views: two LinearLayouts, two
 * ConstraintLayouts, two ImageViews and seven TextViews. The class only holds references and keeps
 * no other state; the instance is built once and its fields never change. Both inflate overloads
 * create the view tree and then call bind, which is the single place where the views are located.
 * bind checks every id in field order and builds the binding only after all thirteen lookups
 * succeed. The first id that cannot be found stops the search, and its resource name goes into the
 * thrown exception.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class GoodsDetailsOrdinaryBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonBuyLayout;

  @NonNull
  public final LinearLayout goodsAddBuyLayout;

  @NonNull
  public final TextView goodsDetailsAddShopcart;

  @NonNull
  public final TextView goodsDetailsAtonceBuy;

  @NonNull
  public final TextView goodsDetailsCantBuy;

  /**
   * Declared as ConstraintLayout, so the view with this id must be a ConstraintLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout goodsDetailsCustomerService;

  @NonNull
  public final ConstraintLayout goodsDetailsShoppingCart;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final TextView shoppingCartNum;

  @NonNull
  public final TextView startCustomizingBtn;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvShoppingCart;

  /**
   * Private so instances come only from bind, which passes views it has already found and checked
   * for null.
   */
  private GoodsDetailsOrdinaryBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonBuyLayout, @NonNull LinearLayout goodsAddBuyLayout,
      @NonNull TextView goodsDetailsAddShopcart, @NonNull TextView goodsDetailsAtonceBuy,
      @NonNull TextView goodsDetailsCantBuy,
      @NonNull ConstraintLayout goodsDetailsCustomerService,
      @NonNull ConstraintLayout goodsDetailsShoppingCart, @NonNull ImageView ivService,
      @NonNull ImageView ivShoppingCart, @NonNull TextView shoppingCartNum,
      @NonNull TextView startCustomizingBtn, @NonNull TextView tvService,
      @NonNull TextView tvShoppingCart) {
    this.rootView = rootView;
    this.commonBuyLayout = commonBuyLayout;
    this.goodsAddBuyLayout = goodsAddBuyLayout;
    this.goodsDetailsAddShopcart = goodsDetailsAddShopcart;
    this.goodsDetailsAtonceBuy = goodsDetailsAtonceBuy;
    this.goodsDetailsCantBuy = goodsDetailsCantBuy;
    this.goodsDetailsCustomerService = goodsDetailsCustomerService;
    this.goodsDetailsShoppingCart = goodsDetailsShoppingCart;
    this.ivService = ivService;
    this.ivShoppingCart = ivShoppingCart;
    this.shoppingCartNum = shoppingCartNum;
    this.startCustomizingBtn = startCustomizingBtn;
    this.tvService = tvService;
    this.tvShoppingCart = tvShoppingCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailsOrdinaryBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equal to inflate(inflater, null, false): the root gets no parent layout
    // parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailsOrdinaryBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout parameters for that
    // parent without adding it, so the view is added exactly once, below.
    View root = inflater.inflate(R.layout.goods_details_ordinary_bottom, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding takes place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailsOrdinaryBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.common_buy_layout;
      // The first null stops the block, so in a layout lacking both iv_service and tv_service the
      // error names iv_service, since it is checked first.
      LinearLayout commonBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonBuyLayout == null) {
        break missingId;
      }

      id = R.id.goods_add_buy_layout;
      LinearLayout goodsAddBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsAddBuyLayout == null) {
        break missingId;
      }

      id = R.id.goods_details_add_shopcart;
      TextView goodsDetailsAddShopcart = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsAddShopcart == null) {
        break missingId;
      }

      id = R.id.goods_details_atonce_buy;
      TextView goodsDetailsAtonceBuy = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsAtonceBuy == null) {
        break missingId;
      }

      id = R.id.goods_details_cant_buy;
      TextView goodsDetailsCantBuy = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCantBuy == null) {
        break missingId;
      }

      id = R.id.goods_details_customer_service;
      ConstraintLayout goodsDetailsCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsCustomerService == null) {
        break missingId;
      }

      id = R.id.goods_details_shopping_cart;
      ConstraintLayout goodsDetailsShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsShoppingCart == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.iv_shopping_cart;
      ImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.shopping_cart_num;
      TextView shoppingCartNum = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartNum == null) {
        break missingId;
      }

      id = R.id.start_customizing_btn;
      TextView startCustomizingBtn = ViewBindings.findChildViewById(rootView, id);
      if (startCustomizingBtn == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_shopping_cart;
      TextView tvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingCart == null) {
        break missingId;
      }

      // Reaching this point means all thirteen lookups returned views. The cast also requires the
      // root itself to be a LinearLayout.
      return new GoodsDetailsOrdinaryBottomBinding((LinearLayout) rootView, commonBuyLayout,
          goodsAddBuyLayout, goodsDetailsAddShopcart, goodsDetailsAtonceBuy, goodsDetailsCantBuy,
          goodsDetailsCustomerService, goodsDetailsShoppingCart, ivService, ivShoppingCart,
          shoppingCartNum, startCustomizingBtn, tvService, tvShoppingCart);
    }
    // Resolves the id saved at the break into its full resource name, so the message shows a
    // readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

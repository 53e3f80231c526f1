/*
 * Binds the views of the activity_shopping_cart layout to typed fields, so callers reach them
 * without their own findViewById calls. Either inflate overload inflates that layout and hands its
 * root to bind. bind looks up each required child ID in a fixed order and fails on the first one
 * that is absent. Every field is final and set once in the private constructor, so an instance can
 * only come from bind. The bottom-bar include is exposed as its own nested binding rather than as
 * a raw view.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.RecommendGoodsView;

public final class ActivityShoppingCartBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to RelativeLayout before it is stored
   * here, and getRoot is the only way to read it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressLocation;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconXiangqing;

  @NonNull
  public final TextView makeupAmountDes;

  @NonNull
  public final RecommendGoodsView mayLikeGoodsView;

  @NonNull
  public final NetErrorReloadView netErrorReloadView;

  @NonNull
  public final RelativeLayout promotionLayout;

  @NonNull
  public final TextView reductionAmount;

  @NonNull
  public final ImageView shoppingCartBack;

  /**
   * Nested binding for the included bottom layout, built by ShoppingCartBottomLayoutBinding.bind
   * from the view found under shopping_cart_bottom_layout; that layout's children are reached
   * through this object.
   */
  @NonNull
  public final ShoppingCartBottomLayoutBinding shoppingCartBottomLayout;

  @NonNull
  public final TextView shoppingCartEdit;

  @NonNull
  public final RelativeLayout shoppingCartLayout;

  @NonNull
  public final RecyclerView shoppingCartRecycler;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ShadowLayout topLayout;

  /**
   * Private so every instance has passed the lookups in bind; arguments are stored as given, in
   * the same order as the fields.
   */
  private ActivityShoppingCartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressLocation, @NonNull ImageView iconMore,
      @NonNull ImageView iconXiangqing, @NonNull TextView makeupAmountDes,
      @NonNull RecommendGoodsView mayLikeGoodsView, @NonNull NetErrorReloadView netErrorReloadView,
      @NonNull RelativeLayout promotionLayout, @NonNull TextView reductionAmount,
      @NonNull ImageView shoppingCartBack,
      @NonNull ShoppingCartBottomLayoutBinding shoppingCartBottomLayout,
      @NonNull TextView shoppingCartEdit, @NonNull RelativeLayout shoppingCartLayout,
      @NonNull RecyclerView shoppingCartRecycler, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ShadowLayout topLayout) {
    this.rootView = rootView;
    this.addressLocation = addressLocation;
    this.iconMore = iconMore;
    this.iconXiangqing = iconXiangqing;
    this.makeupAmountDes = makeupAmountDes;
    this.mayLikeGoodsView = mayLikeGoodsView;
    this.netErrorReloadView = netErrorReloadView;
    this.promotionLayout = promotionLayout;
    this.reductionAmount = reductionAmount;
    this.shoppingCartBack = shoppingCartBack;
    this.shoppingCartBottomLayout = shoppingCartBottomLayout;
    this.shoppingCartEdit = shoppingCartEdit;
    this.shoppingCartLayout = shoppingCartLayout;
    this.shoppingCartRecycler = shoppingCartRecycler;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, the type bind casts the root to.
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout root rather than parent; a
    // non-null parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, only when attachToParent is true, which expects
      // a parent to be supplied.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written. If both icon_more and top_layout were missing, id would
   * still hold icon_more when the block is left, so the exception reports that one.
   * ViewBindings.findChildViewById searches the children of rootView, so the root itself never
   * matches an ID.
   */
  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the labelled block knows which one
    // failed.
    int id;
    // Any break jumps past the return to the throw; running through the whole block is the only
    // path that builds a binding.
    missingId: {
      id = R.id.address_location;
      TextView addressLocation = ViewBindings.findChildViewById(rootView, id);
      if (addressLocation == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.icon_xiangqing;
      ImageView iconXiangqing = ViewBindings.findChildViewById(rootView, id);
      if (iconXiangqing == null) {
        break missingId;
      }

      id = R.id.makeupAmount_des;
      TextView makeupAmountDes = ViewBindings.findChildViewById(rootView, id);
      if (makeupAmountDes == null) {
        break missingId;
      }

      id = R.id.mayLike_goods_view;
      RecommendGoodsView mayLikeGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (mayLikeGoodsView == null) {
        break missingId;
      }

      id = R.id.netErrorReloadView;
      NetErrorReloadView netErrorReloadView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorReloadView == null) {
        break missingId;
      }

      id = R.id.promotion_layout;
      RelativeLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.reductionAmount;
      TextView reductionAmount = ViewBindings.findChildViewById(rootView, id);
      if (reductionAmount == null) {
        break missingId;
      }

      id = R.id.shopping_cart_back;
      ImageView shoppingCartBack = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartBack == null) {
        break missingId;
      }

      id = R.id.shopping_cart_bottom_layout;
      // Typed as a plain View because the found view is handed on to the nested binding's bind
      // rather than stored directly.
      View shoppingCartBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartBottomLayout == null) {
        break missingId;
      }
      // Built right after its null check, so the nested binding exists before the remaining IDs
      // are looked up.
      ShoppingCartBottomLayoutBinding binding_shoppingCartBottomLayout = ShoppingCartBottomLayoutBinding.bind(shoppingCartBottomLayout);

      id = R.id.shopping_cart_edit;
      TextView shoppingCartEdit = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartEdit == null) {
        break missingId;
      }

      id = R.id.shoppingCart_layout;
      RelativeLayout shoppingCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartLayout == null) {
        break missingId;
      }

      id = R.id.shopping_cart_recycler;
      RecyclerView shoppingCartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartRecycler == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ShadowLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every child ID was found.
      return new ActivityShoppingCartBinding((RelativeLayout) rootView, addressLocation, iconMore,
          iconXiangqing, makeupAmountDes, mayLikeGoodsView, netErrorReloadView, promotionLayout,
          reductionAmount, shoppingCartBack, binding_shoppingCartBottomLayout, shoppingCartEdit,
          shoppingCartLayout, shoppingCartRecycler, smartRefreshLayout, topLayout);
    }
    // getResourceName gives "package:type/entry", e.g. "com.zaldenor.yigou:id/top_layout", so the
    // message names the ID as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

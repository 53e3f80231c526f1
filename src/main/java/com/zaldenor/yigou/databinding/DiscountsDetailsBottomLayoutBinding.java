/*
 * Binds the discounts_details_bottom_layout view tree, which has a LinearLayout root, to typed
 * fields. These are plain views for text, an icon and sub-layouts, plus two nested bindings,
 * PromotionLayoutBinding and UseCouponViewBinding, built from the views at promotion_list_layout
 * and use_coupon_layout. inflate creates the tree and passes it to bind. bind checks twelve ids in
 * a fixed order and constructs the binding only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. The nested bindings are built during that
 * walk, so their own lookups run before the later ids here are checked.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class DiscountsDetailsBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkedNum;

  @NonNull
  public final LinearLayout discountsDesLayout;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final ImageView iconExpand;

  @NonNull
  public final LinearLayout promotionLayout;

  /**
   * Holds a binding object rather than a View, so the children under promotion_list_layout are
   * reached through that binding's fields.
   */
  @NonNull
  public final PromotionLayoutBinding promotionListLayout;

  @NonNull
  public final LinearLayout singleTipsLayout;

  @NonNull
  public final RelativeLayout totalDiscountLayout;

  @NonNull
  public final TextView totalDiscountsPrice;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final UseCouponViewBinding useCouponLayout;

  private DiscountsDetailsBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkedNum, @NonNull LinearLayout discountsDesLayout,
      @NonNull LinearLayout expandLayout, @NonNull TextView expandText,
      @NonNull ImageView iconExpand, @NonNull LinearLayout promotionLayout,
      @NonNull PromotionLayoutBinding promotionListLayout, @NonNull LinearLayout singleTipsLayout,
      @NonNull RelativeLayout totalDiscountLayout, @NonNull TextView totalDiscountsPrice,
      @NonNull TextView totalPrice, @NonNull UseCouponViewBinding useCouponLayout) {
    this.rootView = rootView;
    this.checkedNum = checkedNum;
    this.discountsDesLayout = discountsDesLayout;
    this.expandLayout = expandLayout;
    this.expandText = expandText;
    this.iconExpand = iconExpand;
    this.promotionLayout = promotionLayout;
    this.promotionListLayout = promotionListLayout;
    this.singleTipsLayout = singleTipsLayout;
    this.totalDiscountLayout = totalDiscountLayout;
    this.totalDiscountsPrice = totalDiscountsPrice;
    this.totalPrice = totalPrice;
    this.useCouponLayout = useCouponLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountsDetailsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountsDetailsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discounts_details_bottom_layout, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException. false
    // leaves the root detached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountsDetailsBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checked_num;
      TextView checkedNum = ViewBindings.findChildViewById(rootView, id);
      if (checkedNum == null) {
        break missingId;
      }

      id = R.id.discounts_des_layout;
      LinearLayout discountsDesLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountsDesLayout == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.expand_text;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.icon_expand;
      ImageView iconExpand = ViewBindings.findChildViewById(rootView, id);
      if (iconExpand == null) {
        break missingId;
      }

      id = R.id.promotion_layout;
      LinearLayout promotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionLayout == null) {
        break missingId;
      }

      id = R.id.promotion_list_layout;
      // Looked up as a plain View because only its id matters here; its typed children are
      // resolved by PromotionLayoutBinding.bind on the next step, and anything that call throws
      // propagates out of this bind unchanged.
      View promotionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionListLayout == null) {
        break missingId;
      }
      // Runs before single_tips_layout and the later ids are checked, so a failure inside this
      // nested bind surfaces ahead of any missing id further down the list.
      PromotionLayoutBinding binding_promotionListLayout = PromotionLayoutBinding.bind(promotionListLayout);

      id = R.id.single_tips_layout;
      LinearLayout singleTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleTipsLayout == null) {
        break missingId;
      }

      id = R.id.total_discount_layout;
      RelativeLayout totalDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscountLayout == null) {
        break missingId;
      }

      id = R.id.total_discounts_price;
      TextView totalDiscountsPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscountsPrice == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.use_coupon_layout;
      View useCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (useCouponLayout == null) {
        break missingId;
      }
      // As with the promotion list, the nested bind runs only after the null check, so it is never
      // handed null.
      UseCouponViewBinding binding_useCouponLayout = UseCouponViewBinding.bind(useCouponLayout);

      // The cast assumes a LinearLayout root. The two nested bindings, not their raw views, are
      // what the constructor receives.
      return new DiscountsDetailsBottomLayoutBinding((LinearLayout) rootView, checkedNum,
          discountsDesLayout, expandLayout, expandText, iconExpand, promotionLayout,
          binding_promotionListLayout, singleTipsLayout, totalDiscountLayout, totalDiscountsPrice,
          totalPrice, binding_useCouponLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if only total_price is absent, eleven lookups succeed and the message names
    // id/total_price. getResourceName turns the int into the resource's package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

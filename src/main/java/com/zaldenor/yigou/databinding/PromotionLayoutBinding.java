/*
 * Exposes the views of promotion_layout: a discount title, a total-price TextView, a details icon
 * and a LinearLayout of promotions under a ConstraintLayout root. The inflate overloads create the
 * tree and pass it to bind, which resolves the children in order and throws on the first one
 * missing. The root itself also serves as discountLayout, so that field and getRoot() return the
 * same object.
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

public final class PromotionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discountAllPrice;

  /**
   * Set from rootView in bind rather than by a lookup, so it is always the same object as the one
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout discountLayout;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final ImageView moreDetailsIcon;

  @NonNull
  public final LinearLayout promotionsLayout;

  private PromotionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discountAllPrice, @NonNull ConstraintLayout discountLayout,
      @NonNull TextView discountTitle, @NonNull ImageView moreDetailsIcon,
      @NonNull LinearLayout promotionsLayout) {
    this.rootView = rootView;
    this.discountAllPrice = discountAllPrice;
    this.discountLayout = discountLayout;
    this.discountTitle = discountTitle;
    this.moreDetailsIcon = moreDetailsIcon;
    this.promotionsLayout = promotionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done below when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.promotion_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run discount_all_price, discount_title, more_details_icon, promotions_layout; the
    // first absent one stops the block and is the one named in the error.
    missingId: {
      id = R.id.discount_all_price;
      TextView discountAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountAllPrice == null) {
        break missingId;
      }

      // No lookup or null check is needed here because discountLayout is the root view itself;
      // this cast and the one in the return both need a ConstraintLayout root, or
      // ClassCastException is thrown.
      ConstraintLayout discountLayout = (ConstraintLayout) rootView;

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.more_details_icon;
      ImageView moreDetailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsIcon == null) {
        break missingId;
      }

      id = R.id.promotions_layout;
      LinearLayout promotionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionsLayout == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through discountLayout, as a child field, so
      // either reference reaches the same view.
      return new PromotionLayoutBinding((ConstraintLayout) rootView, discountAllPrice,
          discountLayout, discountTitle, moreDetailsIcon, promotionsLayout);
    }
    // id still holds the id that failed, giving its resource name to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

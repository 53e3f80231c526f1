/*
 * Gives typed access to the use_coupon_view layout: its LinearLayout root plus three TextViews.
 * bind takes the root itself as discountLayout and finds the three text views by id in a fixed
 * order, throwing if any is absent, so a built binding holds all four views.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class UseCouponViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountTips;

  @NonNull
  public final TextView discountTitle;

  private UseCouponViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountLayout, @NonNull TextView discountPrice,
      @NonNull TextView discountTips, @NonNull TextView discountTitle) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.discountPrice = discountPrice;
    this.discountTips = discountTips;
    this.discountTitle = discountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UseCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.use_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseCouponViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the first missing view. The root cast
    // above needs no id because the root is not looked up.
    missingId: {
      // The root view itself is the discount layout.
      LinearLayout discountLayout = (LinearLayout) rootView;

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_tips;
      TextView discountTips = ViewBindings.findChildViewById(rootView, id);
      if (discountTips == null) {
        break missingId;
      }

      id = R.id.discount_title;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as discountLayout. The child lookups
      // only search below the root, so the root's own id could not have been found that way.
      return new UseCouponViewBinding((LinearLayout) rootView, discountLayout, discountPrice,
          discountTips, discountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, for instance the one for
    // discount_tips when discount_price was found but discount_tips was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

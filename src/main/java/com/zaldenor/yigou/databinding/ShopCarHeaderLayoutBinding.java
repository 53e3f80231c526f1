/*
 * Binds the shop_car_header_layout tree, a LinearLayout root, to an object holding its
 * CountdownView and ImageView children. Both inflate methods funnel into bind, which looks the two
 * ids up in order and throws a NullPointerException naming the first that is missing.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsanor.withbiz.countdownview.CountdownView;
import com.zaldenor.yigou.R;

public final class ShopCarHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's CountdownView, so a view with this id of any other class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ImageView iconMore;

  private ShopCarHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView countdownView, @NonNull ImageView iconMore) {
    this.rootView = rootView;
    this.countdownView = countdownView;
    this.iconMore = iconMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopCarHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopCarHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shop_car_header_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopCarHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after both children are found.
      return new ShopCarHeaderLayoutBinding((LinearLayout) rootView, countdownView, iconMore);
    }
    // Example: if countdownView is found but icon_more is not, id is R.id.icon_more when control
    // arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds recommend_head_view, a LinearLayout root holding a recommend button and an included header
 * whose own views are wrapped in a nested ShopCarHeaderLayoutBinding. bind finds the include's
 * root, delegates to ShopCarHeaderLayoutBinding.bind for its children, then looks up the button. A
 * miss at this level throws with the missing id; an exception raised inside the nested bind
 * propagates unchanged.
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

public final class RecommendHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A full nested binding rather than a plain view, so callers reach the header's children through
   * this field instead of by their own lookups.
   */
  @NonNull
  public final ShopCarHeaderLayoutBinding shopCarHeaderLayout;

  @NonNull
  public final TextView shopCartRecommendBtn;

  private RecommendHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShopCarHeaderLayoutBinding shopCarHeaderLayout,
      @NonNull TextView shopCartRecommendBtn) {
    this.rootView = rootView;
    this.shopCarHeaderLayout = shopCarHeaderLayout;
    this.shopCartRecommendBtn = shopCartRecommendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; attaching happens below when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recommend_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendHeadViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The header is looked up first, so if it and the button are both missing, the error names
    // shop_car_header_layout.
    missingId: {
      id = R.id.shop_car_header_layout;
      View shopCarHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCarHeaderLayout == null) {
        break missingId;
      }
      // Runs before the button lookup, so a problem inside the header surfaces from the nested
      // bind before this method checks shopCart_recommend_btn.
      ShopCarHeaderLayoutBinding binding = ShopCarHeaderLayoutBinding.bind(shopCarHeaderLayout);

      id = R.id.shopCart_recommend_btn;
      TextView shopCartRecommendBtn = ViewBindings.findChildViewById(rootView, id);
      if (shopCartRecommendBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RecommendHeadViewBinding((LinearLayout) rootView, binding, shopCartRecommendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

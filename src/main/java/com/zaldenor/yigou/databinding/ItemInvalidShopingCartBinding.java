/*
 * Binds the item_invalid_shoping_cart layout, a RelativeLayout with two TextViews,
 * invalid_shop_cart_del and invalid_shop_cart_num. inflate builds the tree and passes its root to
 * bind. bind looks up each child in turn and builds the binding only when both are found;
 * otherwise it throws and names the missing one.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemInvalidShopingCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both text views are held for the life of the binding, so callers never repeat the lookup.
   */
  @NonNull
  public final TextView invalidShopCartDel;

  @NonNull
  public final TextView invalidShopCartNum;

  private ItemInvalidShopingCartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView invalidShopCartDel, @NonNull TextView invalidShopCartNum) {
    this.rootView = rootView;
    this.invalidShopCartDel = invalidShopCartDel;
    this.invalidShopCartNum = invalidShopCartNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvalidShopingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvalidShopingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_invalid_shoping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvalidShopingCartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, so if both views are absent the
    // message names only invalid_shop_cart_del.
    missingId: {
      id = R.id.invalid_shop_cart_del;
      TextView invalidShopCartDel = ViewBindings.findChildViewById(rootView, id);
      if (invalidShopCartDel == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the throw below report the right name.
      id = R.id.invalid_shop_cart_num;
      TextView invalidShopCartNum = ViewBindings.findChildViewById(rootView, id);
      if (invalidShopCartNum == null) {
        break missingId;
      }

      return new ItemInvalidShopingCartBinding((RelativeLayout) rootView, invalidShopCartDel,
          invalidShopCartNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

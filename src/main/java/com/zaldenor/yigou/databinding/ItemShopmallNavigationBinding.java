/*
 * Binds the item_shopmall_navigation layout, whose LinearLayout root is also exposed as
 * llNaviContainer and which contains one ShopMallNavigationView. bind takes the container straight
 * from the root, with no lookup. It searches by id only for navi_shop, and throws with that id's
 * resource name if the view is absent.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.ShopMallNavigationView;

public final class ItemShopmallNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNaviContainer;

  @NonNull
  public final ShopMallNavigationView naviShop;

  private ItemShopmallNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNaviContainer, @NonNull ShopMallNavigationView naviShop) {
    this.rootView = rootView;
    this.llNaviContainer = llNaviContainer;
    this.naviShop = naviShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopmallNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopmallNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so attachToParent may be true only when parent is
    // non-null.
    View root = inflater.inflate(R.layout.item_shopmall_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopmallNavigationBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    missingId: {
      // The container is the root itself, so llNaviContainer and getRoot() return the same
      // LinearLayout instance. If the root is not a LinearLayout, this cast throws a
      // ClassCastException before any id is looked up.
      LinearLayout llNaviContainer = (LinearLayout) rootView;

      id = R.id.navi_shop;
      ShopMallNavigationView naviShop = ViewBindings.findChildViewById(rootView, id);
      if (naviShop == null) {
        break missingId;
      }

      return new ItemShopmallNavigationBinding((LinearLayout) rootView, llNaviContainer, naviShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

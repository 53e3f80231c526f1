/*
 * Binds shopping_cart_bottom_layout, whose root is a ShadowLayout, to six typed child views: the
 * all-select image, the price text, the edit and total LinearLayouts, the next text and a Space.
 * inflate builds the view tree without letting the inflater attach it, optionally adds it to a
 * parent, then hands it to bind. bind resolves the six ids in a fixed order and builds the binding
 * only once all are present; otherwise it throws naming the first missing id.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

/**
 * All fields are final and set once from bind, so a binding stays tied to the one view tree it was
 * built from.
 */
public final class ShoppingCartBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView shopCartAllSel;

  @NonNull
  public final TextView shopCartPrice;

  @NonNull
  public final LinearLayout shoppingCartEditLayout;

  @NonNull
  public final TextView shoppingCartNext;

  @NonNull
  public final LinearLayout shoppingCartTotalLayout;

  @NonNull
  public final Space spaceView;

  private ShoppingCartBottomLayoutBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView shopCartAllSel, @NonNull TextView shopCartPrice,
      @NonNull LinearLayout shoppingCartEditLayout, @NonNull TextView shoppingCartNext,
      @NonNull LinearLayout shoppingCartTotalLayout, @NonNull Space spaceView) {
    this.rootView = rootView;
    this.shopCartAllSel = shopCartAllSel;
    this.shopCartPrice = shopCartPrice;
    this.shoppingCartEditLayout = shoppingCartEditLayout;
    this.shoppingCartNext = shoppingCartNext;
    this.shoppingCartTotalLayout = shoppingCartTotalLayout;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams for the root, so the root's
    // layout_width and layout_height are not applied by this call; they take effect only when the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned View the ShadowLayout root itself; with true the inflater
    // would return parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.shopping_cart_bottom_layout, parent, false);
    // Attaching happens here, after inflation, so parent must be non-null whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartBottomLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, and an earlier missing id skips the rest, so only that first
      // absence is reported.
      id = R.id.shopCart_all_sel;
      ImageView shopCartAllSel = ViewBindings.findChildViewById(rootView, id);
      if (shopCartAllSel == null) {
        break missingId;
      }

      id = R.id.shopCart_price;
      TextView shopCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopCartPrice == null) {
        break missingId;
      }

      id = R.id.shopping_cart_edit_layout;
      LinearLayout shoppingCartEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartEditLayout == null) {
        break missingId;
      }

      id = R.id.shopping_cart_next;
      TextView shoppingCartNext = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartNext == null) {
        break missingId;
      }

      id = R.id.shopping_cart_total_layout;
      LinearLayout shoppingCartTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartTotalLayout == null) {
        break missingId;
      }

      id = R.id.space_view;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so the constructor never receives null.
      return new ShoppingCartBottomLayoutBinding((ShadowLayout) rootView, shopCartAllSel,
          shopCartPrice, shoppingCartEditLayout, shoppingCartNext, shoppingCartTotalLayout,
          spaceView);
    }
    // For example, if shopCart_price is absent, id was last set to R.id.shopCart_price, and
    // getResourceName turns it into a package:id/shopCart_price string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

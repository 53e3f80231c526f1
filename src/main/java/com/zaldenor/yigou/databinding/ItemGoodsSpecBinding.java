/*
 * Binds the item_goods_spec layout, pairing an ImageView with a TextView under a LinearLayout
 * root. inflate creates the tree and hands its root to bind. bind finds both children by ID in
 * order and throws a NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemGoodsSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGoodsSpecCheck;

  @NonNull
  public final TextView itemGoodsSpecSpec;

  private ItemGoodsSpecBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGoodsSpecCheck, @NonNull TextView itemGoodsSpecSpec) {
    this.rootView = rootView;
    this.itemGoodsSpecCheck = itemGoodsSpecCheck;
    this.itemGoodsSpecSpec = itemGoodsSpecSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsSpecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check image is looked up first, so if both views are absent only its ID appears in the
      // error.
      id = R.id.item_goodsSpec_check;
      ImageView itemGoodsSpecCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsSpecCheck == null) {
        break missingId;
      }

      id = R.id.item_goodsSpec_spec;
      TextView itemGoodsSpecSpec = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsSpecSpec == null) {
        break missingId;
      }

      // Even after both children are found, the cast throws ClassCastException when the root is
      // not a LinearLayout.
      return new ItemGoodsSpecBinding((LinearLayout) rootView, itemGoodsSpecCheck,
          itemGoodsSpecSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

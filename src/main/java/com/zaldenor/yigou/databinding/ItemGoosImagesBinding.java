/*
 * Binds the item_goos_images layout, a LinearLayout root with a single required ImageView. inflate
 * creates the tree, and bind checks for that one child before wrapping both.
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

import com.zaldenor.yigou.R;

public final class ItemGoosImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGoodsImage;

  private ItemGoosImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemGoodsImage) {
    this.rootView = rootView;
    this.itemGoodsImage = itemGoodsImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoosImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoosImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root for bind, while parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_goos_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoosImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_goods_image;
      // With only one lookup, a failure here always reports item_goods_image in the exception.
      ImageView itemGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsImage == null) {
        break missingId;
      }

      return new ItemGoosImagesBinding((LinearLayout) rootView, itemGoodsImage);
    }
    // The name comes from the root's Resources, so the message shows the full resource name rather
    // than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

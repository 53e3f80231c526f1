/*
 * Binds the item_find_hot_product layout, a LinearLayout root with a goods image and text views
 * for the goods name and description. inflate builds the view tree and hands it to bind, which
 * looks up the three children in order. When one is missing, bind throws a NullPointerException
 * naming it, so no partly filled binding is returned.
 */
package com.zaldenor.dyfindmodule.databinding;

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

import com.zaldenor.dyfindmodule.R;

public final class ItemFindHotProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsName;

  private ItemFindHotProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView goodsImage, @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindHotProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindHotProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_find_hot_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindHotProductBinding bind(@NonNull View rootView) {
    // After an early break, id still names the lookup that returned null.
    int id;
    missingId: {
      id = R.id.goods_image;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      // findChildViewById searches only below rootView, so ids such as tv_goods_desc that other
      // layouts also use resolve within this item's tree.
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The cast needs the root of the layout to be a LinearLayout.
      return new ItemFindHotProductBinding((LinearLayout) rootView, goodsImage, tvGoodsDesc,
          tvGoodsName);
    }
    // Builds the message from the resource name of the missing id so the failing layout child can
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one goods row of the order_goods_view_layout layout: an ImageView and
 * three TextViews under a LinearLayout root. inflate creates the views and delegates to bind. bind
 * resolves each child by id and collects them into a new binding, or throws with the resource name
 * of the first id it cannot find.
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

public final class OrderGoodsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsNumber;

  @NonNull
  public final TextView goodsSpecValue;

  private OrderGoodsViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView goodsImage,
      @NonNull TextView goodsName, @NonNull TextView goodsNumber,
      @NonNull TextView goodsSpecValue) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsNumber = goodsNumber;
    this.goodsSpecValue = goodsSpecValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller that places several rows into one container can pass that container with
   * attachToParent true, so each row is added as it is bound.
   */
  @NonNull
  public static OrderGoodsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_goods_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderGoodsViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.goods_image;
      // findChildViewById returns a generic type that is cast at this assignment. A view with this
      // id but of a class other than ImageView therefore throws ClassCastException rather than
      // breaking out.
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_number;
      TextView goodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumber == null) {
        break missingId;
      }

      id = R.id.goods_specValue;
      TextView goodsSpecValue = ViewBindings.findChildViewById(rootView, id);
      if (goodsSpecValue == null) {
        break missingId;
      }

      // All four views are known to be non-null here, matching the @NonNull fields; the root cast
      // requires a LinearLayout.
      return new OrderGoodsViewLayoutBinding((LinearLayout) rootView, goodsImage, goodsName,
          goodsNumber, goodsSpecValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

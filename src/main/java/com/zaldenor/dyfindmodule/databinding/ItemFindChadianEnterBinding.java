/*
 * Binds the item_find_chadian_enter layout, whose root is a LinearLayout holding a goods image and
 * two text views for name and description. Callers inflate through one of the two inflate methods
 * or pass an existing view to bind. bind resolves each child by id and throws before any binding
 * is created if one is absent, so a returned binding never has a null field.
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

public final class ItemFindChadianEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsName;

  private ItemFindChadianEnterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoods,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindChadianEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no layout params from a container, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFindChadianEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it while attachToRoot stays false;
    // attachToParent then adds the root with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_find_chadian_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFindChadianEnterBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after an early break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException after the
      // child lookups have passed.
      return new ItemFindChadianEnterBinding((LinearLayout) rootView, ivGoods, tvGoodsDesc,
          tvGoodsName);
    }
    // The message is built from the resource name, of the form package:id/tv_goods_name when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

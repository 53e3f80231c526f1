/*
 * Binds the item_home_limmit_layout layout to a typed object: inflate builds the view tree and
 * hands its root to bind, which finds the one required child, limit_goods_layout, and wraps it
 * with the root. Callers use getRoot for the whole item and limitGoodsLayout for the inner row.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemHomeLimmitLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout limitGoodsLayout;

  private ItemHomeLimmitLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout limitGoodsLayout) {
    this.rootView = rootView;
    this.limitGoodsLayout = limitGoodsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLimmitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLimmitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, so bind
    // can cast it; the parent's layout params still apply to the root.
    View root = inflater.inflate(R.layout.item_home_limmit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLimmitLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the child that was not found, so the
    // exception names that child.
    missingId: {
      id = R.id.limit_goods_layout;
      LinearLayout limitGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitGoodsLayout == null) {
        break missingId;
      }

      return new ItemHomeLimmitLayoutBinding((FrameLayout) rootView, limitGoodsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

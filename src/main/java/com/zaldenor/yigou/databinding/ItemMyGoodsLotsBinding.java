/*
 * Holds the views of the item_my_goods_lots item. inflate turns the layout into a view tree and
 * passes its root to bind, which finds a status LinearLayout and two TextViews under a
 * ConstraintLayout root. bind returns an instance only when all three children are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ItemMyGoodsLotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMyLotsStatus;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsSubName;

  private ItemMyGoodsLotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMyLotsStatus, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsSubName) {
    this.rootView = rootView;
    this.llMyLotsStatus = llMyLotsStatus;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsSubName = tvGoodsSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGoodsLotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGoodsLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from the parent while
    // keeping the returned view as the layout's own root; attaching then happens through addView.
    View root = inflater.inflate(R.layout.item_my_goods_lots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGoodsLotsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The order of lookups is ll_my_lots_status, then tv_goods_name, then tv_goods_sub_name, so if
    // the first two are both absent only ll_my_lots_status is reported.
    missingId: {
      id = R.id.ll_my_lots_status;
      LinearLayout llMyLotsStatus = ViewBindings.findChildViewById(rootView, id);
      if (llMyLotsStatus == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_sub_name;
      TextView tvGoodsSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSubName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemMyGoodsLotsBinding((ConstraintLayout) rootView, llMyLotsStatus, tvGoodsName,
          tvGoodsSubName);
    }
    // Resolves the failing ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

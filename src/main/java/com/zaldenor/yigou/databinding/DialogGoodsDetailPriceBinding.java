/*
 * Binds the R.layout.dialog_goods_detail_price tree: bind finds nine required descendants by id
 * and stores them, with the ConstraintLayout root, in final fields. The inflate overloads only
 * create the tree and optionally add it to a parent before delegating to bind, so every path to an
 * instance passes the same checks. The binding holds view references only, with no other state,
 * and its fields stay fixed for its lifetime.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class DialogGoodsDetailPriceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout
   * from the View declared by ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShadowLayout slLeftTop;

  @NonNull
  public final ShadowLayout slRight;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMingxi;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvYugu;

  @NonNull
  public final ConstraintLayout viewBgContainer;

  @NonNull
  public final View viewReduce;

  private DialogGoodsDetailPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ShadowLayout slLeftTop, @NonNull ShadowLayout slRight,
      @NonNull TextView tvDesc, @NonNull TextView tvMingxi, @NonNull TextView tvPrice,
      @NonNull TextView tvYugu, @NonNull ConstraintLayout viewBgContainer,
      @NonNull View viewReduce) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.slLeftTop = slLeftTop;
    this.slRight = slRight;
    this.tvDesc = tvDesc;
    this.tvMingxi = tvMingxi;
    this.tvPrice = tvPrice;
    this.tvYugu = tvYugu;
    this.viewBgContainer = viewBgContainer;
    this.viewReduce = viewReduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters from the XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsDetailPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goods_detail_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsDetailPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in the order the fields are declared, and the first null stops the block:
    // if tv_price and view_reduce are both absent, id still holds tv_price when control leaves, so
    // only that one is named.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sl_left_top;
      ShadowLayout slLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (slLeftTop == null) {
        break missingId;
      }

      id = R.id.sl_right;
      ShadowLayout slRight = ViewBindings.findChildViewById(rootView, id);
      if (slRight == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_mingxi;
      TextView tvMingxi = ViewBindings.findChildViewById(rootView, id);
      if (tvMingxi == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_yugu;
      TextView tvYugu = ViewBindings.findChildViewById(rootView, id);
      if (tvYugu == null) {
        break missingId;
      }

      id = R.id.view_bg_container;
      ConstraintLayout viewBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBgContainer == null) {
        break missingId;
      }

      id = R.id.view_reduce;
      View viewReduce = ViewBindings.findChildViewById(rootView, id);
      if (viewReduce == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other root type throws ClassCastException
      // here even though all nine children were found.
      return new DialogGoodsDetailPriceBinding((ConstraintLayout) rootView, ivClose, slLeftTop,
          slRight, tvDesc, tvMingxi, tvPrice, tvYugu, viewBgContainer, viewReduce);
    }
    // The exception carries the resolved resource name rather than the number, so a missing
    // sl_right gives a message ending in ":id/sl_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

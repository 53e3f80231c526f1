/*
 * Inflates or binds the layout_order_details_goods_bottom resource and exposes its RelativeLayout
 * root plus five children: an ImageView, a LinearLayout and three TextViews. Both inflate
 * overloads route into bind. bind resolves the children by ID in field order and stops at the
 * first missing one. A returned binding therefore holds five non-null children as well as the
 * root.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class LayoutOrderDetailsGoodsBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSaveTeaIcon;

  @NonNull
  public final LinearLayout llSaveTea;

  @NonNull
  public final TextView tvOrderOperate;

  @NonNull
  public final TextView tvSaveTeaNo;

  @NonNull
  public final TextView tvSaveTeaYes;

  /**
   * Private; bind is the only caller, and it passes only views that were found.
   */
  private LayoutOrderDetailsGoodsBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSaveTeaIcon, @NonNull LinearLayout llSaveTea,
      @NonNull TextView tvOrderOperate, @NonNull TextView tvSaveTeaNo,
      @NonNull TextView tvSaveTeaYes) {
    this.rootView = rootView;
    this.ivSaveTeaIcon = ivSaveTeaIcon;
    this.llSaveTea = llSaveTea;
    this.tvOrderOperate = tvOrderOperate;
    this.tvSaveTeaNo = tvSaveTeaNo;
    this.tvSaveTeaYes = tvSaveTeaYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailsGoodsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent-derived LayoutParams; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailsGoodsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach left false, the inflater returns the new root rather than the parent. Attaching
    // is done by hand below, so bind searches the right tree.
    View root = inflater.inflate(R.layout.layout_order_details_goods_bottom, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailsGoodsBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Every failed check breaks to the name lookup and throw after this block, and never reaches
    // the constructor.
    missingId: {
      id = R.id.iv_saveTeaIcon;
      ImageView ivSaveTeaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveTeaIcon == null) {
        break missingId;
      }

      id = R.id.ll_saveTea;
      LinearLayout llSaveTea = ViewBindings.findChildViewById(rootView, id);
      if (llSaveTea == null) {
        break missingId;
      }

      id = R.id.tv_orderOperate;
      TextView tvOrderOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOperate == null) {
        break missingId;
      }

      id = R.id.tv_saveTeaNo;
      TextView tvSaveTeaNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTeaNo == null) {
        break missingId;
      }

      id = R.id.tv_saveTeaYes;
      TextView tvSaveTeaYes = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTeaYes == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new LayoutOrderDetailsGoodsBottomBinding((RelativeLayout) rootView, ivSaveTeaIcon,
          llSaveTea, tvOrderOperate, tvSaveTeaNo, tvSaveTeaYes);
    }
    // id still holds the last ID assigned, which is the lookup that came back null. For example,
    // it is R.id.ll_saveTea if the icon was found but the container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

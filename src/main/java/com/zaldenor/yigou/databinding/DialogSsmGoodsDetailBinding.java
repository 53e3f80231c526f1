/*
 * Collects the fifteen required child views of the dialog_ssm_goods_detail layout into one object
 * with final fields. They include a WebView, a NestedScrollView and a ShadowLayout. inflate
 * creates the view tree without attaching it, adds it to parent on request and then runs bind,
 * which can also be used on a root inflated elsewhere. bind resolves the IDs in declaration order
 * and stops at the first missing one, throwing a NullPointerException that names it. The
 * LinearLayout root is held privately and exposed through getRoot.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;

public final class DialogSsmGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivSoldOut;

  /**
   * Declared as a plain View, so the line ID may sit on any view class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * A ShadowLayout from the com.lihang library. The view with ID sl_sold_out must be of that
   * class, or bind fails with ClassCastException.
   */
  @NonNull
  public final ShadowLayout slSoldOut;

  @NonNull
  public final TextView tvConstant;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPromtion;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the reference is stored; nothing here loads content into the WebView or configures it.
   */
  @NonNull
  public final WebView webview;

  private DialogSsmGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivGoods, @NonNull ImageView ivSoldOut, @NonNull View line,
      @NonNull NestedScrollView nsContainer, @NonNull RelativeLayout rlTop,
      @NonNull ShadowLayout slSoldOut, @NonNull TextView tvConstant,
      @NonNull TextView tvGoodsName, @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPromtion, @NonNull TextView tvSpec, @NonNull TextView tvTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGoods = ivGoods;
    this.ivSoldOut = ivSoldOut;
    this.line = line;
    this.nsContainer = nsContainer;
    this.rlTop = rlTop;
    this.slSoldOut = slSoldOut;
    this.tvConstant = tvConstant;
    this.tvGoodsName = tvGoodsName;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPromtion = tvPromtion;
    this.tvSpec = tvSpec;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSsmGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSsmGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The explicit addView below does the attaching,
    // so the value handed to bind is the layout root even when it is attached.
    View root = inflater.inflate(R.layout.dialog_ssm_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSsmGoodsDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Fifteen lookups run in field order from iv_close to webview. If tv_price were missing, the
    // first ten succeed, id is left at R.id.tv_price, and tv_promtion through webview are never
    // searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_sold_out;
      ImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ns_container;
      NestedScrollView nsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsContainer == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sl_sold_out;
      ShadowLayout slSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (slSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_constant;
      TextView tvConstant = ViewBindings.findChildViewById(rootView, id);
      if (tvConstant == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_promtion;
      TextView tvPromtion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromtion == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so swapping two of them here would still
      // compile. Their order must match the constructor's parameter list.
      return new DialogSsmGoodsDetailBinding((LinearLayout) rootView, ivClose, ivGoods, ivSoldOut,
          line, nsContainer, rlTop, slSoldOut, tvConstant, tvGoodsName, tvOriginPrice, tvPrice,
          tvPromtion, tvSpec, tvTitle, webview);
    }
    // Resolves the failing ID to its resource name, and only on the error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

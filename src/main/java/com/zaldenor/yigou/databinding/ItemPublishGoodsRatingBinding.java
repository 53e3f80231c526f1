/*
 * Gives typed access to the fourteen child views of the item_publish_goods_rating layout, whose
 * root is a RelativeLayout, so callers avoid repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind can also wrap a tree that was inflated elsewhere. bind
 * checks every required view in a fixed order and builds an instance only when all of them are
 * found, so each public field of an instance refers to a view that was located.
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

import com.dalsanor.withbiz.customview.PasteEditText;
import com.dalsanor.withbiz.customview.RatingView;
import com.dalsanor.withbiz.mediapublish.MediaPublishView;
import com.zaldenor.yigou.R;

public final class ItemPublishGoodsRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PasteEditText etComment;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final LinearLayout llSync;

  @NonNull
  public final MediaPublishView mediaView;

  @NonNull
  public final RatingView rtProduct;

  @NonNull
  public final TextView tvProductClassify;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final View viewEtSpace;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views that it has
   * already checked for null.
   */
  private ItemPublishGoodsRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull PasteEditText etComment, @NonNull ImageView ivProduct, @NonNull ImageView ivSync,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout llProductInfo,
      @NonNull LinearLayout llRating, @NonNull LinearLayout llSync,
      @NonNull MediaPublishView mediaView, @NonNull RatingView rtProduct,
      @NonNull TextView tvProductClassify, @NonNull TextView tvProductName,
      @NonNull TextView tvRating, @NonNull View viewEtSpace) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.ivProduct = ivProduct;
    this.ivSync = ivSync;
    this.line1 = line1;
    this.line2 = line2;
    this.llProductInfo = llProductInfo;
    this.llRating = llRating;
    this.llSync = llSync;
    this.mediaView = mediaView;
    this.rtProduct = rtProduct;
    this.tvProductClassify = tvProductClassify;
    this.tvProductName = tvProductName;
    this.tvRating = tvRating;
    this.viewEtSpace = viewEtSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same view that bind received, and the one inflate produced; it is what a caller
    // adds to the screen or returns from an adapter.
    return rootView;
  }

  @NonNull
  public static ItemPublishGoodsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container; use the three-argument
    // form when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishGoodsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to create the root's layout params and
    // returns the root itself; with true it would return the parent, and bind would then be
    // searching the wrong view.
    View root = inflater.inflate(R.layout.item_publish_goods_rating, parent, false);
    // Attaching is done here instead, after inflation; a true flag needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishGoodsRatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before the lookup, so when a lookup returns null and the break leaves this
    // block, id still holds the missing view. Example: if iv_product is absent, et_comment passes,
    // id becomes R.id.iv_product, the null check breaks, and the error names iv_product; the
    // remaining twelve are never looked up.
    missingId: {
      id = R.id.et_comment;
      PasteEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayout llProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.ll_rating;
      LinearLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.ll_sync;
      LinearLayout llSync = ViewBindings.findChildViewById(rootView, id);
      if (llSync == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaPublishView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.rt_product;
      RatingView rtProduct = ViewBindings.findChildViewById(rootView, id);
      if (rtProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_classify;
      TextView tvProductClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvProductClassify == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.view_et_space;
      View viewEtSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewEtSpace == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new ItemPublishGoodsRatingBinding((RelativeLayout) rootView, etComment, ivProduct,
          ivSync, line1, line2, llProductInfo, llRating, llSync, mediaView, rtProduct,
          tvProductClassify, tvProductName, tvRating, viewEtSpace);
    }
    // Reached only through a break; turns the numeric id into its resource name so the error says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

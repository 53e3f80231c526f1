/*
 * Gives typed access to the twelve child views of show_diff_price_layout: two ConstraintLayout
 * blocks, eight TextViews, a close ImageView and a divider View. Callers get an instance from
 * inflate or bind. inflate only builds the view tree and defers to bind, which checks every id in
 * sequence and constructs the binding once all twelve resolve. A single missing child aborts
 * binding with a NullPointerException that carries that child's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenor.yigou.R;

public final class ShowDiffPriceLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to this type, so the layout root must stay a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFirstPrice;

  @NonNull
  public final ConstraintLayout clSecondPrice;

  @NonNull
  public final TextView goodsDetailsSpecSelect3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView showPopPrice;

  @NonNull
  public final TextView showPopPriceTitle;

  @NonNull
  public final TextView tvFirstPrice;

  @NonNull
  public final TextView tvFirstPriceSave;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvSecondPrice;

  @NonNull
  public final TextView tvSecondTitle;

  /**
   * Declared as plain View, so bind accepts whatever widget class carries view_divider in the
   * layout.
   */
  @NonNull
  public final View viewDivider;

  private ShowDiffPriceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFirstPrice, @NonNull ConstraintLayout clSecondPrice,
      @NonNull TextView goodsDetailsSpecSelect3, @NonNull ImageView ivClose,
      @NonNull TextView showPopPrice, @NonNull TextView showPopPriceTitle,
      @NonNull TextView tvFirstPrice, @NonNull TextView tvFirstPriceSave,
      @NonNull TextView tvFirstTitle, @NonNull TextView tvSecondPrice,
      @NonNull TextView tvSecondTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clFirstPrice = clFirstPrice;
    this.clSecondPrice = clSecondPrice;
    this.goodsDetailsSpecSelect3 = goodsDetailsSpecSelect3;
    this.ivClose = ivClose;
    this.showPopPrice = showPopPrice;
    this.showPopPriceTitle = showPopPriceTitle;
    this.tvFirstPrice = tvFirstPrice;
    this.tvFirstPriceSave = tvFirstPriceSave;
    this.tvFirstTitle = tvFirstTitle;
    this.tvSecondPrice = tvSecondPrice;
    this.tvSecondTitle = tvSecondTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDiffPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and callers add it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDiffPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the LinearLayout root; parent, if given, only supplies
    // layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.show_diff_price_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDiffPriceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each id is checked in turn: found views go into locals, and the first null jumps out of
      // the labelled block, skipping the constructor call.
      id = R.id.cl_first_price;
      ConstraintLayout clFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (clFirstPrice == null) {
        break missingId;
      }

      id = R.id.cl_second_price;
      ConstraintLayout clSecondPrice = ViewBindings.findChildViewById(rootView, id);
      if (clSecondPrice == null) {
        break missingId;
      }

      id = R.id.goodsDetails_spec_select3;
      TextView goodsDetailsSpecSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (goodsDetailsSpecSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.show_pop_price;
      TextView showPopPrice = ViewBindings.findChildViewById(rootView, id);
      if (showPopPrice == null) {
        break missingId;
      }

      id = R.id.show_pop_price_title;
      TextView showPopPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (showPopPriceTitle == null) {
        break missingId;
      }

      // If the layout drops tv_first_price, the first six lookups still succeed and this one
      // breaks out with id equal to R.id.tv_first_price.
      id = R.id.tv_first_price;
      TextView tvFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPrice == null) {
        break missingId;
      }

      id = R.id.tv_first_price_save;
      TextView tvFirstPriceSave = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPriceSave == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_price;
      TextView tvSecondPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPrice == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; argument order must match the constructor's
      // parameters, since several share the TextView type and a swap would still compile.
      return new ShowDiffPriceLayoutBinding((LinearLayout) rootView, clFirstPrice, clSecondPrice,
          goodsDetailsSpecSelect3, ivClose, showPopPrice, showPopPriceTitle, tvFirstPrice,
          tvFirstPriceSave, tvFirstTitle, tvSecondPrice, tvSecondTitle, viewDivider);
    }
    // Resolves the numeric id left in id to a package:id/entry name, so the tv_first_price case
    // above reports package:id/tv_first_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
